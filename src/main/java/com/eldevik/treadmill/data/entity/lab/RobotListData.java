/*
 * Holds a server result code and message with a list of robot entries, each carrying an id, a name
 * and a robot_id.
 */
package com.eldevik.treadmill.data.entity.lab;

import java.util.List;

public class RobotListData {
    public String resultCode;
    public String resultMsg;
    public List<RobotData> data;

    public static class RobotData {
        public int id;
        public String name;
        public int robot_id;
    }
}
