/*
 * Calls run in order: RDCpplict.init, then RDSDK.init, then getSdk for the permission and
 * lifecycle calls. Each init replaces the one instance and builds a new plugin object.
 */
package com.qy.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

/**
 * SDK entry: init loads the plugin's RDSDK through the application class loader and forwards to
 * it by reflection; the permission calls act on the Activity given to init.
 */
public class RDSDK {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST = 1;
    /**
     * Null until the first init, so getSdk returns null before it.
     */
    private static RDSDK sdk;
    private final Activity activity;
    /**
     * Stays null when loading fails; forward then throws a NullPointerException, which its catch
     * prints.
     */
    private Object plugin;

    private RDSDK(Activity activity) {
        this.activity = activity;
    }

    public static RDSDK getSdk() {
        return sdk;
    }

    /**
     * A plugin that fails to load is only printed; the later forwards then do nothing.
     */
    public static void init(Activity activity, String appId, String appKey, Handler handler) {
        // Set before the try, so getSdk returns an instance even when the plugin fails to load.
        sdk = new RDSDK(activity);
        try {
            // A null RDCpplict.application also lands in the catch below, as a
            // NullPointerException.
            sdk.plugin = RDCpplict.application.getClassLoader().loadClass("com.qy.sdk_rx.RDSDK").getConstructor().newInstance();
            sdk.plugin.getClass().getMethod("init", Activity.class, String.class, String.class, Handler.class)
                    .invoke(sdk.plugin, activity, appId, appKey, handler);
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("广告插件加载失败，请尝试重启应用");
        }
    }

    public boolean checkSelfPermission() {
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        activity.requestPermissions(PERMISSIONS, PERMISSION_REQUEST);
    }

    public void onPause() {
        forward("onPause");
    }

    public void onResume() {
        forward("onResume");
    }

    /**
     * Looks up a public no-argument method by name on the plugin's class, so a plugin without that
     * method only prints a NoSuchMethodException.
     */
    private void forward(String method) {
        try {
            plugin.getClass().getMethod(method).invoke(plugin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
