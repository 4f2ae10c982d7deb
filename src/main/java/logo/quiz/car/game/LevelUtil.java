/*
 * Keeps the chosen level in one static field shared by all screens; it starts at 1.
 */
package logo.quiz.car.game;

import android.content.Context;

public class LevelUtil {

	private static int activeLevel = 1;

	/**
	 * The Context argument is ignored; the value lasts only while the class stays loaded.
	 */
	public static void setActiveLevel(Context c, int activeLevel) {
		LevelUtil.activeLevel = activeLevel;
	}

	public static int getActiveLevel() {
		return activeLevel;
	}
}
