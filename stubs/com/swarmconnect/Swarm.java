// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves. Swarm's servers are
// not rebuilt: init logs a local guest in at once and tells the listener.
package com.swarmconnect;

import android.app.Activity;

import com.swarmconnect.delegates.SwarmLoginListener;
import com.swarmconnect.delegates.SwarmNotificationDelegate;

public class Swarm {
	public static void init(Activity activity, int appId, String appKey, SwarmLoginListener loginListener) {
		loginListener.loginStarted();
		loginListener.userLoggedIn(new SwarmActiveUser());
	}

	/** No notifications come from the stand-in. */
	public static void addNotificationDelegate(SwarmNotificationDelegate delegate) {
	}

	public static void removeNotificationDelegate(SwarmNotificationDelegate delegate) {
	}
}
