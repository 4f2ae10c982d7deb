/*
 * Supplies the shared image grid with the brands of the level that LevelUtil currently marks
 * active.
 */
package logo.quiz.car.game;

import android.content.Context;

import logo.quiz.commons.BrandTO;
import logo.quiz.commons.ImageAdapterCommons;

public class ImageAdapter extends ImageAdapterCommons {

	public ImageAdapter(Context c) {
		super(c);
	}

	@Override
	protected BrandTO[] getActiveLevelBrands() {
		// Reads the static active level at call time, so a level chosen in LevelsActivity decides
		// which brands are shown.
		int activeLevel = LevelUtil.getActiveLevel();
		return ScoreUtil.getBrands(mContext, activeLevel);
	}
}
