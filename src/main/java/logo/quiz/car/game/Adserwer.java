/*
 * Binds the shared ad helpers in AdserwerCommons to this app by passing its remove-ad id and AdMob
 * publisher id, so callers only supply a view, context or activity.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.google.ads.AdView;

import java.util.List;

import logo.quiz.commons.AdserwerCommons;
import logo.quiz.commons.MyAdCommons;

public class Adserwer extends AdserwerCommons {

	/**
	 * FreeHintsActivity and LogosFormActivity also return this id from their remove-ad getters, so
	 * all of them use one key.
	 */
	public static final String REMOVE_AD_ID = "ad1";

	public static void setAd(ImageView myAd, Context c) {
		setAd(myAd, c, REMOVE_AD_ID);
	}

	public static AdView getAdmob(Activity myActivity) {
		return getAdmob(myActivity, Constants.ADMOB_PUB_ID);
	}

	public static List<MyAdCommons> getActiveAds(Context c) {
		return getActiveAds(c, REMOVE_AD_ID);
	}

	public static List<MyAdCommons> getAllAds(Context c) {
		return getAllAds(c, REMOVE_AD_ID);
	}
}
