/*
 * Wraps one public string, result, which callers read and write directly with no accessors.
 */
package com.eldevik.treadmill.data.entity.base;

public class StringResult {

    public String result;
}
