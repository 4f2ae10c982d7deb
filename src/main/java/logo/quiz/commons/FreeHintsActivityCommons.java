/*
 * Builds the free-hints screen, where the player earns hints and the running total is kept under
 * the "allHints" key in default shared preferences. onCreate sets up a full-screen layout and
 * shows a ChartBoost interstitial; a click on that interstitial adds one hint. onResume rebuilds
 * the list of offers each time: an optional Tapjoy offer wall, the app's own install ads, a rate
 * banner and a Facebook like banner. Rate and like clicks add hints once, guarded by preference
 * flags, and Tapjoy point gains are turned into hints by tapjoyPointToHints. Subclasses supply the
 * ad keys, the store and Facebook identifiers and the back action.
 */
package logo.quiz.commons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.swarmconnect.SwarmActivity;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

import java.util.List;

public abstract class FreeHintsActivityCommons extends SwarmActivity implements AdListener {

    /**
     * Static, so once a Tapjoy connect attempt throws, the Tapjoy button stays hidden in every
     * instance of this screen for the rest of the process.
     */
    private static boolean isTapjoyEnable = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the screen opens with no transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.free_hints);
        // chartboost
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final ChartBoost cb = ChartBoost.getSharedChartBoost(FreeHintsActivityCommons.this);
        cb.setAppId(getChartBoostAppId());
        cb.setAppSignature(getChartBoostSignature());
        // Each click on the interstitial adds one hint and sets the "1hint" flag; repeated clicks
        // keep adding hints.
        cb.setDelegate(new ChartBoostDelegate() {
            @Override
            public void didClickInterstitial(View interstitialView) {
                final Editor editor = settings.edit();
                int allHints = settings.getInt("allHints", 0);
                editor.putBoolean("1hint", true);
                editor.putInt("allHints", allHints + 1);
                editor.commit();
            }
        });
        cb.install();
        cb.showInterstitial();
    }

    protected abstract String getChartBoostAppId();

    protected abstract String getChartBoostSignature();

    protected abstract String getFacebookProfileId();

    protected abstract String getGooglePlayUrl();

    /**
     * Uses a default handler that only runs DeviceUtilCommons.checkInfo on the given context when
     * points are gained.
     */
    public static void tapjoyPointToHints(final Context context, final String apiKey, final String secretKey) {
        tapjoyPointToHints(context, apiKey, secretKey, null);
    }

    public static void tapjoyPointToHints(final Context context, final String apiKey, final String secretKey,
        Handler tempHandler) {
        // A caller-supplied handler replaces the default, so a screen can also refresh its own
        // views after a gain.
        final Handler mHandler = tempHandler == null ? new Handler() {
            @Override
            public void handleMessage(Message msg) {
                DeviceUtilCommons.checkInfo(context);
            }
        } : tempHandler;
        try {
            TapjoyConnect.requestTapjoyConnect(context, apiKey, secretKey);
            // The points callback arrives asynchronously; failures are ignored and leave the
            // stored points unchanged.
            TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
                @Override
                public void getUpdatePointsFailed(String error) {
                }

                @Override
                public void getUpdatePoints(String currencyName, int pkt) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                    Editor editor = settings.edit();
                    // Stores the last seen Tapjoy balance, with -1 meaning none has been stored
                    // yet.
                    int tapPoints = settings.getInt("tapjoyHints", -1);
                    // The first report only records a baseline and awards nothing, so points
                    // earned before that point never become hints.
                    if (tapPoints == -1) { // first
                        editor.putInt("tapjoyHints", pkt);
                        editor.commit();
                    } else {
                        // Only the increase becomes hints: with 10 stored and 15 reported, 5 hints
                        // are added, 15 is stored and the "info" message is saved before the
                        // handler is notified. A balance that falls or stays the same changes
                        // nothing.
                        int tapNewPoints = pkt - tapPoints;
                        if (tapNewPoints > 0) {
                            editor.putInt("allHints", settings.getInt("allHints", 0) + tapNewPoints);
                            editor.putInt("tapjoyHints", pkt);
                            editor.putString("info", "You get " + tapNewPoints + " new hints for app install!");
                            editor.commit();
                            mHandler.sendMessage(new Message());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure to connect or query disables the Tapjoy offer for later onResume calls.
            isTapjoyEnable = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception is swallowed, so destruction always reaches super.onDestroy.
        try {
            TapjoyConnect.getTapjoyConnectInstance().sendShutDownEvent();
        } catch (Exception e) {
            // ignore
        }

        super.onDestroy();
    }

    /**
     * Returns null here, which turns off every Tapjoy feature in this class; subclasses override
     * it to enable them.
     */
    protected TapjoyKeys getTapjoyKeys() {
        return null;
    }

    private void refreshHints() {
        int allHints = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("allHints", 0);
        TextView hintAllCount = (TextView) findViewById(R.id.yourHintsInfo);
        // Picks the singular form only for exactly one hint, e.g. "You have 1 hint" but "You have
        // 0 hints".
        hintAllCount.setText("You have " + allHints + " hint" + (allHints == 1 ? "" : "s"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        final Context context = getApplicationContext();
        //tapjoy

        if (getTapjoyKeys() != null) {
            // The handler here also refreshes the hint count on screen after new Tapjoy points are
            // credited.
            tapjoyPointToHints(getApplicationContext(), getTapjoyKeys().getAppId(), getTapjoyKeys().getSecret(),
                    new Handler () {
                        @Override
                        public void handleMessage(Message msg) {
                            DeviceUtilCommons.checkInfo(getApplicationContext());
                            refreshHints();
                        }
                    });
        }

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        ChartBoost.getSharedChartBoost(FreeHintsActivityCommons.this);
        LinearLayout freeHintsContainer = (LinearLayout) findViewById(R.id.freeHintsContainer);
        // onResume runs each time the screen comes back, so the list is cleared first and rebuilt
        // without duplicate entries.
        freeHintsContainer.removeAllViews();

        // Counts the offers that can still pay hints; it is compared with the stored count at the
        // end to spot new offers.
        int count = 0;

       if(isTapjoyEnable) {
           // tapjoy button
           if (getTapjoyKeys() != null) {
               freeHintsContainer.addView(getHintText("free", " by install and run other apps"));
               freeHintsContainer.addView(getTapjoyOfferButton(this, getTapjoyKeys()));
           }
       }

        // my offers
        List<MyAdCommons> myAdsCollection = AdserwerCommons.getActiveAds(getApplicationContext(), getRemoveAdId());
        // The "5 hints" header is shown whenever any ads are active, even if every one has already
        // been claimed.
        if (myAdsCollection.size() > 0) {
            freeHintsContainer.addView(getHintText("5", " by installing other logo quiz"));
        }
        for (MyAdCommons myAds : myAdsCollection) {
            // An install ad is listed only while its id flag in preferences is unset;
            // freeHintsClick never sets that flag for install ads.
            if (!settings.getBoolean(myAds.getAdId(), false)) {
                promoAd(freeHintsContainer, myAds, 5, true);
                count++;
            }
        }

        refreshHints();

        // space
        LinearLayout spaceLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) DeviceUtilCommons
                .dip(10, this), 1);
        spaceLayout.setLayoutParams(params);

        freeHintsContainer.addView(spaceLayout);

        // rate
        MyAdCommons myAds = new MyAdCommons(R.drawable.rate_logo_quiz, "ad999", getGooglePlayUrl());
        if (!settings.getBoolean(myAds.getAdId(), false)) {
            freeHintsContainer.addView(getHintText("3", " by rate Logo Quiz"));
            promoAd(freeHintsContainer, myAds, 3, false);
            count++;
        }
        // like us
        ImageView rateAdView = new ImageView(this);
        int rateAdViewWidth = (int) DeviceUtilCommons.dip(164, this);
        int rateAdViewHeight = (int) DeviceUtilCommons.dip(62, this);
        FrameLayout.LayoutParams rateAdViewParams = new FrameLayout.LayoutParams(rateAdViewWidth, rateAdViewHeight, 1);
        rateAdView.setLayoutParams(rateAdViewParams);
        rateAdView.setPadding(0, 0, 0, 0);
        BitmapFactory.Options bmpFactory1 = new BitmapFactory.Options();
        bmpFactory1.inScaled = false;
        // The like banner is always shown, but its image switches to the used version once
        // "like_on_fb" is set, and only the unused state counts as an open offer.
        if (!settings.getBoolean("like_on_fb", false)) {
            rateAdView.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.like_us_on_fb, bmpFactory1));
            count++;
        } else {
            rateAdView.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                    R.drawable.like_us_used, bmpFactory1));
        }
        rateAdView.setClickable(true);
        rateAdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Needs a connection; the 3 hints are added only on the first click, while later
                // clicks just open the Facebook page again.
                if (DeviceUtilCommons.isOnline(context)) {
                    if (!settings.getBoolean("like_on_fb", false)) {
                        Editor editor = settings.edit();
                        editor.putBoolean("like_on_fb", true);
                        editor.putInt("allHints", settings.getInt("allHints", 0) + 3);
                        editor.commit();
                    }
                    like(null);
                } else {
                    Toast.makeText(getApplicationContext(), "You have to be online", Toast.LENGTH_LONG).show();
                }
            }
        });
        freeHintsContainer.addView(rateAdView);

        if (freeHintsContainer.getChildCount() == 0) {
            TextView text = new TextView(this);
            text.setText("At this moment there are no free hints.");
            freeHintsContainer.addView(text);
        }

        // sprawdzanie czy są nowe ads
        int lastAdsCount = settings.getInt("lastActiveAdsCount", -1);
        Editor editor = settings.edit();
        // The first visit stores a baseline without any message; after that, any change in the
        // count, up or down, shows the congratulation toast and stores the new count.
        if (lastAdsCount == -1) {
            editor.putInt("lastActiveAdsCount", count);
        } else if (lastAdsCount != count) {
            Toast.makeText(this, "Congratulations! You get new hints.", Toast.LENGTH_LONG).show();
            editor.putInt("lastActiveAdsCount", count);
            refreshHints();
        }

        editor.commit();
    }

    public abstract void back(View v);

    /**
     * Static so other screens can also show the offer wall button; it inflates the button and sets
     * margins of 20 dp on the sides and bottom.
     */
    public static Button getTapjoyOfferButton(final Activity activity, final TapjoyKeys tapjoyKeys) {
        final Context context = activity.getApplicationContext();
        Button tapjoyOfferBtn = (Button) activity.getLayoutInflater().inflate(R.layout.tapjoy_offers_button, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT, 1);
        params.setMargins((int) DeviceUtilCommons.dip(20, context), (int) DeviceUtilCommons.dip(0, context),
                (int) DeviceUtilCommons.dip(20, context), (int) DeviceUtilCommons.dip(20, context));
        tapjoyOfferBtn.setLayoutParams(params);
        tapjoyOfferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceUtilCommons.isOnline(context)) {
                    // Connects again on every click with the given keys before opening the offer
                    // wall, so it does not depend on an earlier connect.
                    TapjoyConnect.requestTapjoyConnect(context, tapjoyKeys.getAppId(), tapjoyKeys.getSecret());
                    TapjoyConnect.getTapjoyConnectInstance().showOffers();
                } else {
                    Toast.makeText(context, "You have to be online", Toast.LENGTH_LONG).show();
                }
            }
        });
        return tapjoyOfferBtn;
    }

    public void like(View v) {
        Intent tintent;
        // Check if the Facebook app is installed.
        try {
            // getPackageInfo throws when the Facebook app is not installed, which makes the catch
            // fall back to the web profile page.
            this.getApplicationContext().getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            // Uses facebook app
            tintent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/"
                    + getFacebookProfileId()));
        } catch (Exception e) {
            // default to web browser
            tintent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/pages/profile/"
                    + getFacebookProfileId()));
        }
        // NO_HISTORY keeps the external page off the back stack; NEW_TASK is needed because like
        // is also called from a click listener.
        tintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        tintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(tintent);
    }

    public void rate(View v) {
        FlurryAgent.onEvent("Rate app");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the store page for this app's own package name and logs the event to Flurry first.
        intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * Builds one header row as "Get", a hints-styled button showing the count, and the
     * description, e.g. "Get 5 hints by installing other logo quiz".
     */
    private LinearLayout getHintText(String hintCount, String description) {
        LinearLayout layout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT, 1);
        params.setMargins((int) DeviceUtilCommons.dip(5, getApplicationContext()), (int) DeviceUtilCommons.dip(10,
                getApplicationContext()), (int) DeviceUtilCommons.dip(5, getApplicationContext()),
                (int) DeviceUtilCommons.dip(15, getApplicationContext()));
        layout.setLayoutParams(params);

        TextView text1 = new TextView(this);
        text1.setText("Get ");
        text1.setTextAppearance(getApplicationContext(), R.style.hintsTextStyleCommons);
        layout.addView(text1);

        Button hintsButton = (Button) getLayoutInflater().inflate(R.layout.hints_button, null);
        hintsButton.setText(hintCount + " hints");
        // The button in the header only displays the count; its click does nothing.
        hintsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        layout.addView(hintsButton);
        TextView text2 = new TextView(this);
        text2.setText(description);
        text2.setTextAppearance(getApplicationContext(), R.style.hintsTextStyleCommons);
        layout.addView(text2);

        return layout;
    }

    /**
     * Adds a 320 by 50 dp banner that sends clicks to freeHintsClick, followed by a 15 dp spacer.
     */
    private void promoAd(LinearLayout freeHintsLayout, final MyAdCommons ad, final int hintCountPromo,
            final boolean isInstallApp) {
        ImageView rateAdView = new ImageView(this);
        int rateAdViewWidth = (int) DeviceUtilCommons.dip(320, this);
        int rateAdViewHeight = (int) DeviceUtilCommons.dip(50, this);
        FrameLayout.LayoutParams rateAdViewParams = new FrameLayout.LayoutParams(rateAdViewWidth, rateAdViewHeight, 1);
        rateAdView.setLayoutParams(rateAdViewParams);
        rateAdView.setPadding(0, 0, 0, 0);
        BitmapFactory.Options bmpFactory2 = new BitmapFactory.Options();
        // inScaled false decodes the image at its stored pixel size instead of scaling it for
        // screen density.
        bmpFactory2.inScaled = false;
        rateAdView
                .setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(), ad
                        .getImageResource(), bmpFactory2));
        rateAdView.setClickable(true);
        rateAdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                freeHintsClick(ad, hintCountPromo, isInstallApp);
            }
        });
        freeHintsLayout.addView(rateAdView);
        LinearLayout spaceLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) DeviceUtilCommons
                .dip(15, this), 1);
        spaceLayout.setLayoutParams(params);
        freeHintsLayout.addView(spaceLayout);
    }

    /**
     * With no connection it only shows a toast and awards nothing.
     */
    private void freeHintsClick(MyAdCommons ad, int hintCountPromo, boolean isInstallApp) {
        if (DeviceUtilCommons.isOnline(getApplicationContext())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(ad.getAdUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Only non-install offers, such as rating, pay immediately: the ad id is flagged so
            // the banner is not shown on the next rebuild, and hintCountPromo is added to the
            // total.
            if (!isInstallApp) {
                final SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                Editor editor = settings.edit();
                editor.putBoolean(ad.getAdId(), true);
                editor.putInt("allHints", settings.getInt("allHints", 0) + hintCountPromo);
                editor.commit();
            }
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "You have to be online", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public abstract void onReceiveAd(Ad ad);

    @Override
    public void onDismissScreen(Ad arg0) {
    }

    @Override
    public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
    }

    @Override
    public void onLeaveApplication(Ad arg0) {
    }

    @Override
    public void onPresentScreen(Ad arg0) {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the Flurry analytics session for this activity when it stops.
        FlurryAgent.onEndSession(this);
    }

    protected abstract String getAdmobPubId();

    public abstract String getRemoveAdId();

    protected abstract String getAdmobRemoveAdId();

    public void promo(View view) {
        startActivity(AdserwerCommons.getPromoIntent(getApplicationContext()));
    }
}
