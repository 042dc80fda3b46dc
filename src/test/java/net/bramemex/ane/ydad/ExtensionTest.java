/*
 * Each test builds a fresh AirHost and calls functions by name. It then checks what reached the
 * plugin's RDSDK statics, the events the context kept, or the lines logged under Extension.TAG.
 * Those statics survive between tests, which is why paused is reset before it is read.
 */
package net.bramemex.ane.ydad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.qy.sdk.views.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Each ActionScript function through the extension as AIR joins it, with the ad plugin's stand-in
 * behind the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    /**
     * The same pair, in the same order, as RDSDK asks for, since requests are compared as ordered
     * lists.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static List<String> logged() {
        return ShadowLog.getLogsForTag(Extension.TAG).stream().map(log -> log.msg).toList();
    }

    @Test
    public void initReachesThePluginWithAppIdAndKey() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id-1", "key-1");
        // assertSame shows the plugin got AirHost's own Activity, not another one.
        assertSame(air.activity, com.qy.sdk_rx.RDSDK.activity);
        assertEquals("id-1", com.qy.sdk_rx.RDSDK.appId);
        assertEquals("key-1", com.qy.sdk_rx.RDSDK.appKey);
    }

    @Test
    public void initWithOneArgumentEndsInTheLog() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id-only");
        // One log line and no exception: the missing key is caught and reported as an init error.
        assertEquals(1, logged().size());
        assertTrue(logged().get(0).startsWith("init::Error::"));
    }

    @Test
    public void pauseAndResumeReachThePluginOnlyAfterInit() throws Exception {
        AirHost air = new AirHost();
        // The plugin's statics outlive a test, so paused is set first to make the check
        // meaningful.
        com.qy.sdk_rx.RDSDK.paused = false;
        air.call("pause");
        // Before init there is no plugin to reach, and nothing is logged either.
        assertFalse(com.qy.sdk_rx.RDSDK.paused);
        assertEquals(List.of(), logged());

        air.call("init", "id", "key");
        air.call("pause");
        assertTrue(com.qy.sdk_rx.RDSDK.paused);
        air.call("resume");
        assertFalse(com.qy.sdk_rx.RDSDK.paused);
    }

    @Test
    public void checkAndRequestPremissionAsksOnlyWhenOneIsMissing() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        // Only the first is granted, so the second is missing and the request must name both, in
        // order.
        shadowOf(air.activity.getApplication()).grantPermissions(PERMISSIONS[0]);
        air.call("checkAndRequestPremission");
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(shadowOf(air.activity).getLastRequestedPermission().requestedPermissions));

        AirHost granted = new AirHost();
        granted.call("init", "id", "key");
        shadowOf(granted.activity.getApplication()).grantPermissions(PERMISSIONS);
        granted.call("checkAndRequestPremission");
        assertNull(shadowOf(granted.activity).getLastRequestedPermission());
    }

    @Test
    public void showOpenBeforeInitEndsInTheLog() throws Exception {
        AirHost air = new AirHost();
        air.call("showOpen");
        assertEquals(List.of("open::Error::Application未被正确初始化"), logged());
        assertEquals(List.of(), air.context.statusEvents);
    }

    @Test
    public void showOpenAndShowInterReportShowClickClose() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        // Each pair is a function name and the level its events carry.
        for (String[] show : new String[][] {{"showOpen", "ADTYPE_OPEN"}, {"showInter", "ADTYPE_INTER"}}) {
            air.context.statusEvents.clear();
            air.call(show[0]);
            MyActivity ad = air.launchAd();
            AirHost.click(ad);
            AirHost.back(ad);
            // Back finishes the page, and that close is the third event.
            assertTrue(ad.isFinishing());
            assertEquals(List.of("YdAdEvent_AD_SHOW " + show[1], "YdAdEvent_AD_CLICK " + show[1],
                    "YdAdEvent_AD_CLOSE " + show[1]), air.context.statusEvents);
        }
    }

    @Test
    public void showVideoShowsOnlyOnceLoaded() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        // Right after showVideo nothing has shown: the load is posted and has not run yet.
        air.call("showVideo");
        assertEquals(List.of(), air.context.statusEvents);
        assertNull(air.launchAd());

        // Runs the posted load: the video then starts its page with a first AD_SHOW, and launching
        // the page sends the second.
        AirHost.runPosted();
        MyActivity ad = air.launchAd();
        AirHost.click(ad);
        AirHost.back(ad);
        assertEquals(List.of("YdAdEvent_AD_SHOW ADTYPE_VIDEO", "YdAdEvent_AD_SHOW ADTYPE_VIDEO",
                "YdAdEvent_AD_CLICK ADTYPE_VIDEO", "YdAdEvent_AD_CLOSE ADTYPE_VIDEO"), air.context.statusEvents);
    }

    @Test
    public void viewsInFlightEachActOnTheirOwnPlugin() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        air.call("showVideo");
        air.call("showInter");
        // The interstitial's intent was queued first. The video's intent joins the queue only when
        // its load runs during this launch, so the second launch gets the video's page.
        AirHost.back(air.launchAd());
        AirHost.back(air.launchAd());
        assertNull(air.launchAd());
        // Launching the interstitial's page runs the main looper, so the video loads meanwhile.
        assertEquals(List.of("YdAdEvent_AD_SHOW ADTYPE_INTER", "YdAdEvent_AD_SHOW ADTYPE_VIDEO",
                "YdAdEvent_AD_CLOSE ADTYPE_INTER", "YdAdEvent_AD_SHOW ADTYPE_VIDEO",
                "YdAdEvent_AD_CLOSE ADTYPE_VIDEO"), air.context.statusEvents);
    }

    /** An app whose plugin file lacks the interstitial. */
    public static class NoInterPluginApp extends Application {
        @Override
        public ClassLoader getClassLoader() {
            // Every call returns a new loader that refuses only the plugin interstitial's class
            // and sends all other names to the app's usual loader.
            return new ClassLoader(super.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (name.equals("com.qy.sdk_rx.Ads.InterView")) {
                        throw new ClassNotFoundException(name);
                    }
                    return super.loadClass(name, resolve);
                }
            };
        }
    }

    @Test
    @Config(application = NoInterPluginApp.class)
    public void missingPluginReportsErrorThenCloseAndNoOtherPlugin() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        // The open ad is shown first to prove the other plugin classes still load with this app.
        air.call("showOpen");
        // Launching consumes the open page's intent, so the null below can only mean showInter
        // started no page.
        air.launchAd();
        air.context.statusEvents.clear();
        air.call("showInter");
        // Runs anything showInter posted, so a late load or page cannot escape the checks.
        AirHost.runPosted();
        assertNull(air.launchAd());
        // No AD_SHOW: the missing class is reported only as errors and closes, and no other ad
        // stands in.
        assertEquals(List.of("YdAdEvent_AD_CLOSE ADTYPE_INTER", "YdAdEvent_AD_ERROR ADTYPE_INTER",
                "YdAdEvent_AD_ERROR ADTYPE_INTER", "YdAdEvent_AD_CLOSE ADTYPE_INTER"), air.context.statusEvents);
    }

    @Test
    public void disposeStopsEventsToTheContext() throws Exception {
        AirHost air = new AirHost();
        air.call("init", "id", "key");
        air.call("showOpen");
        MyActivity ad = air.launchAd();
        // Disposed while the page is open: the close that Back then sends is dropped, since EVENT
        // finds no context.
        air.dispose();
        AirHost.back(ad);
        assertEquals(List.of("YdAdEvent_AD_SHOW ADTYPE_OPEN"), air.context.statusEvents);
    }
}
