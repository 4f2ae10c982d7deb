/*
 * Checks what the logo form's read-more action does under Robolectric. With a connection it shows
 * a dialog that names the brand and loads the brand's Wikipedia page, and the dialog's back button
 * closes it. Offline it shows a toast and opens no dialog.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadMoreTest {

	@Test
	public void onlineTheBrandsWikipediaPageOpens() {
		LogosFormActivity form = openForm(1, 0);
		form.readMore(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Audi", ((TextView) dialog.findViewById(R.id.brandNameReadMore)).getText().toString());
		WebView page = (WebView) dialog.findViewById(R.id.webBrandInfoReadMore);
		// Robolectric loads no real page, so the shadow is asked for the URL the WebView was last
		// told to load.
		assertEquals("http://en.wikipedia.org/wiki/Audi", shadowOf(page).getLastLoadedUrl());

		dialog.findViewById(R.id.backButton).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void offlineItAsksToGoOnline() {
		LogosFormActivity form = openForm(1, 0);
		offline();
		form.readMore(null);
		assertEquals("You have to be online!", ShadowToast.getTextOfLatestToast());
		// Robolectric resets its shadows between tests, so a dialog left from the other test is
		// not seen here.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
