/*
 * Robolectric tests of the guess form opened from the logo grid: accepted spellings, near-miss and
 * wrong feedback, the result handed back to the grid, and the hints given for every fourth solved
 * logo and for unlocking level 2. setUp records started sounds and clears every guessed flag, so
 * each test starts with no brand solved; the sound of each outcome is checked through lastSound.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuessTest {

	@Before
	public void setUp() {
		hostPlaysSounds();
		solved();
	}

	private static void answer(LogosFormActivity form, String answer) {
		((EditText) form.findViewById(R.id.editTextLogo)).setText(answer);
		// Submits the typed text through the form's ckeck handler, with a null view standing in
		// for the button.
		form.ckeck(null);
	}

	private static void answerRight(LogosFormActivity form) {
		// The first entry of the brandNames extra the grid passed is used as an accepted answer.
		answer(form, form.getIntent().getStringArrayExtra("brandNames")[0]);
	}

	private static String text(LogosFormActivity form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	@Test
	public void anyAcceptedNameMarksTheBrandAndShowsItsPoints() {
		LogosFormActivity form = openForm(1, 2);
		// Padding spaces and mixed case are still accepted, and this name is taken although the
		// shown name is Mercedes.
		answer(form, "  mercedes-BENZ ");

		String[] flags = prefs().getString("COMPLETE_LOGOS", "").split(",");
		// Grid position 2 of level 1 is brand position 2, so that flag in the comma-separated list
		// becomes "1".
		assertEquals("1", flags[2]);
		assertEquals(1, ScoreUtil.getCompletedLogosCount(form));
		assertEquals("Points: +1", text(form, R.id.scoreId));
		assertEquals("Mercedes", text(form, R.id.completeLogoName));
		assertEquals(View.VISIBLE, form.findViewById(R.id.editWinLogo).getVisibility());
		assertEquals(View.VISIBLE, form.findViewById(R.id.readMoreButton).getVisibility());
		// A right answer with no earlier miss counts as a perfect guess.
		assertEquals(1, prefs().getInt("perfectGuess", 0));
		assertEquals(R.raw.correct, lastSound());

		form.close(null);
		// Closing after the right answer puts the grid position, 2, in the result code; the back
		// test below gets -1 instead.
		assertEquals(2, shadowOf(form).getResultCode());
		assertTrue(shadowOf(form).getResultIntent().getBooleanExtra("isCorrect", false));
		assertTrue(form.isFinishing());
	}

	@Test
	public void wrongAnswersSayHowCloseTheyWereAndSpoilThePerfectGuess() {
		LogosFormActivity form = openForm(1, 0);
		answer(form, "audo");
		// A near spelling draws the almost-good message, while a different brand or an empty
		// answer is plain wrong.
		assertEquals("Almost good. Try again!", ShadowToast.getTextOfLatestToast());
		answer(form, "bmw");
		assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
		answer(form, "");
		assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
		assertEquals(R.raw.wrong, lastSound());
		assertEquals(0, ScoreUtil.getCompletedLogosCount(form));

		answer(form, "Audi");
		assertEquals(0, prefs().getInt("perfectGuess", 0));
		// Three misses and the right answer make four tries, and the misses keep perfectGuess at
		// 0.
		assertEquals(4, prefs().getInt("guessTries", 0));
	}

	@Test
	public void backWithoutARightAnswerReportsNoPosition() {
		LogosFormActivity form = openForm(1, 5);
		form.back(null);
		assertEquals(-1, shadowOf(form).getResultCode());
		assertFalse(shadowOf(form).getResultIntent().getBooleanExtra("isCorrect", true));
	}

	@Test
	public void everyFourthSolvedLogoGivesAHint() {
		// Three other logos are already solved, so solving Audi makes four and gives one hint;
		// BMW, the fifth, gives none.
		solved(10, 11, 12);
		LogosFormActivity form = openForm(1, 0);
		answer(form, "Audi");
		assertEquals(1, prefs().getInt("allHints", 0));
		assertEquals("You get new hint!", ShadowToast.getTextOfLatestToast());
		// The form's own counter shows the new count at once.
		assertEquals("1 hints", text(form, R.id.hintsCountForm));

		form = openForm(1, 1);
		answer(form, "BMW");
		assertEquals(1, prefs().getInt("allHints", 0));
	}

	@Test
	public void reachingTheUnlockLimitGivesTwoHintsOnce() {
		// 23 logos of level 1 are solved, so the right answer at grid position 23 is the 24th,
		// which unlocks level 2 with two hints and the unlock sound.
		solved(firstOfLevel(1, 23));
		LogosFormActivity form = openForm(1, 23);
		answerRight(form);
		assertEquals("Well done! Level 2 unlocked. You get 2 new hints.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs().getInt("allHints", 0));
		assertEquals(R.raw.unlocklevel, lastSound());

		// Solving positions 24 to 26 brings level 1 to 27 solved with no further hint, so the
		// unlock bonus is given once.
		for (int gridPosition = 24; gridPosition < 27; gridPosition++) {
			form = openForm(1, gridPosition);
			answerRight(form);
		}
		assertEquals(27, ScoreUtil.getCompletedLogosCount(form, 1));
		assertEquals(2, prefs().getInt("allHints", 0));
	}
}
