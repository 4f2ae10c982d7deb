/*
 * Static helpers for Android screens: converting dip values to pixels, checking for a connected
 * network, playing a raw sound resource, reading the display size, and showing a one-time message
 * kept in the default shared preferences. Each method works only through the caller's Context and
 * keeps no fields; the "info" preference key is the one piece of data carried between calls,
 * written elsewhere and consumed by checkInfo.
 */
package logo.quiz.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Device helpers shared by the quizzes: sizes, connectivity, sounds and the stored info message.
 */
public class DeviceUtilCommons {

	public static float dip(int value, Context context) {
		// Scales by the current display density, so 10 dip on a screen of density 2.0 gives 20.0
		// pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources()
				.getDisplayMetrics());
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null active network, as when no network is up, counts as offline, and so does a
		// network that exists but is not connected.
		return netInfo != null && netInfo.isConnected();
	}

	public static void playSound(Context context, int soundId) {
		MediaPlayer mp = MediaPlayer.create(context, soundId);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// The player frees itself when playback completes, so callers need not keep a
				// reference to release it.
				mp.release();
			}
		});
		mp.start();
	}

	public static Point getDeviceSize(Context context) {
		Point size = new Point();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
		return size;
	}

	/**
	 * Shows the stored "info" message once, then clears it.
	 */
	public static void checkInfo(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String info = settings.getString("info", "");
		// A missing key reads as the default "", so absent and empty both mean there is nothing to
		// show.
		if (!info.equals("")) {
			Toast.makeText(context, info, Toast.LENGTH_LONG).show();
			// Removing the key right after the toast means the message appears once; commit writes
			// it synchronously.
			settings.edit().remove("info").commit();
		}
	}
}
