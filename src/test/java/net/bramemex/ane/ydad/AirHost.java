/*
 * Each test uses one AirHost. Its constructor clears statics left by earlier tests and hands the
 * new context its Activity. call reaches functions by name, and the static helpers drive the ad
 * page and the main looper.
 */
package net.bramemex.ane.ydad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.qy.sdk.RDCpplict;
import com.qy.sdk.RDSDK;
import com.qy.sdk.views.MyActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Plays AIR's part under Robolectric, as AIR joins the extension: the app's Activity, the
 * Extension, its context, and calls by function name; and Android's part for the ad pages.
 */
class AirHost {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final Extension extension = new Extension();
    final FREContext context;

    AirHost() throws ReflectiveOperationException {
        // Robolectric keeps static fields between tests: start as a freshly loaded extension.
        RDCpplict.application = null;
        Field sdk = RDSDK.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        sdk.set(null, null);
        extension.initialize();
        context = extension.createContext("");
        // Must happen before call, since this context only holds an Activity once it is set.
        context.setActivity(activity);
    }

    void call(String function, String... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = FREObject.newObject(args[i]);
        }
        // An unknown function name gives null from the map and so a NullPointerException.
        context.getFunctions().get(function).call(context, objects);
    }

    /** Launches the MyActivity that the last show started, or returns null when none was. */
    MyActivity launchAd() {
        // getNextStartedActivity removes the intent it returns, so each started page is launched
        // once and a second call sees the next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(MyActivity.class, intent).setup().get();
    }

    static void click(MyActivity ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    static void back(MyActivity ad) {
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static void runPosted() {
        // Runs every task posted to the main looper, such as an ad view's pending load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void dispose() {
        context.dispose();
        extension.dispose();
    }
}
