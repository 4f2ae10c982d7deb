/*
 * Shows the main menu full screen and wires its three buttons to open the levels list, the
 * statistics and the high score screens.
 */
package logo.quiz.car.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.swarmconnect.SwarmActivity;

/**
 * The launcher: the main menu, whose buttons open the levels, the statistics and the high score.
 */
public class LogosQuizActivity extends SwarmActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Turns off the transition animation when this screen opens.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		opens(R.id.btnStart, LevelsActivity.class);
		opens(R.id.statsBtn, StatisticsActivity.class);
		opens(R.id.my_swarm_button, HighScoreActivity.class);
	}

	/**
	 * Each click starts a new instance of the given screen, and this menu stays beneath it.
	 */
	private void opens(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), screen));
			}
		});
	}
}
