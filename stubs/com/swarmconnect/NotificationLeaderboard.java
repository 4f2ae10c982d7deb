// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves: a leaderboard
// notification.
package com.swarmconnect;

public class NotificationLeaderboard extends SwarmNotification {
}
