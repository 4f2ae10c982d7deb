package logo.quiz.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The other quizzes' promotions and the AdMob banner. An app leaves its own promotion out through
 * its remove-ad id; a promotion whose id is marked in the preferences is no longer active.
 */
public class AdserwerCommons {
	private static final String STORE_SEARCH = "market://search?q=";

	private static final MyAdCommons[] ADS = {
			new MyAdCommons(R.drawable.car_logo_promo, "ad1", STORE_SEARCH + "car+logo+quiz"),
			new MyAdCommons(R.drawable.classic_logo_quiz_promo, "ad2", STORE_SEARCH + "logo+quiz"),
			new MyAdCommons(R.drawable.logo_quiz_by_category_promo, "ad3", STORE_SEARCH + "logo+quiz+by+category"),
			new MyAdCommons(R.drawable.logo_quiz_football_promo, "ad4", STORE_SEARCH + "football+logo+quiz"),
			new MyAdCommons(R.drawable.music_bands_logo_quiz_promo, "ad5", STORE_SEARCH + "music+bands+logo+quiz"),
			new MyAdCommons(R.drawable.nba_nhl_nfl_promo, "ad6", STORE_SEARCH + "nba+nhl+nfl+logo+quiz"),
			new MyAdCommons(R.drawable.capitals_quiz_promo, "ad7", STORE_SEARCH + "capitals+quiz"),
			new MyAdCommons(R.drawable.flag_quiz_promo, "ad8", STORE_SEARCH + "flag+quiz"),
			new MyAdCommons(R.drawable.fingerprint_promo, "ad9", STORE_SEARCH + "fingerprint"),
			new MyAdCommons(R.drawable.eskimo_promo, "ad10", STORE_SEARCH + "eskimo"),
			new MyAdCommons(R.drawable.scare_promo, "ad11", STORE_SEARCH + "scare") };

	/** The promotion that setAd showed last. */
	public static String adUrl;
	public static String adId;

	public static List<MyAdCommons> getAllAds(Context c, String removeAdId) {
		List<MyAdCommons> ads = new ArrayList<MyAdCommons>();
		for (MyAdCommons ad : ADS) {
			if (!ad.getAdId().equals(removeAdId)) {
				ads.add(ad);
			}
		}
		return ads;
	}

	public static List<MyAdCommons> getActiveAds(Context c, String removeAdId) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(c);
		List<MyAdCommons> ads = new ArrayList<MyAdCommons>();
		for (MyAdCommons ad : getAllAds(c, removeAdId)) {
			if (!settings.getBoolean(ad.getAdId(), false)) {
				ads.add(ad);
			}
		}
		return ads;
	}

	/**
	 * Shows one active promotion, chosen at random, and keeps it in adUrl and adId; with none left
	 * the view is gone.
	 */
	public static void setAd(ImageView myAd, Context c, String removeAdId) {
		List<MyAdCommons> ads = getActiveAds(c, removeAdId);
		if (ads.isEmpty()) {
			myAd.setVisibility(View.GONE);
		} else {
			MyAdCommons ad = ads.get(new Random().nextInt(ads.size()));
			myAd.setImageResource(ad.getImageResource());
			adUrl = ad.getAdUrl();
			adId = ad.getAdId();
		}
	}

	/**
	 * Opens the shown promotion's store page and marks its id, as LevelsActivity.promo does.
	 */
	public static Intent getPromoIntent(Context c) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(adUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
		editor.putBoolean(adId, true);
		editor.commit();
		return intent;
	}

	/**
	 * A loading AdMob banner; an activity that is an AdListener hears of its ads.
	 */
	public static AdView getAdmob(Activity activity, String pubId) {
		AdView adView = new AdView(activity, AdSize.BANNER, pubId);
		if (activity instanceof AdListener) {
			adView.setAdListener((AdListener) activity);
		}
		adView.loadAd(new AdRequest());
		return adView;
	}
}
