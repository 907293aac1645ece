/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.eldevik.treadmill.data.entity.album;

public class AlbumLessonsBean {
}
