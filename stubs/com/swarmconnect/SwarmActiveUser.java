// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves: the logged-in player.
package com.swarmconnect;

public class SwarmActiveUser {
}
