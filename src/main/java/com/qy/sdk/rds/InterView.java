/*
 * A ViewInterface whose constructor binds it to the plugin class com.qy.sdk_rx.Ads.InterView.
 */
package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

/**
 * Plugin-backed inter view; every call is ViewInterface's.
 */
public class InterView extends ViewInterface {
    public InterView() {
        super.init("com.qy.sdk_rx.Ads.InterView");
    }
}
