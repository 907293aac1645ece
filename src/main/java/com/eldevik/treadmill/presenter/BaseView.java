/*
 * Base view contract that receives its presenter of type T.
 */
package com.eldevik.treadmill.presenter;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
