/*
 * A ViewInterface whose constructor binds it to the plugin class com.qy.sdk_rx.Ads.VideoView.
 */
package com.qy.sdk.rds;

import com.qy.sdk.Interfaces.ViewInterface;

/**
 * Plugin-backed video view; every call is ViewInterface's.
 */
public class VideoView extends ViewInterface {
    public VideoView() {
        super.init("com.qy.sdk_rx.Ads.VideoView");
    }
}
