package com.eldevik.treadmill.data.entity.start;

/**
 * The app configuration the server sends, carried by AppConfigEvent; no field of it is read yet.
 */
public class AppConfigResponse {
}
