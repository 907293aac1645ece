package com.eldevik.treadmill.data.oldnet.menstruation;

import com.eldevik.treadmill.data.entity.userinfo.Menstruation;

/**
 * Result of a menstruation update: the server's current menstruation state, or an error text.
 */
public interface IMenstruationCallback {
    void onSuccess(Menstruation menstruation);

    void onError(String error);
}
