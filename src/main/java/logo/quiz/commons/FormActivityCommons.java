/*
 * Runs the screen where the player types the name of a logo. It reads the brand, its accepted
 * names and its positions from the launching Intent. It then shows either the entry form or the
 * solved view, and ckeck judges each typed answer. Progress lives in the default
 * SharedPreferences, which ckeck, hint and the onResume handler all read and write: guess
 * counters, per-brand first-try flags, the comma-separated COMPLETE_LOGOS string and the shared
 * hint pool under allHints. The hint dialog spends pool hints to reveal the brand's own hints,
 * while back and close return to the caller with the list position as the result code. Subclasses
 * supply ad ids, Tapjoy keys, level state and the hint and completed-logo counts.
 */
package logo.quiz.commons;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.swarmconnect.SwarmActivity;
import com.tapjoy.TapjoyConnect;

import java.util.List;

public abstract class FormActivityCommons extends SwarmActivity implements AdListener {
	/**
	 * Holds this activity so anonymous listeners and handlers can reach it without qualifying
	 * this.
	 */
	Activity myActivity;
	/**
	 * Set to true only by a correct answer in ckeck; back reports it as isCorrect and only then
	 * returns the real list position.
	 */
	boolean complete = false;
	AdView adView;

	/**
	 * One animation object is shared: onCreate and readMore configure it, and onReceiveAd sets its
	 * centre and plays it on the ad container.
	 */
	final FlipAnimator flipAnimator = new FlipAnimator(90, 0, 0, 0);

	Handler adHandler;

	/**
	 * The hint dialog built by hint; while it is non-null, the onResume handler also refreshes its
	 * "You have N hints" line. readMore uses a local variable of the same name, so its dialog is
	 * never stored here.
	 */
	private Dialog dialog = null;
	/**
	 * Stays null until hint has run once; the "no hints" branch checks for that before shaking it.
	 */
	private Button tapjoyOfferButton = null;
	
	public void onCreate(Bundle savedInstanceState){
		// Called before super.onCreate so the activity opens with no transition animation.
		overridePendingTransition(0, 0); 
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.logos_form);
		
		myActivity = this;
		
	    flipAnimator.setDuration(500);
	    flipAnimator.setFillAfter(true);
	    flipAnimator.setInterpolator(new DecelerateInterpolator());		
		
	    AdserwerCommons.setAd((ImageView) findViewById(R.id.myAd2), getApplicationContext(), getAdmobRemoveAdId());

	    // The Intent must carry brandTO; nothing checks it for null before isComplete is called on
	    // it.
	    BrandTO brandTO = (BrandTO)getIntent().getSerializableExtra("brandTO");

		// A brand that is already solved opens straight in the solved state, with the same views
		// shown as after a correct answer in ckeck, but only this path animates the read-more
		// button.
		if(brandTO.isComplete()){
			TextView completeLogoName = (TextView)findViewById(R.id.completeLogoName);
			LinearLayout completeBrandInfos = (LinearLayout) findViewById(R.id.completeBrandInfos);
			completeBrandInfos.setVisibility(View.VISIBLE);
			completeLogoName.setText(brandTO.getbrandName());
			
			if(brandTO.hasWikipediaLink()){
				ImageButton readMoreButton = (ImageButton) findViewById(R.id.readMoreButton);
				readMoreButton.setVisibility(View.VISIBLE);
				rotateView(readMoreButton);
			}
			
			LinearLayout editLogo = (LinearLayout) findViewById(R.id.editLogo);
			editLogo.setVisibility(View.INVISIBLE);
			
			LinearLayout editWinLogo = (LinearLayout) findViewById(R.id.editWinLogo);
			editWinLogo.setVisibility(View.VISIBLE);
			
			((Button)findViewById(R.id.closeButtonId)).requestFocus();
			((TextView)findViewById(R.id.scoreId)).setText("Points: " + brandTO.getLevel());
		} else {
			LinearLayout editLogo = (LinearLayout) findViewById(R.id.editLogo);
			editLogo.setVisibility(View.VISIBLE);
			
			LinearLayout editWinLogo = (LinearLayout) findViewById(R.id.editWinLogo);
			editWinLogo.setVisibility(View.INVISIBLE);
		}
		
		// The label changes with the count, so 1 gives "1 hint" and 0 or 2 give "0 hints" and "2
		// hints".
		int availibleHintsCount = getAvailibleHintsCount(this);
		((TextView)findViewById(R.id.hintsCountForm)).setText(""+availibleHintsCount+" hint"+((availibleHintsCount == 1)? "":"s"));
		((ImageView)findViewById(R.id.imageBrand)).setImageResource(getIntent().getExtras().getInt("brandDrawable"));
		
		RelativeLayout adContainer = (RelativeLayout)myActivity.findViewById(R.id.logosListAd2);
		adContainer.addView(AdserwerCommons.getAdmob(this, getAdmobPubId()));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		final FormActivityCommons commons = this;
        // The Handler is built on the main thread, so handleMessage can touch views directly; it
        // refreshes the form's hint label and, if a hint dialog exists, the pool count from
        // allHints.
        FreeHintsActivityCommons.tapjoyPointToHints(getApplicationContext(), getTapjoyKeys().getAppId(), getTapjoyKeys().getSecret(), new Handler() {
            @Override
            public void handleMessage(Message message) {
        		DeviceUtilCommons.checkInfo(getApplicationContext());
        		
        		TextView hintsCountForm = (TextView)findViewById(R.id.hintsCountForm);
        		hintsCountForm.setText(""+getAvailibleHintsCount(commons)+" hints");
        		if(dialog != null){
        			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        			int allHintsCount = settings.getInt("allHints", 0);
        			TextView hintAllCount = (TextView) dialog.findViewById(R.id.hintsCount);
        			hintAllCount.setText("You have " + allHintsCount + " hint"+((allHintsCount==1)?"":"s"));
        		}
            }
        });
	}
	
	@Override
	protected void onDestroy() {
        // The Tapjoy shutdown event is sent before the activity's own teardown in super.onDestroy.
        TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();

        super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}	
	
	/**
	 * The result code carries the list position when the logo was solved here, and -1 otherwise,
	 * together with the isCorrect extra.
	 */
	public void back(View v){
		Intent in = new Intent();
		in.putExtra("isCorrect", complete);
		
		Integer position = -1;
		if(complete){
			position = (Integer)getIntent().getExtras().get("position"); 
		}
		setResult(position, in);
		finish();
	}
	
	
	/**
	 * Judges the typed name, updates counters and flags in preferences, and on success switches
	 * the layout to the solved view; a wrong answer only gives feedback.
	 */
	public void ckeck(View v){
		EditText editTextLogo = (EditText) findViewById(R.id.editTextLogo);
		// Only the input is trimmed; accepted names are lowercased but not trimmed, so a name with
		// stray spaces never matches.
		String userLogoName = editTextLogo.getText().toString().toLowerCase().trim();
		
		boolean isCorrectAnswer = false;
		String[] brandNames = (String[])getIntent().getExtras().get("brandNames");
		for(String name : brandNames){
			if(userLogoName.equals(name.toLowerCase())){
				isCorrectAnswer = true;
				break;
			}
		}

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        Editor editor = settings.edit();

        // brandPosition indexes COMPLETE_LOGOS and the per-brand keys, while the separate position
        // extra is the caller's list index, saved as complete_position.
        Integer brandPosition = (Integer)getIntent().getExtras().get("brandPosition");  
        
        // update number of tries to guess the logo
        int guessTries = settings.getInt("guessTries", 0);
        editor.putInt("guessTries", guessTries + 1);
        
        // Per-brand first-try flag: 0 means not yet answered, 1 means solved on the first try, and
        // -1 means the first answer was wrong.
        int perfectGuessBrand = settings.getInt("perfectGuessBrand" +brandPosition, 0);
        
        
		if(isCorrectAnswer){
			
	        // Only a first answer counts toward perfectGuess, because a prior miss has already
	        // left the flag at -1.
	        if(perfectGuessBrand == 0){
	        	editor.putInt("perfectGuessBrand" + brandPosition, 1);
	        	int perfectGuess = settings.getInt("perfectGuess", 0);
	        	editor.putInt("perfectGuess", perfectGuess + 1);
	        }
			
			correctSound();
			vibratePositive();
			BrandTO brandTO = (BrandTO)getIntent().getSerializableExtra("brandTO");
			
			// Each entry is a solved flag for one brand; for example "0,0" with brandPosition 1
			// splits to [0,0], becomes [0,1], is rebuilt as "0,1," and is trimmed to "0,1".
			String completeLogosFile = settings.getString("COMPLETE_LOGOS", "0,0");
			
			String[] completeLogos = completeLogosFile.split(",");
			// brandPosition must be below the number of stored entries; the default string has
			// only two.
			completeLogos[brandPosition] = "1";
			StringBuilder newCompleteLogosBuff = new StringBuilder();
			for(String logo : completeLogos){
				newCompleteLogosBuff.append(logo).append(",");	
			}
			
			String newCompleteLogos = newCompleteLogosBuff.toString();
			
			// Drops the trailing comma left by the loop so the stored format stays the same.
			newCompleteLogos = newCompleteLogos.substring(0, newCompleteLogos.length()-1);			
			
	        editor.putString("COMPLETE_LOGOS", newCompleteLogos);				
						
			editor.putInt("complete_position", (Integer)getIntent().getExtras().get("position"));
			// The edits are committed here, before the subclass methods getAvailibleHintsCount and
			// getCompletedLogosCount run below.
			editor.commit();
			complete = true;
			
			InputMethodManager imm = (InputMethodManager)getSystemService(
				      Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard, since the input field is about to be hidden.
			imm.hideSoftInputFromWindow(((TextView)findViewById(R.id.editTextLogo)).getWindowToken(), 0);
			
			TextView completeLogoName = (TextView)findViewById(R.id.completeLogoName);
			LinearLayout completeBrandInfos = (LinearLayout) findViewById(R.id.completeBrandInfos);
			completeBrandInfos.setVisibility(View.VISIBLE);
			completeLogoName.setText(brandTO.getbrandName());
			if(brandTO.hasWikipediaLink()){
				ImageButton readMoreButton = (ImageButton) findViewById(R.id.readMoreButton);
				readMoreButton.setVisibility(View.VISIBLE);
			}
			
			LinearLayout editLogo = (LinearLayout) findViewById(R.id.editLogo);
			editLogo.setVisibility(View.INVISIBLE);
			
			LinearLayout editWinLogo = (LinearLayout) findViewById(R.id.editWinLogo);
			editWinLogo.setVisibility(View.VISIBLE);
			
			((Button)findViewById(R.id.closeButtonId)).requestFocus();
			((TextView)findViewById(R.id.scoreId)).setText("Points: +" + brandTO.getLevel());
			
			TextView hintsCountForm = ((TextView)findViewById(R.id.hintsCountForm));
			hintsCountForm.setText(""+getAvailibleHintsCount(this)+" hints");
			
			// The pool size is read from the snapshot before any grant, so the new value is this
			// count plus one.
			int allHintsCount = settings.getInt("allHints", 0);
			
			// When isLevelUnlocked returns true no hint is granted, and only the label is
			// refreshed.
			boolean isLevelUnlocked = isLevelUnlocked();
			if(!isLevelUnlocked){
				int completeAllLogos = getCompletedLogosCount(myActivity);
				
				// every fourth completed logo grants a hint
				if(completeAllLogos % 4 == 0){
					int hintAdded = 1;
					Toast.makeText(this, "You get new hint!", Toast.LENGTH_LONG).show();
					editor.putInt("allHints", allHintsCount + hintAdded);
					editor.commit();
					((TextView)findViewById(R.id.hintsCountForm)).setText(""+getAvailibleHintsCount(this)+" hints");
				}
			} else {
				((TextView)findViewById(R.id.hintsCountForm)).setText(""+getAvailibleHintsCount(this)+" hints");
			}
		} else {

			// wrong answer
			if(perfectGuessBrand == 0){
				// A miss sets the flag only if it is still 0, so a brand already solved keeps its
				// 1.
				editor.putInt("perfectGuessBrand" + brandPosition, -1);
			}
			
			// Closeness is measured only against the first accepted name.
			String correctLogoName = brandNames[0].toLowerCase();
			
			int score = 0;
			
			// Counts positions where both strings have the same character, up to the shorter
			// length; "adidas" against "adidos" matches at positions 0 to 3 and 5, giving 5.
			for(int i = 0; i < correctLogoName.length(); i++){
				if(i < userLogoName.length()){
					if(correctLogoName.charAt(i) == userLogoName.toLowerCase().charAt(i)){
						score++;
					}
				}
			}
			
			// The threshold uses integer division, so with a 6-letter name the score must be 4 or
			// more; the example's 5 gets "Almost good".
			if(score > correctLogoName.length()/2){
				Toast.makeText(this, "Almost good. Try again!", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
			}
			
			
			wrongSound();
			vibrateNegative();
			
			ImageView imageBrand = (ImageView)findViewById(R.id.imageBrand);
			shakeView(imageBrand);
		} 
		// Commits guessTries and, after a miss, the -1 flag; the correct branch has already
		// committed, so this just writes any remaining edits.
		editor.commit();
	}
	
	private void shakeView(View v){
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); 
		v.startAnimation(shake);		
	}

	private void rotateView(View v){
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotation); 
		v.startAnimation(rotation);		
	}
	
	/**
	 * The SOUND preference defaults to true, so sound plays until it is turned off.
	 */
	private void correctSound() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		if(settings.getBoolean("SOUND", true)==true){
			DeviceUtilCommons.playSound(getApplicationContext() , R.raw.correct);
		}
	} 	
	
	private void vibratePositive() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		if(settings.getBoolean("VIBRATE", true)==true){
			Vibrator vib = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
			// A correct answer gives one 500 ms pulse, unlike the two-pulse pattern for a wrong
			// one.
			vib.vibrate(500);
		}
	}	
	
	/**
	 * Always reports a correct result and needs the position extra; it belongs to the solved view,
	 * whose close button takes focus.
	 */
	public void close(View v){
		Intent in = new Intent();
		in.putExtra("isCorrect", true);

		Integer position = (Integer)getIntent().getExtras().get("position");
		setResult(position, in);
		finish();
	}	
	
	public void promo(View v){
		startActivity(AdserwerCommons.getPromoIntent(getApplicationContext()));
	}
	
	/**
	 * Opens a full-screen dialog with the brand's image, its name and its Wikipedia page, but only
	 * when DeviceUtilCommons.isOnline returns true; otherwise it shows a toast.
	 */
	public void readMore(View v){
		
    	if(DeviceUtilCommons.isOnline(getApplicationContext()) == true){
			final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			dialog.setContentView(R.layout.read_more);
			
			dialog.setCancelable(true);
			dialog.show();
			
			BrandTO brandTO = (BrandTO)getIntent().getSerializableExtra("brandTO");
			
		    // Applies the same duration, fill and interpolator that onCreate already set on the
		    // shared animator.
		    flipAnimator.setDuration(500);
		    flipAnimator.setFillAfter(true);
		    flipAnimator.setInterpolator(new DecelerateInterpolator());
		    
			AdserwerCommons.setAd((ImageView) dialog.findViewById(R.id.myAdReadMore), getApplicationContext(), getAdmobRemoveAdId());
			
			RelativeLayout adContainer = (RelativeLayout)dialog.findViewById(R.id.logosReadMoreAd);
			adContainer.addView(AdserwerCommons.getAdmob(myActivity, getAdmobPubId()));
			
			ImageView brandImageReadMore = (ImageView) dialog.findViewById(R.id.brandImageReadMore);
			brandImageReadMore.setImageResource(brandTO.getDrawable());
			
			TextView brandNameReadMore = (TextView) dialog.findViewById(R.id.brandNameReadMore);
			brandNameReadMore.setText(brandTO.getbrandName());
			
			WebView webBrandInfoReadMore = (WebView) dialog.findViewById(R.id.webBrandInfoReadMore);
			
			webBrandInfoReadMore.getSettings().setJavaScriptEnabled(true);
			
			webBrandInfoReadMore.loadUrl(brandTO.getWikipediaLink());
			
			webBrandInfoReadMore.setWebViewClient(new MyWebViewClient());
			
			ImageView promoButton = (ImageView)  dialog.findViewById(R.id.myAdReadMore);
			
			// Tapping the dialog's ad image opens the same promo Intent as the promo handler.
			promoButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					promo(null);
				}
			});
			
			ImageButton backButton = (ImageButton) dialog.findViewById(R.id.backButton);
			backButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});		
    	} else {
    		Toast.makeText(getApplicationContext(), "You have to be online!", Toast.LENGTH_LONG).show();
    	}
			
	}
	
	/**
	 * Keeps link taps inside the dialog's WebView: the client loads each URL itself and returns
	 * true, so the system does not open another app.
	 */
	private class MyWebViewClient extends WebViewClient {
	    @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
	    }
	}
	
	/**
	 * Builds the hint dialog and stores it in the dialog field. It lists the hints already used
	 * for this brand and wires the buttons that spend a pool hint, share the logo, or close the
	 * dialog.
	 */
	public void hint(View v){
		final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dialog.setTitle("Watch hints");
		
		dialog.setContentView(R.layout.logos_hints);
		
		dialog.setCancelable(true);
		
		final BrandTO brandTO = (BrandTO)getIntent().getSerializableExtra("brandTO");
		
		int allHintsCount = settings.getInt("allHints", 0);
		TextView hintAllCount = (TextView) dialog.findViewById(R.id.hintsCount);
		hintAllCount.setText("You have " + allHintsCount + " hint"+((allHintsCount==1)?"":"s"));
		
		final List<Hint> allHintsForBrand = HintsUtil.getAllHintsForBrand(brandTO, getApplicationContext(), isCategoryHint());
		final int availibleHints = availibleHints(allHintsForBrand);
		final Button buttonShowHint =(Button)dialog.findViewById(R.id.hintButton);
		String hintNumber = "";
		if(availibleHints > 0){
			// Numbers the next hint by its place in the list; with 3 hints and 1 used,
			// availibleHints is 2 and the button reads "Show Hint 2".
			hintNumber = ""+(allHintsForBrand.size() - availibleHints + 1);
		}
		buttonShowHint.setText("Show Hint " + hintNumber);
		// Greys the button when the brand has no unused hints or the shared pool is empty.
		if(availibleHints == 0 ||  allHintsCount == 0){
			disableButton(buttonShowHint);
		}
		
		final LinearLayout hintLayout = (LinearLayout) dialog.findViewById(R.id.hintLayout);
		
		// e numbers the used hints in list order, so they read Hint 1, Hint 2 and so on.
		int e = 0;
		for(final Hint hint : allHintsForBrand){
			if(hint.isUsed()){
				e++;
				// The help text is hidden as soon as any used hint is shown.
				dialog.findViewById(R.id.hintHelp).setVisibility(View.GONE);
				TextView tempTV = new TextView(getApplicationContext());
				tempTV.setTextSize(16);
				tempTV.setPadding(0, 0, 0, 10);
				tempTV.setText(Html.fromHtml("<b>Hint "+ e + ".</b> "+hint.getHint()));
				tempTV.setTextColor(Color.parseColor("#575757"));
				
				// add to linear layout
				hintLayout.addView(tempTV);
			}

		}
		
		ImageButton backButton = (ImageButton) dialog.findViewById(R.id.backButton);
		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
                // Closing runs tapjoyPointToHints without a Handler and calls checkInfo before
                // dismissing the dialog.
                FreeHintsActivityCommons.tapjoyPointToHints(getApplicationContext(), getTapjoyKeys().getAppId(), getTapjoyKeys().getSecret());
               	DeviceUtilCommons.checkInfo(getApplicationContext());
				dialog.dismiss();
			}
		});		
		
		ImageButton backaskOnFbButton = (ImageButton) dialog.findViewById(R.id.askOnFbButton);
		backaskOnFbButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Shares the brand's drawable through an android.resource URI built from the
				// package name and the resource id, with a chooser so the user picks the app.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				Uri brandUri = Uri.parse("android.resource://"
						+ getPackageName() + "/" + brandTO.getDrawable());

				intent.putExtra(Intent.EXTRA_STREAM, brandUri);

				intent.putExtra(Intent.EXTRA_SUBJECT, "Need help in logo quiz game");

				intent.putExtra(Intent.EXTRA_TEXT,
				"Does anyone know this logo? Logo quiz game http://goo.gl/bekzQ");
				startActivity(Intent.createChooser(intent, "Ask on:"));
			}
		});
		
		
		Button hintButton = (Button)dialog.findViewById(R.id.hintButton);
		
		hintButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The pool and hint list are read again on each tap, so earlier taps in the same
				// dialog are taken into account.
				int allHintsCount = settings.getInt("allHints", 0);
				List<Hint> allHintsForBrand = HintsUtil.getAllHintsForBrand(brandTO, getApplicationContext(), isCategoryHint());
				final int availibleHints = availibleHints(allHintsForBrand);
				if(availibleHints == 0){
					Toast.makeText(myActivity.getApplicationContext(), "All hints for this brand have been used", Toast.LENGTH_LONG).show();
					wrongSound();
					vibrateNegative();
					shakeView(v);
				} else if(allHintsCount != 0){
					// Reveals the first unused hint in list order; the break limits each tap to
					// one hint.
					for(Hint hint : allHintsForBrand){
						if(!hint.isUsed()) {
							dialog.findViewById(R.id.hintHelp).setVisibility(View.GONE);
							TextView tempTV = new TextView(getApplicationContext());
							tempTV.setTextColor(Color.parseColor("#575757"));
							tempTV.setTextSize(16);
							tempTV.setPadding(0, 0, 0, 10);
							// The number shown is one more than the hints used before this one,
							// matching the numbering built when the dialog opened.
							tempTV.setText(Html.fromHtml("<b>Hint "+ (usedHints(allHintsForBrand) + 1) + ".</b> "+hint.getHint()));
							
							hintLayout.addView(tempTV);

							Editor editor = settings.edit();
							// Takes one hint from the shared pool and flags this hint as used
							// under a key built from the hint id and brandPosition.
							editor.putInt("allHints", allHintsCount-1);
							editor.putBoolean("isUsedHint" + hint.getId() +"Brand"+ brandTO.getBrandPosition(), true);
							
							editor.commit();
							
							
							int availibleHintsCount = getAvailibleHintsCount(myActivity);
							((TextView)findViewById(R.id.hintsCountForm)).setText(""+availibleHintsCount+" hints");
							
							TextView hintAllCount = (TextView) dialog.findViewById(R.id.hintsCount);
							int count = allHintsCount-1;
							hintAllCount.setText("You have " + count + " hint" +((count==1)?"":"s"));
							
							final Button buttonShowHint =(Button)dialog.findViewById(R.id.hintButton);
							String hintNumber = "";
							// availibleHints still holds the count from before this tap, hence +2;
							// with 3 hints and 2 available before, the next label is "Show Hint
							// 3".
							if(availibleHints > 1){
								hintNumber = ""+(allHintsForBrand.size() - availibleHints + 2);
							}
							buttonShowHint.setText("Show Hint " + hintNumber);
							
							// Greys the button once this brand has no unused hints left or the
							// pool reaches zero.
							if(availibleHints-1 == 0 ||  allHintsCount-1 == 0){
								disableButton(buttonShowHint);
							}
							
							if((availibleHints-1) == 0){
								buttonShowHint.setText("All Hints Used");
							}
							
							break;
								
						}
					}	
				} else {
					Toast.makeText(myActivity.getApplicationContext(), "You have no hints.", Toast.LENGTH_LONG).show();
					// Before hint has created the offer button the field is null, so there is
					// nothing to shake.
					if(tapjoyOfferButton != null){
                        shakeView(tapjoyOfferButton);
					}
				}
			}
		});

		RelativeLayout tapjoyOffers = (RelativeLayout) dialog.findViewById(R.id.tapjoyOffers);

		// A new offer button is built each time the dialog opens, and the field always points to
		// the latest one.
		tapjoyOfferButton = FreeHintsActivityCommons.getTapjoyOfferButton(this, getTapjoyKeys());
		tapjoyOffers.addView(tapjoyOfferButton);


		dialog.show();
	}

	/**
	 * Passed to HintsUtil.getAllHintsForBrand; subclasses may override it to return false.
	 */
	protected boolean isCategoryHint(){
		return true;
	}



	/**
	 * Returns null here; onResume and the hint dialog's back button call getAppId and getSecret on
	 * the result, and hint passes it to getTapjoyOfferButton.
	 */
	protected TapjoyKeys getTapjoyKeys(){
		return null;
	}
		
	protected abstract void checkLevelCompletedLogos(Activity activity, int completedLogosCounterId, int completedLogosPointsId, int levelLabelId);
	/**
	 * Supplies the number shown on the form's hint label after each change.
	 */
	protected abstract int getAvailibleHintsCount(Activity activity);
	/**
	 * Decides in ckeck whether a correct answer can earn a bonus hint.
	 */
	protected abstract boolean isLevelUnlocked();
	/**
	 * Its result feeds the rule in ckeck that grants a hint when the count is a multiple of 4.
	 */
	protected abstract int getCompletedLogosCount(Activity activity);
	
	/**
	 * Greys the button out. It stays clickable, so a tap still tells why no hint is shown.
	 */
	private void disableButton(Button buttonShowHint){
		buttonShowHint.setTextColor(Color.GRAY);
	}	
	
	/**
	 * The pattern waits 0 ms, vibrates 150 ms, pauses 100 ms and vibrates 150 ms; -1 plays it once
	 * without repeating.
	 */
	private void vibrateNegative() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(settings.getBoolean("VIBRATE", true)==true){
			Vibrator vib = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
			long[] pattern = {0, 150, 100, 150 };
			vib.vibrate(pattern, -1);		
		}
	}	
	
	private void wrongSound() {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(settings.getBoolean("SOUND", true)==true){
			DeviceUtilCommons.playSound(getApplicationContext() , R.raw.wrong);
		}
	}	
	
	/**
	 * Counts the hints not yet used; hint compares it with 0 to disable the button or report that
	 * all hints are used.
	 */
	private int availibleHints(List<Hint> allHintsForBrand){
		int availibleHints = 0;
		for(Hint hint : allHintsForBrand){
			if(!hint.isUsed()){
				availibleHints++;
			}
		}
		return availibleHints;
	}
	
	/**
	 * Counts the used hints, which gives the number for the next hint label.
	 */
	private int usedHints(List<Hint> allHintsForBrand){
		int usedHints = 0;
		for(Hint hint : allHintsForBrand){
			if(hint.isUsed()){
				usedHints++;
			}
		}
		return usedHints;
	}	
	
	/**
	 * Of the AdListener callbacks, only onReceiveAd has a body.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.logosListAd2);
		 
	    // Puts the animation's centre at half the device width before playing it on the ad
	    // container.
	    flipAnimator.setmCenterX(DeviceUtilCommons.getDeviceSize(getApplicationContext()).x/2);
		layout.startAnimation(flipAnimator);		
	}
	
	/**
	 * Both ids are passed to AdserwerCommons, once for the form and once for the read-more dialog.
	 */
	protected abstract String getAdmobPubId();
	protected abstract String getAdmobRemoveAdId();
	
}
