// Stand-in for the Swarm SDK (com.swarmconnect), which no registry here serves. Hands back the
// leaderboard asked for by id; its scores live on Swarm's servers, which are not rebuilt, so
// showing it shows nothing.
package com.swarmconnect;

public class SwarmLeaderboard {
	public final int id;

	SwarmLeaderboard(int id) {
		this.id = id;
	}

	public static void getLeaderboardById(int id, GotLeaderboardCB callback) {
		callback.gotLeaderboard(new SwarmLeaderboard(id));
	}

	public void showLeaderboard() {
	}

	public static abstract class GotLeaderboardCB {
		public abstract void gotLeaderboard(SwarmLeaderboard leaderboard);
	}
}
