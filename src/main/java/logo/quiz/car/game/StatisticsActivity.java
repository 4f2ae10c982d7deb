/*
 * Builds a player statistics screen. On creation it reads progress from ScoreUtil, hint state from
 * HintsUtil and two counters from the default shared preferences, and it turns them into
 * "done/total" pairs and percentages rounded up in the statistics layout. Each private count
 * helper walks the brand or level list on its own and returns a plain count to onCreate. The
 * activity also places an ad in a container and, as the AdListener, flips that container into view
 * when an ad arrives. The flip uses one animator that onCreate configures and onReceiveAd starts.
 */
package logo.quiz.car.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

import java.util.List;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.FlipAnimator;
import logo.quiz.commons.Hint;
import logo.quiz.commons.HintsUtil;
import logo.quiz.commons.StatisticsActivityCommons;

public class StatisticsActivity extends StatisticsActivityCommons implements AdListener{
	/**
	 * The flip animation for the ad container. onCreate sets its timing and easing, and
	 * onReceiveAd sets its center and starts it, so both depend on this one instance.
	 */
	final FlipAnimator flipAnimator = new FlipAnimator(90, 0, 0, 0);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Passing 0 for both resources turns off the window transition when this screen opens.
    	overridePendingTransition(0, 0);
    	super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        // Android only accepts window features before content is set, so this call has to stay
        // above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.statistics);
        flipAnimator.setDuration(500);
		// Fill-after keeps the container in the animation's final pose instead of snapping back
		// when the flip ends.
		flipAnimator.setFillAfter(true);
		flipAnimator.setInterpolator(new DecelerateInterpolator());
        Adserwer.setAd((ImageView)findViewById(R.id.statisticsAd), getApplicationContext());
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.statisticsAdContainer);
        rl.addView(Adserwer.getAdmob(this));
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        
        TextView statsGuessedLogos = (TextView)findViewById(R.id.statsGuessedLogos);
        TextView statsGuessedLogosPercent = (TextView)findViewById(R.id.statsGuessedLogosPercent);
        TextView statsScore = (TextView)findViewById(R.id.statsScore);
        TextView statsScorePercent = (TextView)findViewById(R.id.statsScorePercent);
        TextView statsLevelsUnlocked = (TextView)findViewById(R.id.statsLevelsUnlocked);
        TextView statsLevelsUnlockedPercent = (TextView)findViewById(R.id.statsLevelsUnlockedPercent);
        TextView statsLevelsCompleted = (TextView)findViewById(R.id.statsLevelsCompleted);
        TextView statsLevelsCompletedPercent = (TextView)findViewById(R.id.statsLevelsCompletedPercent);
        TextView statsAllHints = (TextView)findViewById(R.id.statsAllHints);
        TextView statsAllHintsPercent = (TextView)findViewById(R.id.statsAllHintsPercent);
        TextView statsHints = (TextView)findViewById(R.id.statsHints);
        TextView statsHintsPercent = (TextView)findViewById(R.id.statsHintsPercent);
        TextView statsUsedHints = (TextView)findViewById(R.id.statsUsedHints);
        TextView statsUsedHintsPercent = (TextView)findViewById(R.id.statsUsedHintsPercent);
        TextView statsGuessTries = (TextView)findViewById(R.id.statsGuessTries);
        TextView statsGuessTriesPercent = (TextView)findViewById(R.id.statsGuessTriesPercent);
        TextView statsPerfectGuessCount = (TextView)findViewById(R.id.statsPerfectGuessCount);
        TextView statsPerfectGuessCountPercent = (TextView)findViewById(R.id.statsPerfectGuessCountPercent);
        
        int guessedLogos = ScoreUtil.getCompletedLogosCount(this);
        int allLogos = ScoreUtil.getBrandsCount();
        // Float division with ceil rounds any nonzero fraction up. For example, 1 guessed of 150
        // is 0.67, which shows as 1%. Because the division is float, a 0/0 case gives NaN, and the
        // int cast turns that into 0 instead of throwing.
        int guessedLogosPercent = (int) Math.ceil((float) guessedLogos / allLogos * 100);
        int score = ScoreUtil.getCompletedPoints(this);
        int allScore = countAllScore();
        int scorePercent = (int) Math.ceil((float) score / allScore * 100);
        int levelsUnclocked = countLevelsUnlocked(score);
        int levelsCount = ScoreUtil.getLevelsInfo().length;
        int levelsUnclockedPercent = (int) Math.ceil((float) levelsUnclocked / levelsCount * 100);
        int levelsComplete = countLevelsCompleted();
        int levelsCompletePercent = (int) Math.ceil((float) levelsComplete / levelsCount * 100);
        int userHintsCount = ScoreUtil.getAvailibleHintsCount(this);
        // Each brand counts for three hints in the maximum, so 150 brands give 450.
        int allHintsCount = ScoreUtil.getBrandsCount() * 3;
        int userUsedHints = countUsedHints();
        // The denominator for the two hint shares below is used hints plus hints still available.
        // Both shares round up, so they can add to 101. For example, 1 used and 2 available give
        // 34% and 67%.
        int allUserHints = userUsedHints + userHintsCount;
        int usedHintsPercent = (int) Math.ceil((float) userUsedHints / allUserHints * 100);
        int hintsPercent = (int) Math.ceil((float) userHintsCount / allUserHints * 100);
        int allUserHintsPercent = (int) Math.ceil((float) allUserHints / allHintsCount * 100);
    	// Both counters come from the default preferences and read as 0 when the key has never
    	// been written.
    	int perfectGuess = settings.getInt("perfectGuess", 0);
    	int perfectGuessPercent = (int) Math.ceil((float) perfectGuess / guessedLogos * 100);
    	int guessTries = settings.getInt("guessTries", 0);
    	
    	statsGuessedLogos.setText(guessedLogos + "/" + allLogos);
    	statsGuessedLogosPercent.setText(guessedLogosPercent + "%");
    	statsScore.setText(score + "/" + allScore);
    	statsScorePercent.setText(scorePercent + "%");
    	statsLevelsUnlocked.setText(levelsUnclocked + "/" + levelsCount);
    	statsLevelsUnlockedPercent.setText(levelsUnclockedPercent + "%");
    	statsLevelsCompleted.setText(levelsComplete + "/" + levelsCount);
    	statsLevelsCompletedPercent.setText(levelsCompletePercent + "%");
    	statsAllHints.setText(allUserHints + "/" + allHintsCount);
    	statsAllHintsPercent.setText(allUserHintsPercent + "%");
    	statsHints.setText(userHintsCount + "/" + allUserHints);
    	statsHintsPercent.setText(hintsPercent + "%");
    	statsUsedHints.setText(userUsedHints + "/" + allUserHints);
    	statsUsedHintsPercent.setText(usedHintsPercent + "%");
    	statsGuessTries.setText(guessTries + "");
    	// Guess tries has no total to compare against, so its percentage field is cleared.
    	statsGuessTriesPercent.setText("");
    	statsPerfectGuessCount.setText(perfectGuess + "/" + guessedLogos);
    	statsPerfectGuessCountPercent.setText(perfectGuessPercent + "%");
    }
    
    /**
     * Asks HintsUtil for every hint of every brand, passing false as given, and counts those
     * marked used. The work grows with the number of brands times the hints per brand.
     */
    private int countUsedHints() {
    	int usedHints = 0;
    	BrandTO[] brands = ScoreUtil.getBrands(this);
    	
    	for(BrandTO brand : brands) {
    		List<Hint> allHintsForBrand = HintsUtil.getAllHintsForBrand(brand, getApplicationContext(), false);
    		for (Hint hint : allHintsForBrand) {
    			if (hint.isUsed()) {
    				usedHints++;
    			}
    		}
    	}
    	
    	return usedHints;
    }
    
    /**
     * A level counts as completed only when its completed-logo count equals its logo count
     * exactly. A level reporting zero logos and zero completed therefore counts as completed.
     */
    private int countLevelsCompleted() {
    	int levelsComplete = 0;
    	
    	for(Level level : ScoreUtil.getLevelsInfo()) {
    		int logosInLevel = level.getLogosCount();
    		int completeLogosInLevel = ScoreUtil.getCompletedLogosCount(this, level.getId());
    		if (logosInLevel == completeLogosInLevel) {
    			levelsComplete++;
    		}
    	}
    	
    	return levelsComplete;
    }
    
    /**
     * Level id 1 is always counted. Any other level compares its unlock limit with the completed
     * count of the level whose id is one lower. For example, a limit of 10 with 12 completed in
     * the level before counts as unlocked. This lookup relies on level ids following one another.
     */
    private int countLevelsUnlocked(int score) {
    	int levelsUnclocked = 0;
    	
    	for(Level level : ScoreUtil.getLevelsInfo()) {
			if (level.getId() == 1) {
				levelsUnclocked++;
			} else {
				// a level unlocks once enough logos of the previous level are guessed
				int levelUnlockLimit = level.getUnlockLimit();
				int completedBeforeLevelLogosCount = ScoreUtil.getCompletedLogosCount(this, level.getId() - 1);
				if (completedBeforeLevelLogosCount >= levelUnlockLimit) {
					levelsUnclocked++;
				}
			}
		}
    	
    	return levelsUnclocked;
    }
    
    /**
     * The maximum score is the sum of each brand's getLevel value, so brands at levels 1, 1 and 2
     * give 4. An empty brand array gives 0.
     */
    private int countAllScore() {
    	int allScore = 0;
    	BrandTO[] brands = ScoreUtil.getBrands(this);
    	
    	for(BrandTO brand : brands) {
    		allScore += brand.getLevel();
    	}
    	
    	return allScore;
    }
    
    /**
     * Opens the main quiz screen without finishing this one, so this activity stays on the back
     * stack beneath it.
     */
    public void back(View view) {
    	startActivity(new Intent(getApplicationContext() , LogosQuizActivity.class));
    }

	/**
	 * Of the listener callbacks, only onReceiveAd does any work; this one and the ones that follow
	 * are left empty.
	 */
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

	@Override
	public void onReceiveAd(Ad arg0) {
		// The container is looked up again on each delivered ad rather than kept in a field.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.statisticsAdContainer);
		// flip the ad container around the horizontal center of the screen
		flipAnimator.setmCenterX(DeviceUtil.getDeviceSize(getApplicationContext()).x / 2);
		// Starting the shared animator again restarts the same flip each time another ad is
		// received.
		rl.startAnimation(flipAnimator);
	}
}
