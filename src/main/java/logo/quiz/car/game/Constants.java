/*
 * Holds the app's keys and ids for the ad, analytics, Tapjoy and Swarm services. It also holds one
 * mutable static leaderboard, which HighScoreActivity fills once Swarm returns it.
 */
package logo.quiz.car.game;

import com.swarmconnect.SwarmLeaderboard;

import logo.quiz.commons.TapjoyKeys;

public class Constants {
	public static final String CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
	public static final String ADMOB_PUB_ID = "YOUR_ADMOB_PUB_ID";

	public static final String TAP_JOY_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static final String TAP_JOY_APP_SECRET = "YOUR_TAPJOY_APP_SECRET";
	public static final String TAP_JOY_APP_CURRENCY_ID = "";
	public static final String SWARMCONNECT_APP_KEY = "YOUR_SWARMCONNECT_APP_KEY";
	public static final int SWARMCONNECT_HIGH_SCORE_ID = 1609;
	/**
	 * Passed to Swarm.init in HighScoreActivity; the leaderboard lookup takes SWARMCONNECT_HIGH_SCORE_ID.
	 */
	public static final int SWARMCONNECT_APP_ID = 1165;
	/**
	 * Null until HighScoreActivity's leaderboard callback stores a non-null result, so any reader
	 * must allow for null.
	 */
	public static SwarmLeaderboard leaderboard;

	/**
	 * Builds a new TapjoyKeys on each call from the three Tapjoy constants, in id, secret,
	 * currency order.
	 */
	public static TapjoyKeys getTapjoyKeys() {
		return new TapjoyKeys(TAP_JOY_APP_ID, TAP_JOY_APP_SECRET,
				TAP_JOY_APP_CURRENCY_ID);
	}

}
