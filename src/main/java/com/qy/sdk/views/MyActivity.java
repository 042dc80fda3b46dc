package com.qy.sdk.views;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

/**
 * Host activity that hands creation, key and lifecycle calls by reflection to a plugin object. The
 * plugin's class name comes from the static classPath.
 */
public class MyActivity extends Activity {

    private static String classPath;
    private Object activity;
    private Handler handler;
    public MyActivity() {

    }
    /**
     * Stores the path statically so the instance created through the no-argument constructor can
     * read it in onCreate.
     */
    public MyActivity(String path) {
        classPath = path;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (classPath==null){
                finish();
            }
            activity =  getApplication().getClassLoader().loadClass(classPath).newInstance();
            // Cleared after one use, so each stored path launches one delegate.
            classPath = null;
            View view = (View) activity.getClass().getMethod("createView", Activity.class).invoke(activity,MyActivity.this);
            // Portrait is requested on every SDK level except API 26 (Android O).
            if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setContentView(view );
            // Runs after setContentView, so the delegate's onCreate sees its view already
            // attached.
            activity.getClass().getMethod("onCreate", Activity.class,Bundle.class).invoke(activity,MyActivity.this,savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        try {
            handled = (boolean) activity.getClass().getMethod("onKeyDown", int.class).invoke(activity, keyCode);
        } catch (Exception e) {
            e.printStackTrace();
            // If the delegate call fails, Back and Home are consumed and other keys get the
            // default handling.
            if (keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){
                handled =true;
            }else {
                handled = super.onKeyDown(keyCode,event);
            }
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            activity.getClass().getMethod("onPause").invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            activity.getClass().getMethod("onRestart").invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            activity.getClass().getMethod("onResume").invoke(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
