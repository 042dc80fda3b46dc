// Plain stand-in for the ad plugin's SDK entry, which the real plugin file brings at run time; an
// ad service is not rebuilt here. It keeps what init gives, for its ad views and for a reader.
package com.qy.sdk_rx;

import android.app.Activity;
import android.os.Handler;

public class RDSDK {
    public static Activity activity;
    public static String appId;
    public static String appKey;
    public static Handler handler;
    public static boolean paused;

    public void init(Activity activity, String appId, String appKey, Handler handler) {
        RDSDK.activity = activity;
        RDSDK.appId = appId;
        RDSDK.appKey = appKey;
        RDSDK.handler = handler;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
