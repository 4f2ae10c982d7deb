/*
 * Checks that starting the high score screen with no leaderboard set fills Constants.leaderboard
 * with the one whose id is SWARMCONNECT_HIGH_SCORE_ID.
 */
package logo.quiz.car.game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	@Test
	public void afterLoginTheLeaderboardIsLookedUpByItsOwnId() {
		Constants.leaderboard = null;
		Robolectric.buildActivity(HighScoreActivity.class).setup();
		assertEquals(Constants.SWARMCONNECT_HIGH_SCORE_ID, Constants.leaderboard.id);
	}
}
