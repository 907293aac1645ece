/*
 * Response holder with only an errno string.
 */
package com.eldevik.treadmill.data.entity.home;

/**
 * @description： <b>数据类</b>
 */
public class AppStatusResponseBean {

    public String errno;
}
