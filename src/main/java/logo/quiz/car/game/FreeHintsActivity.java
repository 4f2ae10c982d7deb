/*
 * Configures the shared free-hints screen in FreeHintsActivityCommons with this app's Tapjoy,
 * Chartboost, AdMob and store values. The lifecycle overrides only delegate to the parent, and the
 * back action opens the main quiz screen.
 */
package logo.quiz.car.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.Ad;

import logo.quiz.commons.FlipAnimator;
import logo.quiz.commons.FreeHintsActivityCommons;
import logo.quiz.commons.TapjoyKeys;

public class FreeHintsActivity extends FreeHintsActivityCommons {

	final FlipAnimator flipAnimator = new FlipAnimator(90f, 0f, 0f, 0f);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected TapjoyKeys getTapjoyKeys() {
		return Constants.getTapjoyKeys();
	}

	@Override
	protected String getChartBoostAppId() {
		return Constants.CHARTBOOST_APP_ID;
	}

	@Override
	protected String getChartBoostSignature() {
		return Constants.CHARTBOOST_APP_SIGNATURE;
	}

	@Override
	protected String getFacebookProfileId() {
		return "YOUR_FACEBOOK_PROFILE_ID";
	}

	@Override
	protected String getAdmobRemoveAdId() {
		return Adserwer.REMOVE_AD_ID;
	}

	@Override
	protected String getAdmobPubId() {
		return Constants.ADMOB_PUB_ID;
	}

	/**
	 * Returns by starting the main quiz screen with a new intent; this activity is not finished
	 * here.
	 */
	@Override
	public void back(View v) {
		Intent i = new Intent(getApplicationContext(), LogosQuizActivity.class);
		startActivity(i);
	}

	@Override
	protected String getGooglePlayUrl() {
		// Points the store link at this app's own package id.
		return "market://details?id=logo.quiz.car.game";
	}

	/**
	 * Receiving an ad starts no animation here, unlike LevelsActivity.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
	}

	@Override
	public String getRemoveAdId() {
		return Adserwer.REMOVE_AD_ID;
	}

}
