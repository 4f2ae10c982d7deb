/*
 * Statistics screen base that opens the promo intent from a button click.
 */
package logo.quiz.commons;

import android.view.View;

import com.swarmconnect.SwarmActivity;

public class StatisticsActivityCommons extends SwarmActivity {
	
	public void promo(View view) {
	    startActivity(AdserwerCommons.getPromoIntent(getApplicationContext()));
	}
}
