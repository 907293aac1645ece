/*
 * Checked exception with no members, so any throw must be caught or declared.
 */
package com.eldevik.treadmill.data.entity.exception;

public class EasemobNullPointerException extends Exception{

}
