/*
 * Robolectric tests of the hints dialog on the guess form for level 1, grid position 0, which is
 * brand 0. Each shown hint spends one from "allHints" and sets "isUsedHint{n}Brand0"; the dialog
 * lists the hints already used, labels its button with the next one, and says when no hints are
 * left or the brand has none left to show. Every test fetches the dialog as the latest one shown
 * after form.hint.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HintsDialogTest {
	private LogosFormActivity form;

	@Before
	public void setUp() {
		hostPlaysSounds();
		solved();
		// Brand 0 is Audi, as the full-solution hint below shows.
		form = openForm(1, 0);
	}

	private Dialog openHints() {
		form.hint(null);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static void usedHints(int... hintIds) {
		for (int hintId : hintIds) {
			// Same key format the dialog reads, so hints 1 to n of brand 0 count as already shown.
			prefs().edit().putBoolean("isUsedHint" + hintId + "Brand0", true).commit();
		}
	}

	@Test
	public void showHintSpendsOneHintAndShowsTheNextHint() {
		prefs().edit().putInt("allHints", 2).commit();
		Dialog dialog = openHints();
		assertEquals("You have 2 hints", text(dialog.findViewById(R.id.hintsCount)));
		assertEquals("Show Hint 1", text(dialog.findViewById(R.id.hintButton)));
		// The offers slot holds a view even while hints are available.
		assertNotNull(((ViewGroup) dialog.findViewById(R.id.tapjoyOffers)).getChildAt(0));

		dialog.findViewById(R.id.hintButton).performClick();
		ViewGroup hintLayout = (ViewGroup) dialog.findViewById(R.id.hintLayout);
		assertEquals("Hint 1. Comes from Germany", text(hintLayout.getChildAt(0)));
		// Showing hint 1 spends one of the two hints and marks it used; the form's own counter
		// below updates as well.
		assertEquals(1, prefs().getInt("allHints", 0));
		assertTrue(prefs().getBoolean("isUsedHint1Brand0", false));
		// Singular "hint" for a count of 1, against "hints" for 2.
		assertEquals("You have 1 hint", text(dialog.findViewById(R.id.hintsCount)));
		assertEquals("Show Hint 2", text(dialog.findViewById(R.id.hintButton)));
		assertEquals("1 hints", text(form.findViewById(R.id.hintsCountForm)));

		dialog.findViewById(R.id.backButton).performClick();
		assertFalse(dialog.isShowing());
		dialog = openHints();
		// Reopening rebuilds the dialog from preferences: hint 1 is still listed and the button
		// still offers hint 2, without spending anything.
		assertEquals("Hint 1. Comes from Germany", text(((ViewGroup) dialog.findViewById(R.id.hintLayout)).getChildAt(0)));
		assertEquals("Show Hint 2", text(dialog.findViewById(R.id.hintButton)));
	}

	@Test
	public void theLastHintIsTheFullSolution() {
		usedHints(1, 2, 3, 4);
		prefs().edit().putInt("allHints", 1).commit();
		Dialog dialog = openHints();
		assertEquals("Show Hint 5", text(dialog.findViewById(R.id.hintButton)));
		dialog.findViewById(R.id.hintButton).performClick();
		ViewGroup hintLayout = (ViewGroup) dialog.findViewById(R.id.hintLayout);
		// With hints 1 to 4 already used, all five rows are listed, so hint 5 lands at child index
		// 4.
		assertEquals("Hint 3. Half solution: A_di", text(hintLayout.getChildAt(2)));
		assertEquals("Hint 4. Brand is from category 'cars'.", text(hintLayout.getChildAt(3)));
		assertEquals("Hint 5. Full solution: Audi", text(hintLayout.getChildAt(4)));
		// Once hint 5 is shown the button is relabelled and greyed out.
		assertEquals("All Hints Used", text(dialog.findViewById(R.id.hintButton)));
		assertEquals(Color.GRAY, ((TextView) dialog.findViewById(R.id.hintButton)).getCurrentTextColor());
	}

	@Test
	public void withoutHintsNothingIsShown() {
		Dialog dialog = openHints();
		dialog.findViewById(R.id.hintButton).performClick();
		// With 0 hints the click only toasts: no row is added, and the offers view is given an
		// animation.
		assertEquals("You have no hints.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.hintLayout)).getChildCount());
		assertNotNull(((ViewGroup) dialog.findViewById(R.id.tapjoyOffers)).getChildAt(0).getAnimation());
	}

	@Test
	public void whenAllHintsAreUsedNoHintIsSpent() {
		usedHints(1, 2, 3, 4, 5);
		prefs().edit().putInt("allHints", 3).commit();
		Dialog dialog = openHints();
		dialog.findViewById(R.id.hintButton).performClick();
		assertEquals("All hints for this brand have been used", ShadowToast.getTextOfLatestToast());
		// The count stays at 3 and the wrong sound plays.
		assertEquals(3, prefs().getInt("allHints", 0));
		assertEquals(R.raw.wrong, lastSound());
	}

	@Test
	public void askOnFacebookSharesTheLogo() {
		openHints().findViewById(R.id.askOnFbButton).performClick();
		Intent chooser = shadowOf(form).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND intent whose stream is the brand's drawable resource
		// URI.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.parse("android.resource://logo.quiz.car.game/" + R.drawable.audi),
				share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
