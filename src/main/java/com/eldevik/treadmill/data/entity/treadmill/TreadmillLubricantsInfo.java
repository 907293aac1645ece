/*
 * Holds a command id and a lubricant distance and serializes both to JSON with Gson.
 */
package com.eldevik.treadmill.data.entity.treadmill;

import com.eldevik.treadmill.data.entity.BaseModel;
import com.google.gson.Gson;

public class TreadmillLubricantsInfo extends BaseModel{
    public int commandId;
    public int lubricantsDistance;

    public String getJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
