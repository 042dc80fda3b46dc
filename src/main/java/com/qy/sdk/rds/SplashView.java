/*
 * Splash-ad view that names its plugin class in the constructor and passes every call to
 * ViewInterface, which loads that class by reflection and so needs it to have a public no-argument
 * constructor.
 */
package com.qy.sdk.rds;

import android.app.Activity;

import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.Interfaces.ViewInterface;

public class SplashView extends ViewInterface {
    public SplashView() {
        super.init("com.qy.sdk_rx.Ads.SplashView");
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public void load() {
        super.load();
    }

    @Override
    public void setInterface(Activity activity, RDInterface rdInterface) {
        super.setInterface(activity, rdInterface);
    }

    @Override
    public void show() {
        super.show();
    }
}
