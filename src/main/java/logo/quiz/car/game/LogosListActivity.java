/*
 * Shows the active level's logos in a grid fed by an ImageAdapter, with a promotion image, an
 * AdMob banner and a header of level progress and hints. Tapping a cell packs that brand, its art,
 * its accepted answers and its positions into an intent for LogosFormActivity. Whenever that
 * screen returns, refresh rereads the stored progress through ScoreUtil and redraws the grid.
 */
package logo.quiz.car.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.swarmconnect.SwarmActivity;

import logo.quiz.commons.AdserwerCommons;
import logo.quiz.commons.BrandTO;

/**
 * The logo grid of the active level. A tap opens the guess form; the grid and header refresh when
 * it returns.
 */
public class LogosListActivity extends SwarmActivity {
	/**
	 * Shared by the click listener and refresh, so both use the same adapter.
	 */
	ImageAdapter imageAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Turns off the transition animation when this screen opens.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.logos_list);

		Adserwer.setAd((ImageView) findViewById(R.id.myAd1), getApplicationContext());
		((RelativeLayout) findViewById(R.id.logosListAd)).addView(Adserwer.getAdmob(this));

		// Must exist before refresh below calls notifyDataSetChanged on it.
		imageAdapter = new ImageAdapter(this);
		GridView logosGridView = (GridView) findViewById(R.id.logosGridView);
		logosGridView.setAdapter(imageAdapter);
		logosGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				BrandTO brandTO = imageAdapter.getItem(position);
				Intent i = new Intent(getApplicationContext(), LogosFormActivity.class);
				i.putExtra("brandTO", brandTO);
				i.putExtra("brandDrawable", brandTO.getDrawable());
				// Accepted answers come from ScoreUtil by brand position, the display name first.
				i.putExtra("brandNames", ScoreUtil.getBrandNames(brandTO.getBrandPosition()));
				i.putExtra("brandPosition", brandTO.getBrandPosition());
				i.putExtra("position", position);
				// Request code 1 is not checked when the form returns.
				startActivityForResult(i, 1);
			}
		});
		refresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refreshes on every return, whatever the result code, so the header and grid reread the
		// stored progress.
		refresh();
	}

	private void refresh() {
		ScoreUtil.checkLevelCompletedLogos(this, R.id.completedLogosCounterList,
				R.id.completedLogosPointsList, R.id.levelLabelList);
		ScoreUtil.setHintsAndScore(this, R.id.hintsLabelList, R.id.hintsContainerList,
				R.id.hintsCountList);
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * Starts the levels list anew, so its rows show the new progress.
	 */
	public void back(View v) {
		startActivity(new Intent(getApplicationContext(), LevelsActivity.class));
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so this screen is not finished; it stays beneath the new levels
		// list.
		back(null);
	}

	public void promo(View v) {
		startActivity(AdserwerCommons.getPromoIntent(getApplicationContext()));
	}
}
