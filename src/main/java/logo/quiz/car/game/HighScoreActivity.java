/*
 * Shows the Swarm high-score leaderboard full screen. onCreate registers a notification delegate
 * and then calls Swarm.init with a login listener. When the user logs in, the listener asks Swarm
 * for the leaderboard by SWARMCONNECT_HIGH_SCORE_ID. The callback stores the result in
 * Constants.leaderboard and displays it. A Flurry session runs from onCreate to onStop, and
 * onDestroy removes the delegate.
 */
package logo.quiz.car.game;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.swarmconnect.NotificationLeaderboard;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActiveUser;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmNotification;
import com.swarmconnect.delegates.SwarmLoginListener;
import com.swarmconnect.delegates.SwarmNotificationDelegate;

public class HighScoreActivity extends SwarmActivity {

	private SwarmLoginListener mySwarmLoginListener = new SwarmLoginListener() {

		// Shared by each login of this listener; it ignores a null leaderboard, so nothing is
		// stored or shown in that case.
		SwarmLeaderboard.GotLeaderboardCB callback = new SwarmLeaderboard.GotLeaderboardCB() {
			@Override
			public void gotLeaderboard(SwarmLeaderboard leaderboard) {
				if (leaderboard != null) {
					Constants.leaderboard = leaderboard;
					if (Constants.leaderboard != null) {
						Constants.leaderboard.showLeaderboard();
					}
				}
			}
		};

		public void loginStarted() {
		}

		// Looks the leaderboard up by its own id, SWARMCONNECT_HIGH_SCORE_ID.
		public void userLoggedIn(SwarmActiveUser user) {
			SwarmLeaderboard.getLeaderboardById(Constants.SWARMCONNECT_HIGH_SCORE_ID,
					callback);
		}

		public void loginCanceled() {
		}

		public void userLoggedOut() {
		}
	};

	private SwarmNotificationDelegate notificationDelegate = new SwarmNotificationDelegate() {
		// Answers true only for leaderboard notifications; the instanceof test already yields
		// false for null.
		@Override
		public boolean gotNotification(SwarmNotification notif) {
			return notif != null
					&& notif instanceof NotificationLeaderboard;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A zero enter and exit animation makes this screen appear without a transition.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);

		FlurryAgent.onStartSession(this, Constants.FLURRY_KEY);

		// Android accepts window features only before content is added, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.highscore);

		// The delegate is registered before Swarm.init, so it is in place for anything that init
		// triggers.
		Swarm.addNotificationDelegate(notificationDelegate);

		Swarm.init(this, Constants.SWARMCONNECT_APP_ID,
				Constants.SWARMCONNECT_APP_KEY, mySwarmLoginListener);

	}

	@Override
	public void onStop() {
		// Closes the Flurry session opened in onCreate.
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onDestroy() {
		// Drops the delegate added in onCreate, so Swarm keeps no closed screen.
		Swarm.removeNotificationDelegate(notificationDelegate);
		super.onDestroy();
	}
}
