// Plain stand-in for the ad plugin's video ad; see AdView.
package com.qy.sdk_rx.Ads;

public class VideoView extends AdView {
}
