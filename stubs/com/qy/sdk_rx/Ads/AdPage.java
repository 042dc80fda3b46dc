// Plain stand-in for the ad plugin's ad page, the delegate MyActivity creates by name: the ad is a
// button that reports a click; the page reports its show, and Back closes it.
package com.qy.sdk_rx.Ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.qy.sdk.Interfaces.RDInterface;

public class AdPage {
    /** The callback of the view whose show() opened the next page. */
    static RDInterface pending;
    private final RDInterface callback = pending;
    private Activity activity;

    public View createView(Activity activity) {
        this.activity = activity;
        Button ad = new Button(activity);
        ad.setText("Ad");
        ad.setOnClickListener(v -> callback.onClick());
        return ad;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        callback.onShow();
    }

    public boolean onKeyDown(int keyCode) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        callback.onClose();
        activity.finish();
        return true;
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }
}
