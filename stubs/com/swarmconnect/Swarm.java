// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves. Swarm's servers are
// not rebuilt: init logs a local guest in at once and tells the listener.
package com.swarmconnect;

import android.app.Activity;

import com.swarmconnect.delegates.SwarmLoginListener;
import com.swarmconnect.delegates.SwarmNotificationDelegate;

import java.util.ArrayList;
import java.util.List;

public class Swarm {
	static final List<SwarmNotificationDelegate> notificationDelegates = new ArrayList<SwarmNotificationDelegate>();

	public static void init(Activity activity, int appId, String appKey, SwarmLoginListener loginListener) {
		loginListener.loginStarted();
		loginListener.userLoggedIn(new SwarmActiveUser());
	}

	public static void addNotificationDelegate(SwarmNotificationDelegate delegate) {
		notificationDelegates.add(delegate);
	}
}
