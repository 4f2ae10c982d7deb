package logo.quiz.car.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What the tests share: the player's preferences, the host's sounds and network, and opening the
 * guess form the way the logo grid does.
 */
final class QuizTestSupport {
	static final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** Lets MediaPlayer.create work on this host and records the sounds started. */
	static void hostPlaysSounds() {
		players.clear();
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	static int lastSound() {
		return players.get(players.size() - 1).getSourceResId();
	}

	static void offline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Marks these brand positions guessed, all others not. */
	static void solved(int... positions) {
		String[] flags = new String[ScoreUtil.getBrandsCount()];
		Arrays.fill(flags, "0");
		for (int position : positions) {
			flags[position] = "1";
		}
		prefs().edit().putString("COMPLETE_LOGOS", String.join(",", flags)).commit();
	}

	/** The first count brand positions of a level. */
	static int[] firstOfLevel(int level, int count) {
		int[] positions = new int[count];
		for (int i = 0; i < count; i++) {
			positions[i] = (level - 1) * 48 + i;
		}
		return positions;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Opens the level's grid and taps the logo at gridPosition, as the player does. */
	static Intent formIntent(int level, int gridPosition) {
		LevelUtil.setActiveLevel(app(), level);
		LogosListActivity list = Robolectric.buildActivity(LogosListActivity.class).setup().get();
		GridView grid = (GridView) list.findViewById(R.id.logosGridView);
		grid.performItemClick(null, gridPosition, gridPosition);
		return shadowOf(list).getNextStartedActivityForResult().intent;
	}

	static LogosFormActivity openForm(int level, int gridPosition) {
		return Robolectric.buildActivity(LogosFormActivity.class, formIntent(level, gridPosition)).setup().get();
	}
}
