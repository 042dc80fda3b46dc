// Plain stand-in for the ad plugin's splash ad; see AdView.
package com.qy.sdk_rx.Ads;

public class SplashView extends AdView {
}
