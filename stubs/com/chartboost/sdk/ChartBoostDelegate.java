// Stand-in for the Chartboost SDK (com.chartboost.sdk), which no registry here serves: hears
// interstitial clicks.
package com.chartboost.sdk;

import android.view.View;

public abstract class ChartBoostDelegate {
	public void didClickInterstitial(View interstitialView) {
	}
}
