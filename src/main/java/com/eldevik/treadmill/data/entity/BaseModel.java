/*
 * Empty Serializable base type; subclasses inherit only the Serializable marker.
 */
package com.eldevik.treadmill.data.entity;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
