// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves: hears notifications.
package com.swarmconnect.delegates;

import com.swarmconnect.SwarmNotification;

public interface SwarmNotificationDelegate {
	boolean gotNotification(SwarmNotification notification);
}
