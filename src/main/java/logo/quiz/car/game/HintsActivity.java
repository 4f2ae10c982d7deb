/*
 * Opens a full-screen screen that uses the levels layout and keeps a Flurry session from onCreate
 * to onStop. It holds a reference to itself in myActivity.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.swarmconnect.SwarmActivity;

public class HintsActivity extends SwarmActivity {
	Activity myActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, Constants.FLURRY_KEY);
		// Must come before setContentView, which Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levels);
		myActivity = this;
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
