/*
 * Ad event callbacks with no-op defaults; onError is the only one that carries data, a message
 * string.
 */
package com.qy.sdk.Interfaces;

/**
 * Ad callbacks; every one is empty, so a listener overrides only those it needs.
 */
public abstract class RDInterface {
    public void onLoadSuccess() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClose() {
    }

    public void onError(String msg) {
    }
}
