/*
 * Serializable bundle of lookup text. It holds three encourage lists and two coach comment lists,
 * plus two maps from an int key to case-title and complaint-type lists. Every nested type is a
 * public-field record with an int id and a String value. Each implements Serializable so that
 * serializing the outer object does not fail on a nested value.
 */
package com.eldevik.treadmill.data.entity.finish;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppConfigLookupBean implements Serializable {
    public EncourageBean encourage;
    public CoachCommentBean coach_comment;
    /**
     * Java serialization of this object also requires the concrete Map and List instances stored
     * in these fields to be serializable.
     */
    public  Map<Integer, List<NtfCaseTitle>> ntf_case_title;
    public  Map<Integer, List<NtfComplaintype>> ntf_complaintype;

    public  static class EncourageBean  implements Serializable {
        public List<Lt150Bean> lt150;
        public List<Ge150lt500Bean> ge150lt500;
        public List<Ge500Bean> ge500;

        public static class Lt150Bean  implements Serializable {
            public int id;
            public String value;
        }
        public static class Ge150lt500Bean  implements Serializable {
            public int id;
            public String value;
        }
        public static class Ge500Bean  implements Serializable {
            public int id;
            public String value;
        }
    }
    public static class CoachCommentBean  implements Serializable {
        public List<CompleteBean> complete;
        public List<IncompleteBean> incomplete;
        public static class CompleteBean  implements Serializable {
            public int id;
            public String value;
        }
        public static class IncompleteBean  implements Serializable {
            public int id;
            public String value;
        }
    }

    public static class NtfCaseTitle  implements Serializable {
        public int id;
        public String value;
    }
    public static class NtfComplaintype implements Serializable {
        public int id;
        public String value;
        /**
         * This is the only record with a third field, an int named title, next to id and value.
         */
        public int title;
    }
}
