/*
 * Native-extension context that gives the AIR runtime its callable functions and forwards disposal
 * to the shared YdAdManager. Each function is keyed by its FUNC_NAME, which the ActionScript side
 * must use to call it.
 */
package net.bramemex.ane.ydad;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext {
    @Override
    public void dispose() {
        YdAdManager.getInstance().dispose();
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function objects are built on each call; a repeated FUNC_NAME key
        // would replace the earlier entry.
        Map<String, FREFunction> functions = new HashMap<>();
        functions.put(ANEFunctions.Init.FUNC_NAME, new ANEFunctions.Init());
        functions.put(ANEFunctions.Pause.FUNC_NAME, new ANEFunctions.Pause());
        functions.put(ANEFunctions.Resume.FUNC_NAME, new ANEFunctions.Resume());
        functions.put(ANEFunctions.CheckAndRequestPremission.FUNC_NAME, new ANEFunctions.CheckAndRequestPremission());
        functions.put(ANEFunctions.ShowOpen.FUNC_NAME, new ANEFunctions.ShowOpen());
        functions.put(ANEFunctions.ShowInter.FUNC_NAME, new ANEFunctions.ShowInter());
        functions.put(ANEFunctions.ShowVideo.FUNC_NAME, new ANEFunctions.ShowVideo());

        return functions;
    }
}
