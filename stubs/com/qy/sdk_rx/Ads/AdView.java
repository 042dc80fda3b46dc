// Plain stand-in for the ad plugin's ad views (splash, interstitial, video), which the real plugin
// file brings. load() reports success later on the Handler given to RDSDK.init, as a network load
// would; show() opens AdPage through com.qy.sdk.views.MyActivity.
package com.qy.sdk_rx.Ads;

import android.app.Activity;
import android.content.Intent;

import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.views.MyActivity;
import com.qy.sdk_rx.RDSDK;

public abstract class AdView {
    private Activity activity;
    private RDInterface callback;
    private boolean ready;

    public void setInterface(Activity activity, RDInterface callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void load() {
        RDSDK.handler.post(() -> {
            ready = true;
            callback.onLoadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        AdPage.pending = callback;
        new MyActivity(AdPage.class.getName());
        activity.startActivity(new Intent(activity, MyActivity.class));
    }
}
