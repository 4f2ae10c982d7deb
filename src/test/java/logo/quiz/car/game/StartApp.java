/*
 * Builds and starts the launcher activity under Robolectric and prints each visible text in its
 * window. It then draws the window into a bitmap and writes it out as a PNG file.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: opens the launcher, prints the texts it shows and saves
 * a screenshot to target/main-menu.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(LogosQuizActivity.class).setup().get();
		View screen = activity.getWindow().getDecorView();
		System.out.println("Started " + activity.getClass().getSimpleName() + ", showing:");
		printTexts(screen);

		// The bitmap takes the decor view's laid-out size, which setup() has produced by running
		// the activity up to visible.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
			// PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
			// file even when compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/main-menu.png");
	}

	/**
	 * Walks the view tree depth-first. A TextView is printed only when isShown reports it and all
	 * its ancestors visible; buttons extend TextView, so their labels print too, while other
	 * leaves are skipped.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
