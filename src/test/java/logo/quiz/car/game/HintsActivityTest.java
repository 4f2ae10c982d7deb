/*
 * Checks that HintsActivity is declared for the package, as getActivityInfo throws when it is not,
 * and that it opens on the layout holding levelsAgregator with the full-screen flag set.
 */
package logo.quiz.car.game;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintsActivityTest {

	@Test
	public void itIsRegisteredAndOpensFullScreenOnTheLevelsLayout() throws Exception {
		QuizTestSupport.app().getPackageManager().getActivityInfo(
				new ComponentName(QuizTestSupport.app(), HintsActivity.class), 0);
		HintsActivity hints = Robolectric.buildActivity(HintsActivity.class).setup().get();
		assertNotNull(hints.findViewById(R.id.levelsAgregator));
		// A non-zero masked value means the full-screen flag is on.
		assertNotEquals(0, hints.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
