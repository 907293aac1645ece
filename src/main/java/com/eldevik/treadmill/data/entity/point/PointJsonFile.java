package com.eldevik.treadmill.data.entity.point;

import java.util.List;

/**
 * point.json: the definitions of the G-point events, matched to the user's point journals by id.
 */
public class PointJsonFile {
    private Point point;

    public Point getPoint() {
        return point;
    }

    public static class Point {
        private List<Points> points;

        public List<Points> getPoints() {
            return points;
        }

        /**
         * One event definition. type_int picks how the journal line reads (1 distance, 2 training,
         * 3 text, 4 circuit training); num is the points given when the journal does not carry them.
         */
        public static class Points {
            private int id;
            private int type_int;
            private String type_string;
            private String text;
            private int category_int;
            private String category_child_string;
            private int num;

            public int getId() {
                return id;
            }

            public int getType_int() {
                return type_int;
            }

            public String getType_string() {
                return type_string;
            }

            public String getText() {
                return text;
            }

            public int getCategory_int() {
                return category_int;
            }

            public String getCategory_child_string() {
                return category_child_string;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
