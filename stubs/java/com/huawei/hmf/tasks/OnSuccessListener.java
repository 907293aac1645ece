/*
 * Stand-in for HMS Core's OnSuccessListener (com.huawei.hmf.tasks, not served).
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
