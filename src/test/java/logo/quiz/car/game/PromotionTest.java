/*
 * Robolectric tests of the app's own promotion banners. The keys "ad1" to "ad11" mark promotions
 * used; a screen shows an unused one, a tap opens its store search and marks it used, "ad1" is
 * never shown, and a received ad flips its container with FlipAnimator.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import logo.quiz.commons.FlipAnimator;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	/** Marks every promotion but this one as used. */
	private static void onlyActive(String adId) {
		for (int i = 1; i <= 11; i++) {
			// Writes true for every key except the given one, so exactly one promotion stays
			// unused.
			prefs().edit().putBoolean("ad" + i, !adId.equals("ad" + i)).commit();
		}
	}

	private static void assertPromoOpensAndMarks(Activity screen, int bannerId, String adId, String store) {
		screen.findViewById(bannerId).performClick();
		assertEquals(store, shadowOf(screen).getNextStartedActivity().getDataString());
		// The tapped promotion's key turns true.
		assertTrue(prefs().getBoolean(adId, false));
	}

	@Test
	public void theLevelsBannerShowsAnActivePromotionThatPromoOpensAndMarks() {
		onlyActive("ad5");
		LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		ImageView banner = (ImageView) levels.findViewById(R.id.myAdLevel);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(R.drawable.music_bands_logo_quiz_promo, shadowOf(banner.getDrawable()).getCreatedFromResId());
		assertPromoOpensAndMarks(levels, R.id.myAdLevel, "ad5", "market://search?q=music+bands+logo+quiz");
	}

	@Test
	public void theOtherScreensPromoOpensAndMarksTheShownPromotion() {
		onlyActive("ad3");
		LevelUtil.setActiveLevel(app(), 1);
		LogosListActivity list = Robolectric.buildActivity(LogosListActivity.class).setup().get();
		// The grid screen uses the myAd1 banner, and ad3 is the only unused promotion.
		assertPromoOpensAndMarks(list, R.id.myAd1, "ad3", "market://search?q=logo+quiz+by+category");
	}

	@Test
	public void thisAppsOwnPromotionIsNeverShown() {
		onlyActive("ad1");
		StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
		// With only ad1 unused there is nothing to show, so the banner is hidden.
		assertEquals(View.GONE, statistics.findViewById(R.id.statisticsAd).getVisibility());
	}

	@Test
	public void aReceivedAdFlipsItsContainer() {
		Activity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		Activity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
		Activity form = openForm(1, 0);
		// Runs the posted ad callbacks before the containers' animations are checked.
		idle(0);
		assertTrue(levels.findViewById(R.id.logosLevelAd).getAnimation() instanceof FlipAnimator);
		assertTrue(statistics.findViewById(R.id.statisticsAdContainer).getAnimation() instanceof FlipAnimator);
		assertTrue(form.findViewById(R.id.logosListAd2).getAnimation() instanceof FlipAnimator);
	}
}
