// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves: a notification.
package com.swarmconnect;

public class SwarmNotification {
}
