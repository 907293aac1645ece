/*
 * The public list of GetNewMedalResponse starts null until a caller assigns it.
 */
package com.eldevik.treadmill.data.entity.event;

import com.eldevik.treadmill.data.entity.medal.GetNewMedalResponse;

import java.util.List;

public class GetNewMedalEvent {
    public List<GetNewMedalResponse> getNewMedalResponse;
}
