/*
 * FREFunction bridges from ActionScript to the YdAdManager singleton, one static class per
 * exported call. Each wraps its manager call in try/catch, so no exception reaches the AIR
 * runtime: failures are printed and sent to Extension.LOG as a name, ::Error:: and the exception
 * message, and every call returns null. Init must run first, since it stores the activity the show
 * calls use.
 */
package net.bramemex.ane.ydad;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ANEFunctions {
    public static class Init implements FREFunction {
        public static final String FUNC_NAME = "init";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                // The activity comes from the extension context, not from the arguments, and
                // becomes the activity later ad calls attach to.
                Activity activity = context.getActivity();
                // Expects two arguments, app id then app key; with fewer, args[1] throws
                // ArrayIndexOutOfBoundsException, which is caught and logged, and the manager is
                // not initialised.
                String appId = args[0].getAsString();
                String appKey = args[1].getAsString();
                YdAdManager.getInstance().init(activity, appId, appKey);
            } catch (Exception e) {
                e.printStackTrace();
                Extension.LOG(FUNC_NAME + "::Error::" + e.getMessage());
            }
            // Returning null gives ActionScript no result, so success and failure look the same to
            // the caller and only the log tells them apart.
            return null;
        }
    }

    public static class Pause implements FREFunction {
        public static final String FUNC_NAME = "pause";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                // Returns without effect when RDSDK.getSdk() is null; see YdAdManager.pause.
                YdAdManager.getInstance().pause();
            } catch (Exception e) {
                e.printStackTrace();
                Extension.LOG(FUNC_NAME + "::Error::" + e.getMessage());
            }
            return null;
        }
    }
    public static class Resume implements FREFunction {
        public static final String FUNC_NAME = "resume";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                YdAdManager.getInstance().resume();
            } catch (Exception e) {
                e.printStackTrace();
                Extension.LOG(FUNC_NAME + "::Error::" + e.getMessage());
            }
            return null;
        }
    }

    public static class CheckAndRequestPremission implements FREFunction {
        public static final String FUNC_NAME = "checkAndRequestPremission";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                YdAdManager.getInstance().checkAndRequestPremission();
            } catch (Exception e) {
                e.printStackTrace();
                Extension.LOG(FUNC_NAME + "::Error::" + e.getMessage());
            }
            return null;
        }
    }

    public static class ShowOpen implements FREFunction {
        public static final String FUNC_NAME = "showOpen";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                YdAdManager.getInstance().showOpen();
            } catch (Exception e) {
                e.printStackTrace();
                // This prefix is open rather than FUNC_NAME, so a failure is logged as
                // open::Error::message.
                Extension.LOG("open::Error::" + e.getMessage());
            }
            return null;
        }
    }
    public static class ShowInter implements FREFunction {
        public static final String FUNC_NAME = "showInter";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
                YdAdManager.getInstance().showInter();
            } catch (Exception e) {
                e.printStackTrace();
                Extension.LOG(FUNC_NAME + "::Error::" + e.getMessage());
            }
            return null;
        }
    }


    public static class ShowVideo implements FREFunction {
        public static final String FUNC_NAME = "showVideo";
        @Override
        public FREObject call(FREContext context, FREObject[] args) {
            try {
               YdAdManager.getInstance().showVideo();
            } catch (Exception e) {
                e.printStackTrace();
                // Logged under ShowVideo, not the showVideo key used to call it.
                Extension.LOG("ShowVideo::Error::" + e.getMessage());
            }
            return null;
        }
    }
}
