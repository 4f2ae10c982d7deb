// Stand-in for the Chartboost SDK (com.chartboost.sdk), which no registry here serves. Ad service not
// rebuilt: it keeps the delegate it is given and shows nothing.
package com.chartboost.sdk;

import android.content.Context;

public class ChartBoost {
	private static final ChartBoost sharedChartBoost = new ChartBoost();
	private ChartBoostDelegate delegate;

	public static ChartBoost getSharedChartBoost(Context context) {
		return sharedChartBoost;
	}

	public void setAppId(String appId) {
	}

	public void setAppSignature(String appSignature) {
	}

	public void setDelegate(ChartBoostDelegate delegate) {
		this.delegate = delegate;
	}

	public ChartBoostDelegate getDelegate() {
		return delegate;
	}

	public void install() {
	}

	public void showInterstitial() {
	}
}
