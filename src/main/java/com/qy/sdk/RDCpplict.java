/*
 * A static slot that init fills; RDSDK.init loads the plugin through it, so this init must run
 * first.
 */
package com.qy.sdk;

import android.app.Application;

/**
 * Holds the Application whose class loader brings the ad plugin.
 */
public class RDCpplict {
    public static Application application;

    public static void init(Application app) {
        application = app;
    }
}
