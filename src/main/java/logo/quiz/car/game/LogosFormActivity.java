/*
 * Adapts the shared answer form in FormActivityCommons to this app, mostly by passing calls to
 * ScoreUtil and to the keys in Constants and Adserwer. Its own logic is in isLevelUnlocked, which
 * checks whether the active level has earned the next one. If so, it grants two hints, once per
 * level, and announces the unlock with a toast and an optional sound. The active level comes from
 * the static LevelUtil value, so this form works on whichever level LevelsActivity last started.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import logo.quiz.commons.DeviceUtilCommons;
import logo.quiz.commons.FormActivityCommons;
import logo.quiz.commons.TapjoyKeys;

public class LogosFormActivity extends FormActivityCommons {

	/**
	 * Returns true only on the first check that passes, because the "unlockedLevel<n>Info" flag
	 * defaults to true and is then saved as false.
	 */
	@Override
	protected boolean isLevelUnlocked() {
		boolean unlocked = false;
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);

		Level[] levelsInfo = ScoreUtil.getLevelsInfo();

		int compleetedLogosByActiveLevel = ScoreUtil.getCompletedLogosCount(
				this, LevelUtil.getActiveLevel());
		boolean unlockedInfo = settings.getBoolean(
				"unlockedLevel" + LevelUtil.getActiveLevel() + "Info", true);
		int allHints = settings.getInt("allHints", 0);

		// levelsInfo[active] is the next level because of 0-based indexing. With active level 1,
		// levelsInfo[1] is level 2, and a limit of 10 with 10 completed unlocks it. The length
		// test leaves the last level with nothing to unlock.
		if (unlockedInfo && LevelUtil.getActiveLevel() < levelsInfo.length
				&& compleetedLogosByActiveLevel >= levelsInfo[LevelUtil
						.getActiveLevel()].getUnlockLimit()) {

			unlocked = true;
		}

		if (unlocked) {
			Toast.makeText(
					this,
					"Well done! Level " + (LevelUtil.getActiveLevel() + 1)
							+ " unlocked. You get 2 new hints.",
					Toast.LENGTH_LONG).show();
			if (settings.getBoolean("SOUND", true)) {
				DeviceUtilCommons.playSound(this.getApplicationContext(),
						R.raw.unlocklevel);
			}

			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("unlockedLevel" + LevelUtil.getActiveLevel()
					+ "Info", false);
			// Adds 2 to the stored "allHints" count, which starts at 0 if it is missing; for
			// example, 3 becomes 5.
			editor.putInt("allHints", (allHints + 2));
			editor.commit();
		}
		return unlocked;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getAdmobRemoveAdId() {
		return Adserwer.REMOVE_AD_ID;
	}

	@Override
	protected String getAdmobPubId() {
		return Constants.ADMOB_PUB_ID;
	}

	@Override
	protected TapjoyKeys getTapjoyKeys() {
		return Constants.getTapjoyKeys();
	}

	/**
	 * Uses this activity rather than the argument it is given.
	 */
	@Override
	protected int getAvailibleHintsCount(Activity activity) {
		return ScoreUtil.getAvailibleHintsCount(this);
	}

	@Override
	protected void checkLevelCompletedLogos(Activity myActivity,
			int completedLogosCounterForm, int completedLogosPointsForm,
			int levelLabelForm) {
		ScoreUtil.checkLevelCompletedLogos(myActivity,
				completedLogosCounterForm, completedLogosPointsForm,
				levelLabelForm);
	}

	/**
	 * Also ignores its argument and counts completed logos through this activity.
	 */
	@Override
	protected int getCompletedLogosCount(Activity activity) {
		return ScoreUtil.getCompletedLogosCount(this);
	}
}
