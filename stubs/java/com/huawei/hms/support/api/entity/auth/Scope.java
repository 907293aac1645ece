/*
 * Stand-in for HMS Core's Scope (com.huawei.hms, not served): one permission scope URI asked for
 * at sign-in.
 */
package com.huawei.hms.support.api.entity.auth;

public class Scope {
    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
