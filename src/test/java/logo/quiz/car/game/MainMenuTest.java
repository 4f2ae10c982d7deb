/*
 * Robolectric tests that the launcher intent opens LogosQuizActivity, whose start, statistics and
 * high score buttons start their screens, and that back from the levels, statistics and free hints
 * screens starts the menu again. assertStarted is shared with LevelsTest to check the next started
 * activity by class name.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void launcherShowsTheMenuWhoseButtonsOpenTheScreens() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertEquals(LogosQuizActivity.class.getName(), launch.getComponent().getClassName());

		LogosQuizActivity menu = Robolectric.buildActivity(LogosQuizActivity.class, launch).setup().get();
		// Each click is checked straight away, since getNextStartedActivity hands back one started
		// intent per call.
		menu.findViewById(R.id.btnStart).performClick();
		assertStarted(menu, LevelsActivity.class);
		menu.findViewById(R.id.statsBtn).performClick();
		assertStarted(menu, StatisticsActivity.class);
		menu.findViewById(R.id.my_swarm_button).performClick();
		assertStarted(menu, HighScoreActivity.class);
	}

	@Test
	public void backOfTheOtherScreensReturnsToTheMenu() {
		LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		// Both the hardware back key and the back button handler lead to the menu.
		levels.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertStarted(levels, LogosQuizActivity.class);
		levels.back(null);
		assertStarted(levels, LogosQuizActivity.class);

		StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
		statistics.back(null);
		assertStarted(statistics, LogosQuizActivity.class);

		FreeHintsActivity freeHints = Robolectric.buildActivity(FreeHintsActivity.class).setup().get();
		freeHints.back(null);
		assertStarted(freeHints, LogosQuizActivity.class);
	}

	static void assertStarted(Activity from, Class<?> screen) {
		// Reads the class from the intent's component, so the started intent must be explicit.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}
}
