/*
 * Runs the whole API once in order: init, the permission check, each show with its page launched,
 * clicked and closed, then pause, resume and dispose. It asserts nothing, so it fails only on an
 * exception.
 */
package net.bramemex.ane.ydad;

import com.qy.sdk.views.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example host: AIR can't run here, so this plays its part under Robolectric and calls every
 * function by name, showing each ad, clicking it and pressing Back. Run it with
 * mvn -q test -Dtest=ExampleHost; the status events are printed as they arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "example-app-id", "example-app-key");
        air.call("checkAndRequestPremission");
        for (String show : new String[] {"showOpen", "showInter", "showVideo"}) {
            System.out.println("calling " + show);
            air.call(show);
            // showVideo starts its page only after the load posted here has run.
            AirHost.runPosted();
            MyActivity ad = air.launchAd();
            AirHost.click(ad);
            AirHost.back(ad);
        }
        air.call("pause");
        air.call("resume");
        air.dispose();
    }
}
