// Stand-in for the AIR runtime's Java API (com.adobe.fre), which AIR brings at run time and no
// registry serves; only the members this extension calls. Whoever plays the runtime hands the
// context the app's Activity; status events are printed and kept in order in statusEvents.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    /** Each dispatched status event as "code level", oldest first. */
    public final List<String> statusEvents = new ArrayList<>();
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** The runtime's part: the Activity of the AIR app that loaded this context. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Prints and records the event at once on the calling thread, whereas AIR delivers it to
     * ActionScript asynchronously.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        System.out.println("status event: " + code + " " + level);
        statusEvents.add(code + " " + level);
    }
}
