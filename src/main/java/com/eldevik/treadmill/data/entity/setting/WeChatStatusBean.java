/*
 * Wraps one integer binding status; only the values 0 and 1 are documented.
 */
package com.eldevik.treadmill.data.entity.setting;

public class WeChatStatusBean {

    public int bind_status;//0：未绑定；1：绑定
}
