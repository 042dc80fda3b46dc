// Plain stand-in for the ad plugin's inter ad; see AdView.
package com.qy.sdk_rx.Ads;

public class InterView extends AdView {
}
