/*
 * Serializable record pairing an integer status code with optional cycle details and questionnaire
 * answers, reached through plain getters and setters.
 */
package com.eldevik.treadmill.data.entity.userinfo;

import java.io.Serializable;

public class Menstruation implements Serializable {

    /**
     * Status codes 0 to 4 for the status field; setStatus stores any int without checking it
     * against them.
     */
    public static final int RESPONSE_STATUS_NO_INFO = 0;
    public static final int RESPONSE_STATUS_NOT_COME = 1;  //没来月经
    public static final int RESPONSE_STATUS_IN_MENSTRUATION = 2;  //月经期间
    public static final int RESPONSE_STATUS_PREGNANT = 3;
    public static final int RESPONSE_STATUS_NO_MENSTRUATION = 4;


    /**
     * Starts at 0, which equals RESPONSE_STATUS_NO_INFO, until a value is set.
     */
    private int status;
    /**
     * Both nested objects start null and may stay null, so callers should check before use.
     */
    private MenstruationInfo menstruation_info;
    private MenstruationQuestion menstrual_question;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MenstruationInfo getMenstruation_info() {
        return menstruation_info;
    }

    public void setMenstruation_info(MenstruationInfo menstruation_info) {
        this.menstruation_info = menstruation_info;
    }

    public MenstruationQuestion getMenstrual_question() {
        return menstrual_question;
    }

    public void setMenstrual_question(MenstruationQuestion menstrual_question) {
        this.menstrual_question = menstrual_question;
    }

}
