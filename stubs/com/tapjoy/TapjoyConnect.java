// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry here serves. Tapjoy's offer wall and
// servers are not rebuilt: the connection reports the balance it holds, 0 unless a test sets it with
// setTapPoints, and shows no offers.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static TapjoyConnect instance;
	private static int tapPoints = 0;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** For tests: the balance the next getTapPoints reports. */
	public static void setTapPoints(int points) {
		tapPoints = points;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", tapPoints);
	}

	public void showOffers() {
	}

	public void sendShutDownEvent() {
	}
}
