/*
 * Robolectric tests of the levels list: one row per level with its score, solved count, percentage
 * and lock, the padding of stored guessed flags, opening a level's grid, the unlock limit of 24
 * solved logos, and the hints widget. Guessed flags cover 48 brand positions per level, so
 * position 48 is the first logo of level 2.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.MainMenuTest.assertStarted;
import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Before
	public void setUp() {
		hostPlaysSounds();
	}

	private LevelsActivity openLevels() {
		LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		// Runs posted work due within 100 ms, so the rows are in place and the loading view is
		// hidden before the asserts.
		idle(100);
		return levels;
	}

	private static View row(LevelsActivity levels, int levelId) {
		// Rows are the aggregator's children in level order, level 1 at index 0.
		return ((ViewGroup) levels.findViewById(R.id.levelsAgregator)).getChildAt(levelId - 1);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aRowPerLevelShowsItsProgressAndLock() {
		// Three logos of level 1 and the first logo of level 2.
		solved(0, 1, 2, 48);
		LevelsActivity levels = openLevels();

		assertEquals(4, ((ViewGroup) levels.findViewById(R.id.levelsAgregator)).getChildCount());
		View first = row(levels, 1);
		assertEquals("Level 1", text(first, R.id.level));
		// Three level 1 logos score 3, while the one level 2 logo below scores 2.
		assertEquals("3", text(first, R.id.levelScore));
		assertEquals("3/48", text(first, R.id.levelLogosCount));
		// 3 of 48 is 6.25 percent, shown as 6%.
		assertEquals("6%", text(first, R.id.progressBarPercentlevel));
		ProgressBar bar = (ProgressBar) first.findViewById(R.id.progressBarlevel);
		assertEquals(48, bar.getMax());
		assertEquals(3, bar.getProgress());
		assertEquals(View.GONE, first.findViewById(R.id.locklevel).getVisibility());

		View second = row(levels, 2);
		assertEquals("2", text(second, R.id.levelScore));
		assertEquals("1/48", text(second, R.id.levelLogosCount));
		assertEquals(View.VISIBLE, second.findViewById(R.id.locklevel).getVisibility());
		assertEquals(View.GONE, levels.findViewById(R.id.loadingLevels).getVisibility());
	}

	@Test
	public void openingTheLevelsPadsTheGuessedFlagsToOnePerBrand() {
		prefs().edit().putString("COMPLETE_LOGOS", "0,1").commit();
		openLevels();
		String[] flags = prefs().getString("COMPLETE_LOGOS", "").split(",");
		// The two stored flags are padded with "0" to 192, 48 for each of the four levels.
		assertEquals(192, flags.length);
		assertEquals("1", flags[1]);
		assertEquals("0", flags[191]);
	}

	@Test
	public void anOpenLevelOpensItsGrid() {
		LevelsActivity levels = openLevels();
		row(levels, 1).findViewById(R.id.buttonLevel).performClick();
		assertStarted(levels, LogosListActivity.class);
		// Opening a row also sets the active level that the grid reads.
		assertEquals(1, LevelUtil.getActiveLevel());
	}

	@Test
	public void aLockedLevelShakesSaysWhatItNeedsAndSoundsWrong() {
		// 23 solved in level 1 is one short of the limit.
		solved(firstOfLevel(1, 23));
		LevelsActivity levels = openLevels();
		View second = row(levels, 2);
		assertEquals(View.VISIBLE, second.findViewById(R.id.locklevel).getVisibility());

		second.findViewById(R.id.buttonLevel).performClick();
		assertNull(shadowOf(levels).getNextStartedActivity());
		// The locked tap starts nothing, names the 24 answers needed, shakes the row and plays the
		// wrong sound.
		assertEquals("Need 24 correct answers from level 1", ShadowToast.getTextOfLatestToast());
		assertNotNull(second.getAnimation());
		assertEquals(R.raw.wrong, lastSound());
	}

	@Test
	public void theUnlockLimitOpensTheNextLevelOnTheListAndOnTap() {
		// 24 solved opens level 2 only; level 3 stays locked.
		solved(firstOfLevel(1, 24));
		LevelsActivity levels = openLevels();
		View second = row(levels, 2);
		assertEquals(View.GONE, second.findViewById(R.id.locklevel).getVisibility());
		assertEquals(View.VISIBLE, row(levels, 3).findViewById(R.id.locklevel).getVisibility());

		second.findViewById(R.id.buttonLevel).performClick();
		assertStarted(levels, LogosListActivity.class);
		assertEquals(2, LevelUtil.getActiveLevel());
	}

	@Test
	public void theHintsWidgetShowsTheCountAndOpensFreeHints() {
		prefs().edit().putInt("allHints", 3).commit();
		LevelsActivity levels = openLevels();
		assertEquals("3", ((TextView) levels.findViewById(R.id.hintsCountLevel)).getText().toString());
		// Label word for the count; 3 gives the plural.
		assertEquals("hints", ((TextView) levels.findViewById(R.id.hintsLabelLevel)).getText().toString());
		levels.findViewById(R.id.hintsContainerLevel).performClick();
		assertStarted(levels, FreeHintsActivity.class);
	}
}
