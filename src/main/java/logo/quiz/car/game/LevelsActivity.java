/*
 * Builds the level-select screen. onCreate sets up a full-screen window, both ad slots and the
 * hints display. It then posts a short delayed task that inflates one row per entry of
 * ScoreUtil.getLevelsInfo(), filling points, completed/total counts, a progress bar and a lock
 * icon. A tap on a row goes through playLevel. If the previous level's correct answers reach this
 * level's unlock limit, the level id is stored in LevelUtil and LogosListActivity opens. Otherwise
 * the row shakes and a hint toast appears. When an AdMob ad arrives, the ad area flips about the
 * horizontal centre of the screen.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.swarmconnect.SwarmActivity;

import java.util.HashMap;
import java.util.Map;

import logo.quiz.commons.FlipAnimator;

public class LevelsActivity extends SwarmActivity implements AdListener {
	Activity myActivity;
	Handler adHandler;
	AdView adView;
	final FlipAnimator flipAnimator = new FlipAnimator(90f, 0f, 0f, 0f);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, Constants.FLURRY_KEY);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levels);
		myActivity = this;

		// The flip lasts half a second, keeps its final state afterwards and slows toward the end.
		flipAnimator.setDuration(500);
		flipAnimator.setFillAfter(true);
		flipAnimator.setInterpolator(new DecelerateInterpolator());

		// Fills the in-house ad image first, then appends an AdMob view into the logosLevelAd
		// container.
		ImageView ad = (ImageView) findViewById(R.id.myAdLevel);
		Adserwer.setAd(ad, getApplicationContext());
		RelativeLayout relativeLayout = (RelativeLayout) myActivity
				.findViewById(R.id.logosLevelAd);
		relativeLayout.addView(Adserwer.getAdmob(this));
		// Passing null works because hintsAndPoints ignores its view argument.
		hintsAndPoints(null);

		ScoreUtil.getCompletedLogosCount(myActivity);
		ScoreUtil.getBrandsCount();

		// Build the level rows shortly after the layout is shown
		new Handler().postDelayed(new Runnable() {
			public void run() {

				((TextView) findViewById(R.id.loadingLevels))
						.setVisibility(View.VISIBLE);

				LinearLayout levelsAgregator = (LinearLayout) findViewById(R.id.levelsAgregator);
				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				// Level ids are 1-based while the array is 0-based, so each lookup below uses
				// getId() - 1; for example, level 3 reads index 2.
				for (final Level level : ScoreUtil.getLevelsInfo()) {

					final LinearLayout row = (LinearLayout) inflater.inflate(
							R.layout.level1, levelsAgregator, false);

					row.setBackgroundResource(ScoreUtil.getLevelsInfo()[level
							.getId() - 1].getLevelBackgroundResource());

					int completedLogos = ScoreUtil.getCompletedLogosCount(
							myActivity, level.getId());
					int levelsLogosCount = ScoreUtil.getLevelsInfo()[level
							.getId() - 1].getLogosCount();
					int points = ScoreUtil.getCompletedPoints(myActivity,
							level.getId());

					TextView levelHeadTextView = (TextView) row
							.findViewById(R.id.level);
					levelHeadTextView.setText("Level " + level.getId());

					TextView levelScoreTextView = (TextView) row
							.findViewById(R.id.levelScore);
					TextView levelLogosCountTextView = (TextView) row
							.findViewById(R.id.levelLogosCount);
					levelScoreTextView.setText("" + points);

					levelLogosCountTextView.setText(completedLogos + "/"
							+ levelsLogosCount);

					ProgressBar progressBar = (ProgressBar) row
							.findViewById(R.id.progressBarlevel);

					progressBar.setMax(levelsLogosCount);
					progressBar.setProgress(completedLogos);

					TextView progressBarPercentLevel = (TextView) row
							.findViewById(R.id.progressBarPercentlevel);
					// The float cast avoids integer division; for example, 7 of 20 logos gives
					// 0.35 * 100 = 35, shown as "35%".
					int completedLogosProgressValue = Math
							.round((float) completedLogos / levelsLogosCount * 100);

					progressBarPercentLevel.setText(""
							+ completedLogosProgressValue + "%");

					ImageView lockLevel = (ImageView) row
							.findViewById(R.id.locklevel);

					// Level 1 is always open. Level N shows no lock once level N-1 has at least
					// N's unlock limit of correct logos; for example, 12 correct on level 1
					// against a limit of 10 on level 2 hides level 2's lock.
					if (level.getId() > 1) {
						int completedLogosOnPreviousLevel = ScoreUtil
								.getCompletedLogosCount(myActivity,
										level.getId() - 1);
						int unlockLimitOnNextLevel = ScoreUtil
								.getLevelsInfo()[level.getId() - 1]
								.getUnlockLimit();

						if (completedLogosOnPreviousLevel >= unlockLimitOnNextLevel) {
							lockLevel.setVisibility(View.GONE);
						}
					} else {
						lockLevel.setVisibility(View.GONE);
					}

					Button buttonLevel = (Button) row
							.findViewById(R.id.buttonLevel);
					// The listener captures the loop's level and row, so each button starts its
					// own level and shakes its own row.
					buttonLevel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							playLevel(level.getId(), row);
						}
					});

					levelsAgregator.addView(row);
				}

				((TextView) findViewById(R.id.loadingLevels))
						.setVisibility(View.GONE);
				try {
					int completedLogos = ScoreUtil
							.getCompletedLogosCount(myActivity);
					Map<String, String> params = new HashMap<String, String>();
					params.put("Complete logos", completedLogos + "/"
							+ (ScoreUtil.getBrandsCount()));
					params.put("Points",
							String.valueOf(ScoreUtil
									.getCompletedPoints(myActivity)));
				} catch (Exception e) {

				}
			}
		}, 100);
	}

	/**
	 * The view argument is unused, so this can serve as a layout click handler and also be called
	 * directly with null.
	 */
	public void hintsAndPoints(View v) {
		ScoreUtil.setHintsAndScore(this, R.id.hintsLabelLevel,
				R.id.hintsContainerLevel, R.id.hintsCountLevel);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	/**
	 * Repeats the lock rule at tap time. For a locked level 3 with a limit of 15, the toast reads
	 * "Need 15 correct answers from level 2", and the wrong-answer sound plays unless the SOUND
	 * preference is false; it defaults to true.
	 */
	private void playLevel(int levelId, LinearLayout row) {

		if (levelId == 1) {
			startLevel(levelId);
		} else {
			int completedLogosOnPreviousLevel = ScoreUtil
					.getCompletedLogosCount(this, levelId - 1);
			int unlockLimitOnNextLevel = ScoreUtil.getLevelsInfo()[levelId - 1]
					.getUnlockLimit();

			if (completedLogosOnPreviousLevel >= unlockLimitOnNextLevel) {
				startLevel(levelId);
			} else {
				Animation shake = AnimationUtils.loadAnimation(this,
						R.anim.shake);
				row.startAnimation(shake);

				Toast.makeText(
						this,
						"Need " + unlockLimitOnNextLevel
								+ " correct answers from level "
								+ (levelId - 1), Toast.LENGTH_SHORT).show();
				if (PreferenceManager.getDefaultSharedPreferences(this)
						.getBoolean("SOUND", true)) {
					DeviceUtil.playSound(getApplicationContext(),
							R.raw.wrong);
				}
			}
		}
	}

	/**
	 * The active level must be set before LogosListActivity starts, because the next screen reads
	 * it statically through LevelUtil.
	 */
	private void startLevel(int levelId) {
		LevelUtil.setActiveLevel(this, levelId);
		Intent i = new Intent(getApplicationContext(), LogosListActivity.class);
		startActivity(i);
	}

	public void back(View v) {
		Intent i = new Intent(getApplicationContext(), LogosQuizActivity.class);
		startActivity(i);
	}

	/**
	 * The back key opens the main quiz screen; returning true consumes the key so the default back
	 * handling does not also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent(getApplicationContext(),
					LogosQuizActivity.class);
			startActivity(i);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.logosLevelAd);
		// Centres the flip on half the device width before starting it, so the ad area turns about
		// the screen's middle.
		flipAnimator.setmCenterX(DeviceUtil.getDeviceSize(
				getApplicationContext()).x / 2);
		adLayout.startAnimation(flipAnimator);
	}

	/**
	 * Saves a true flag under Adserwer.adId before opening Adserwer.adUrl; NO_HISTORY keeps the
	 * opened activity out of the back stack.
	 */
	public void promo(View v) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(Adserwer.adUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(Adserwer.adId, true);
		editor.commit();

		startActivity(intent);
	}
}
