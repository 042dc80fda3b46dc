/*
 * Only one context is live: each createContext replaces the last, and EVENT reaches whichever is
 * current. After dispose, events are dropped. LOG writes to Android's log under TAG, which the
 * tests read back.
 */
package net.bramemex.ane.ydad;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's initializer that AIR loads; it keeps the context it hands out so the static
 * EVENT can dispatch status events through it.
 */
public class Extension implements FREExtension {
    public static final String TAG = "YdAdANE";
    private static FREContext context;

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String contextType) {
        context = new ANEContext();
        return context;
    }

    @Override
    public void dispose() {
        context = null;
    }

    public static void EVENT(String code, String level) {
        // Null before createContext and after dispose, so an event then vanishes instead of
        // throwing.
        if (context != null) {
            context.dispatchStatusEventAsync(code, level);
        }
    }

    public static void LOG(String msg) {
        Log.d(TAG, msg);
    }
}
