/*
 * Base contract for presenters, which are started through a single start call.
 */
package com.eldevik.treadmill.presenter;

public interface BasePresenter {

    void start();
}
