/*
 * Singleton that turns the extension's calls into RDSDK and ad-view calls and reports ad callbacks
 * through Extension.EVENT with an event code and an ad type. init must come first: it stores the
 * activity every view attaches to and hands the Application to RDCpplict. Splash and interstitial
 * views are built, loaded and shown in one call; the video view is shown only from its
 * load-success callback.
 */
package net.bramemex.ane.ydad;

import android.app.Activity;
import android.os.Handler;

import com.qy.sdk.Interfaces.RDInterface;
import com.qy.sdk.RDCpplict;
import com.qy.sdk.RDSDK;
import com.qy.sdk.rds.InterView;
import com.qy.sdk.rds.SplashView;
import com.qy.sdk.rds.VideoView;

public class YdAdManager {

	/**
	 * Created lazily on the first getInstance and reused for all extension calls.
	 */
	private static YdAdManager _instance = null;
	private Activity _mainActivity = null;
	/**
	 * Kept in a field so the anonymous listener can reach its view; each showVideo call replaces
	 * it.
	 */
	private VideoView _videoAd;

	public static YdAdManager getInstance() {
		if (_instance == null) {
			_instance = new YdAdManager();
		}
		return _instance;
	}

	public YdAdManager() {

	}

	public void dispose() {
	}

	public void checkAndRequestPremission() {
		RDSDK sdk = RDSDK.getSdk();
		// When RDSDK.getSdk() returns null, this method, pause and resume return without doing
		// anything.
		if (sdk == null) {
			return;
		}
		if (!sdk.checkSelfPermission()) {
			sdk.requestPermissions();
		}
	}

	public void init(Activity mainActivity, String appid, String appkey) {
		_mainActivity = mainActivity;
		// ViewInterface.init reads RDCpplict.application and throws while it is unset, so this
		// must run before any view is created.
		RDCpplict.init(_mainActivity.getApplication());
		RDSDK.init(_mainActivity, appid, appkey,new Handler());
	}

	public void pause() {
		RDSDK sdk = RDSDK.getSdk();
		if (sdk == null) {
			return;
		}
		sdk.onPause();
	}

	public void resume() {
		RDSDK sdk = RDSDK.getSdk();
		if (sdk == null) {
			return;
		}
		sdk.onResume();
	}

	public void showOpen() {
		SplashView view = new SplashView();
		view.setInterface(_mainActivity, new RDInterface() {
			@Override
			public void onShow() {
				super.onShow();
				System.out.println("openad.onShow");
				Extension.EVENT("YdAdEvent_AD_SHOW","ADTYPE_OPEN");
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				System.out.println("openad.onError: "+msg);
				Extension.EVENT("YdAdEvent_AD_ERROR","ADTYPE_OPEN");
			}

			@Override
			public void onClick() {
				System.out.println("openad.onClick");
				Extension.EVENT("YdAdEvent_AD_CLICK","ADTYPE_OPEN");
			}

			@Override
			public void onClose() {
				super.onClose();
				System.out.println("openad.onClose");
				Extension.EVENT("YdAdEvent_AD_CLOSE","ADTYPE_OPEN");
			}
		});
		// setInterface comes first because load and show report failures through the listener it
		// stores. If the plugin class failed to load, setInterface, load and show each take their
		// error path, and the listener gets close, error, error and close events in that order.
		view.load();
		view.show();
	}


	public void showInter() {
		final InterView view = new InterView();
		view.setInterface(_mainActivity, new RDInterface() {
			@Override
			public void onShow() {
				super.onShow();
				System.out.println("interad.onShow");
				Extension.EVENT("YdAdEvent_AD_SHOW","ADTYPE_INTER");
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				System.out.println("interad.onError: "+msg);
				Extension.EVENT("YdAdEvent_AD_ERROR","ADTYPE_INTER");
			}

			@Override
			public void onClick() {
				System.out.println("interad.onClick");
				Extension.EVENT("YdAdEvent_AD_CLICK","ADTYPE_INTER");
			}

			@Override
			public void onClose() {
				super.onClose();
				System.out.println("interad.onClose");
				Extension.EVENT("YdAdEvent_AD_CLOSE","ADTYPE_INTER");
			}
		});
		view.load();
		view.show();
	}

	public void showVideo() {
		_videoAd = new VideoView();
		_videoAd.setInterface(_mainActivity, new RDInterface() {
			@Override
			public void onLoadSuccess() {
				super.onLoadSuccess();
				// The view is shown only once the plugin reports ready; otherwise load is called
				// again and showing waits for the next onLoadSuccess.
				if (_videoAd.isReady()) {
					_videoAd.show();
					System.out.println("videoad.onShow");
					Extension.EVENT("YdAdEvent_AD_SHOW","ADTYPE_VIDEO");
				}else {
					_videoAd.load();
				}
			}

			@Override
			public void onShow() {
				super.onShow();
				System.out.println("videoad.onShow");
				Extension.EVENT("YdAdEvent_AD_SHOW","ADTYPE_VIDEO");
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				System.out.println("videoad.onError: "+msg);
				Extension.EVENT("YdAdEvent_AD_ERROR","ADTYPE_VIDEO");
			}

			@Override
			public void onClick() {
				System.out.println("videoad.onClick");
				Extension.EVENT("YdAdEvent_AD_CLICK","ADTYPE_VIDEO");
			}

			@Override
			public void onClose() {
				super.onClose();
				System.out.println("videoad.onClose");
				Extension.EVENT("YdAdEvent_AD_CLOSE","ADTYPE_VIDEO");
			}
		});
		_videoAd.load();
	}

}
