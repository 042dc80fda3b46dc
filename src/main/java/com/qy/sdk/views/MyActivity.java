/*
 * The string constructor stores a class name, and the instance Android later starts loads that
 * class through the Application's class loader, takes its screen from createView(Activity), then
 * calls its onCreate(Activity, Bundle). Key presses, pause, restart and resume are then forwarded
 * by method name, and any failure during onCreate finishes the activity.
 */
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
 * plugin's class name comes from the static delegateClassName.
 */
public class MyActivity extends Activity {

    private static String delegateClassName;
    /**
     * Set in onCreate; if loading the class fails it stays null, and the forwarding methods then
     * take their catch paths.
     */
    private Object delegate;
    private Handler handler;
    public MyActivity() {

    }
    /**
     * Stores the class name statically so the instance created through the no-argument constructor
     * can read it in onCreate.
     */
    public MyActivity(String className) {
        delegateClassName = className;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (delegateClassName==null){
                finish();
            }
            delegate =  getApplication().getClassLoader().loadClass(delegateClassName).newInstance();
            // Cleared after one use, so each stored class name launches one delegate.
            delegateClassName = null;
            // A result that is not a View makes the cast throw, which finishes the activity.
            View view = (View) delegate.getClass().getMethod("createView", Activity.class).invoke(delegate,MyActivity.this);
            if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            setContentView(view );
            // Runs after setContentView, so the delegate's onCreate sees its view already in the
            // activity.
            delegate.getClass().getMethod("onCreate", Activity.class,Bundle.class).invoke(delegate,MyActivity.this,savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        try {
            // The delegate gets only the key code, not the KeyEvent, and its boolean answer is
            // returned as whether the key was consumed.
            handled = (boolean) delegate.getClass().getMethod("onKeyDown", int.class).invoke(delegate, keyCode);
        } catch (Exception e) {
            e.printStackTrace();
            // When forwarding fails, back and home are reported as consumed and skip Activity's
            // default handling; other keys fall back to it.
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
        // A delegate lacking the method, or a null delegate, only prints the exception.
        try {
            delegate.getClass().getMethod("onPause").invoke(delegate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            delegate.getClass().getMethod("onRestart").invoke(delegate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            delegate.getClass().getMethod("onResume").invoke(delegate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
