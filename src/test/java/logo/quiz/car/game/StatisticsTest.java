/*
 * Seeds progress and preferences through the shared test helpers, then opens the statistics screen
 * and checks each figure together with its percent text. The cases cover rounding, zero totals and
 * the level limits.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	private static StatisticsActivity open() {
		return Robolectric.buildActivity(StatisticsActivity.class).setup().get();
	}

	/**
	 * Compares both texts exactly, so the slash and the percent sign belong to the expected
	 * values.
	 */
	private static void assertFigure(StatisticsActivity statistics, int id, String value, int percentId, String percent) {
		assertEquals(value, ((TextView) statistics.findViewById(id)).getText().toString());
		assertEquals(percent, ((TextView) statistics.findViewById(percentId)).getText().toString());
	}

	@Test
	public void everyFigureComesFromTheProgressRoundedUp() {
		// Three guessed logos of 192 give 1.5625%, shown as 2% because it rounds up; in the same
		// way 4/480 gives 1%, 6/576 gives 2%, 4/6 gives 67% and 2/6 (33.3%) gives 34%. The two
		// isUsedHint keys make the 2 used hints, and guess tries has an empty percent.
		solved(0, 1, 48);
		prefs().edit().putInt("perfectGuess", 2).putInt("guessTries", 5).putInt("allHints", 4)
				.putBoolean("isUsedHint1Brand0", true).putBoolean("isUsedHint5Brand48", true).commit();
		StatisticsActivity statistics = open();
		assertFigure(statistics, R.id.statsGuessedLogos, "3/192", R.id.statsGuessedLogosPercent, "2%");
		assertFigure(statistics, R.id.statsScore, "4/480", R.id.statsScorePercent, "1%");
		assertFigure(statistics, R.id.statsLevelsUnlocked, "1/4", R.id.statsLevelsUnlockedPercent, "25%");
		assertFigure(statistics, R.id.statsLevelsCompleted, "0/4", R.id.statsLevelsCompletedPercent, "0%");
		assertFigure(statistics, R.id.statsAllHints, "6/576", R.id.statsAllHintsPercent, "2%");
		assertFigure(statistics, R.id.statsHints, "4/6", R.id.statsHintsPercent, "67%");
		assertFigure(statistics, R.id.statsUsedHints, "2/6", R.id.statsUsedHintsPercent, "34%");
		assertFigure(statistics, R.id.statsGuessTries, "5", R.id.statsGuessTriesPercent, "");
		assertFigure(statistics, R.id.statsPerfectGuessCount, "2/3", R.id.statsPerfectGuessCountPercent, "67%");
	}

	@Test
	public void withNothingDoneTheEmptyRatiosShowZero() {
		StatisticsActivity statistics = open();
		assertFigure(statistics, R.id.statsGuessedLogos, "0/192", R.id.statsGuessedLogosPercent, "0%");
		// Ratios whose total is zero, such as 0/0, show 0% and do not divide by zero.
		assertFigure(statistics, R.id.statsHints, "0/0", R.id.statsHintsPercent, "0%");
		assertFigure(statistics, R.id.statsUsedHints, "0/0", R.id.statsUsedHintsPercent, "0%");
		assertFigure(statistics, R.id.statsPerfectGuessCount, "0/0", R.id.statsPerfectGuessCountPercent, "0%");
	}

	@Test
	public void levelsCountAsUnlockedAtTheLimitAndCompletedWhenFull() {
		// Solves all 48 logos of level 1 and the first 24 of level 2. That makes level 1 the only
		// full level, so 1/4 is completed, while the 72 solved logos reach the limits for 3/4
		// unlocked.
		int[] positions = new int[48 + 24];
		System.arraycopy(firstOfLevel(1, 48), 0, positions, 0, 48);
		System.arraycopy(firstOfLevel(2, 24), 0, positions, 48, 24);
		solved(positions);
		StatisticsActivity statistics = open();
		assertFigure(statistics, R.id.statsLevelsUnlocked, "3/4", R.id.statsLevelsUnlockedPercent, "75%");
		assertFigure(statistics, R.id.statsLevelsCompleted, "1/4", R.id.statsLevelsCompletedPercent, "25%");
	}
}
