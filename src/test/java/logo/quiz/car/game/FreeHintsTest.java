/*
 * Robolectric tests of the free hints screen: the offer tiles it lists, what tapping them starts,
 * and how hints are credited to the "allHints" preference. Rate and like tiles credit hints once,
 * growth of the Tapjoy balance between visits credits the difference, and a Chartboost
 * interstitial click credits one hint. Each test drives a single FreeHintsActivity through one
 * controller, idling the main looper after each lifecycle step so posted work runs before the
 * asserts.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chartboost.sdk.ChartBoost;
import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeHintsTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own controller and open and
	 * reopen act on the same activity.
	 */
	private final ActivityController<FreeHintsActivity> controller = Robolectric.buildActivity(FreeHintsActivity.class);

	@After
	public void tearDown() {
		// The Tapjoy balance is set through a static call and outlives the activity, so it is
		// reset to keep one test's points out of the next.
		TapjoyConnect.setTapPoints(0);
	}

	private FreeHintsActivity open() {
		controller.setup();
		idle(0);
		return controller.get();
	}

	private FreeHintsActivity reopen() {
		// Pause then resume stands for coming back to the screen; the tests below see new hints
		// announced and the offer list change only after this.
		controller.pause().resume();
		idle(0);
		return controller.get();
	}

	/** The promotions, then the rate tile, then the like tile. */
	private List<ImageView> offers() {
		// Only ImageView children count, so the offers button at child index 1, a Button, is left
		// out.
		ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.freeHintsContainer);
		List<ImageView> offers = new ArrayList<ImageView>();
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof ImageView) {
				offers.add((ImageView) container.getChildAt(i));
			}
		}
		return offers;
	}

	private View tapjoyButton() {
		// Relies on the layout order: the offers button is the container's second child.
		return ((ViewGroup) controller.get().findViewById(R.id.freeHintsContainer)).getChildAt(1);
	}

	private static int hints() {
		return prefs().getInt("allHints", 0);
	}

	@Test
	public void theOffersAndTheHintsCountAreListed() {
		prefs().edit().putInt("allHints", 5).commit();
		FreeHintsActivity freeHints = open();
		assertEquals("You have 5 hints", ((TextView) freeHints.findViewById(R.id.yourHintsInfo)).getText().toString());
		assertEquals("Free hints for offers", ((Button) tapjoyButton()).getText().toString());
		// Twelve tiles in the order noted on offers(), so indices 10 and 11 are the rate and like
		// tiles used below.
		assertEquals(12, offers().size());
		assertEquals(0, ShadowToast.shownToastCount());

		offers().get(0).performClick();
		String store = shadowOf(freeHints).getNextStartedActivity().getDataString();
		assertTrue(store.startsWith("market://search?q="));
		// The first promotion's store search must not be for this app's own search term, and
		// promotions credit no hints, so the count stays at 5.
		assertFalse(store.contains("car+logo"));
		assertEquals(5, hints());
	}

	@Test
	public void rateAndLikeGiveThreeHintsOnceAndTheChangeIsToldOnReturn() {
		FreeHintsActivity freeHints = open();
		offers().get(10).performClick();
		assertEquals("market://details?id=logo.quiz.car.game", shadowOf(freeHints).getNextStartedActivity().getDataString());
		offers().get(11).performClick();
		// The like tile is tapped twice, yet rate and like together credit 6 hints, three per
		// tile, once each.
		offers().get(11).performClick();
		assertEquals(6, hints());

		reopen();
		// After the return one tile fewer is listed, the change is toasted, and 10 is stored as
		// the last active ads count.
		assertEquals(11, offers().size());
		assertEquals("Congratulations! You get new hints.", ShadowToast.getTextOfLatestToast());
		assertEquals(10, prefs().getInt("lastActiveAdsCount", 0));
	}

	@Test
	public void tapjoyBalanceGrowthGivesHintsAfterTheFirstBalanceSeen() {
		TapjoyConnect.setTapPoints(10);
		open();
		assertEquals(0, hints());
		// The first balance seen is only stored in "tapjoyHints" as a baseline and credits
		// nothing.
		assertEquals(10, prefs().getInt("tapjoyHints", -1));

		TapjoyConnect.setTapPoints(15);
		FreeHintsActivity freeHints = reopen();
		// Balance 15 against baseline 10 credits 15 - 10 = 5 hints; the message goes through
		// "info", which is shown and then removed.
		assertEquals(5, hints());
		assertEquals("You get 5 new hints for app install!", ShadowToast.getTextOfLatestToast());
		assertNull(prefs().getString("info", null));
		assertEquals("You have 5 hints", ((TextView) freeHints.findViewById(R.id.yourHintsInfo)).getText().toString());

		TapjoyConnect.setTapPoints(12);
		reopen();
		// A falling balance, 12 below 15, credits nothing and leaves the baseline at 15, so only
		// growth past the stored value counts.
		assertEquals(5, hints());
		assertEquals(15, prefs().getInt("tapjoyHints", -1));
	}

	@Test
	public void aChartboostInterstitialClickGivesAHint() {
		FreeHintsActivity freeHints = open();
		// Calls the delegate directly, as the SDK would on a click, with a null view.
		ChartBoost.getSharedChartBoost(freeHints).getDelegate().didClickInterstitial(null);
		assertEquals(1, hints());
	}

	@Test
	public void offlineTheOffersAskToGoOnline() {
		FreeHintsActivity freeHints = open();
		// Going offline after open means the tiles are already listed; each tap must then only
		// toast.
		offline();
		for (View offer : new View[] { offers().get(0), offers().get(10), offers().get(11), tapjoyButton() }) {
			// Cleared so each assertion sees the toast from this tap alone.
			ShadowToast.reset();
			offer.performClick();
			assertEquals("You have to be online", ShadowToast.getTextOfLatestToast());
		}
		// None of the taps started an activity or credited a hint.
		assertNull(shadowOf(freeHints).getNextStartedActivity());
		assertEquals(0, hints());
	}
}
