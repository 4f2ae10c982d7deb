/*
 * Robolectric test of the logo grid for level 2 with one solved logo: its header counters, the
 * background of solved and open tiles, the extras a tap passes to the guess form, and the counters
 * refreshed when the form reports a right answer.
 */
package logo.quiz.car.game;

import static logo.quiz.car.game.QuizTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import logo.quiz.commons.BrandTO;

@RunWith(RobolectricTestRunner.class)
public class LogosListTest {

	private static String text(LogosListActivity list, int id) {
		return ((TextView) list.findViewById(id)).getText().toString();
	}

	@Test
	public void theGridShowsTheActiveLevelAndATapOpensTheGuessForm() {
		// Position 48 is the first brand of level 2.
		solved(48);
		prefs().edit().putInt("allHints", 1).commit();
		LevelUtil.setActiveLevel(app(), 2);
		LogosListActivity list = Robolectric.buildActivity(LogosListActivity.class).setup().get();

		assertEquals("Level 2", text(list, R.id.levelLabelList));
		assertEquals("1/48", text(list, R.id.completedLogosCounterList));
		// One solved level 2 logo is worth 2 points; two give 4 at the end.
		assertEquals("2", text(list, R.id.completedLogosPointsList));
		assertEquals("1", text(list, R.id.hintsCountList));
		assertEquals("hint", text(list, R.id.hintsLabelList));

		GridView grid = (GridView) list.findViewById(R.id.logosGridView);
		assertEquals(48, grid.getAdapter().getCount());
		ImageView solvedLogo = (ImageView) grid.getAdapter().getView(0, null, grid);
		ImageView openLogo = (ImageView) grid.getAdapter().getView(1, null, grid);
		assertEquals(R.drawable.bg_complete_2, shadowOf(solvedLogo.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.bg_2, shadowOf(openLogo.getBackground()).getCreatedFromResId());

		// Tapping grid index 1 of level 2 opens brand position 48 + 1 = 49 and passes the grid
		// index as position.
		grid.performItemClick(null, 1, 1);
		Intent form = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(LogosFormActivity.class.getName(), form.getComponent().getClassName());
		BrandTO brandTO = (BrandTO) form.getSerializableExtra("brandTO");
		assertEquals("Pagani", brandTO.getbrandName());
		assertEquals(R.drawable.pagani, form.getIntExtra("brandDrawable", 0));
		assertArrayEquals(new String[] { "Pagani" }, form.getStringArrayExtra("brandNames"));
		assertEquals(49, form.getIntExtra("brandPosition", -1));
		assertEquals(1, form.getIntExtra("position", -1));

		// The flags are written before the result arrives, as the form would have saved them, so
		// the refresh counts two solved.
		solved(48, 49);
		shadowOf(list).receiveResult(form, 1, new Intent().putExtra("isCorrect", true));
		assertEquals("2/48", text(list, R.id.completedLogosCounterList));
		assertEquals("4", text(list, R.id.completedLogosPointsList));
	}
}
