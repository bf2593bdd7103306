/*
 * Simulates connecting to a TV: on start it draws a random outcome code, shows a spinner for five
 * seconds, then shows either a failure message with a retry button or a success message with a
 * continue button. getRandomWithExclusion and showOutcome call each other through the shared num
 * field, and retry starts the same cycle again. Continuing opens RenameActivity with request 1001,
 * and its result is passed back to this activity's caller before this screen closes. A banner ad
 * is loaded on creation, falling back from a Facebook banner to an AdMob banner when the first
 * load fails.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.calnevia.tvremotecontrol.Utils.AddOptimization;
import com.calnevia.tvremotecontrol.Utils.CommonUtilities;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Random;

public class ConnectivityActivity extends AppCompatActivity {


    private int val;
    private int num1,random;
    private ImageView okeybtn,okbtn,retrybtn;
    private Random rand;
    private TextView textVIew1;
    private AVLoadingIndicatorView avi;
    /**
     * Decimal string of the last drawn code. The delayed check in showOutcome reads it when it
     * runs, not when it is posted.
     */
    private String num;
    private InterstitialAd interstitialAd;

    /**
     * Codes the draw skips, kept ascending as getRandomWithExclusion needs. With the range 1 to 5
     * the only possible codes are 1, 2 and 4.
     */
    int[] excludedNumbers = {3, 5};
    /**
     * Looks up the views that showOutcome and the button listeners touch, so it must run before
     * the first draw.
     */
    private void bind() {
        textVIew1 = findViewById(R.id.textVIew1);
        avi = findViewById(R.id.avi);
        okbtn=findViewById(R.id.okbtn);
        retrybtn=findViewById(R.id.retrybtn);
        okeybtn=findViewById(R.id.okeybtn);

    }


    /**
     * Shows the spinner and a waiting message, then after 5000 ms maps num to a screen: "1" shows
     * the failure text with only the retry button, and "2" or "4" show the success text with only
     * the continue button. Any other code leaves the buttons as they are, but the spinner is still
     * hidden. Both button listeners are set again on every call, and each set replaces the
     * previous listener.
     */
    private void showOutcome() {
        avi.setVisibility(View.VISIBLE);
        textVIew1.setText("Devise Need Some time to respond,Wait a moment after the action");
        avi.setRotation(90);
        avi.show();

        // The no-argument Handler binds to the calling thread's looper, the main thread here, so
        // the runnable may touch views. Retries during a pending check queue more runnables, and
        // each one shows the latest code.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              if(num.equals("1")){

                textVIew1.setText("");
                textVIew1.setText("Your TV Connection is failed.Please Try again.");
                okbtn.setVisibility(View.GONE);
                retrybtn.setVisibility(View.VISIBLE);
                okeybtn.setVisibility(View.GONE);
            }else if(num.equals("2")){
                textVIew1.setText("");
                textVIew1.setText("Your Connection is successfully done.");
                okbtn.setVisibility(View.GONE);
                retrybtn.setVisibility(View.GONE);
                okeybtn.setVisibility(View.VISIBLE);
            }else if(num.equals("4")){
                textVIew1.setText("");
                textVIew1.setText("Your Connection is successfully done.");
                okbtn.setVisibility(View.GONE);
                retrybtn.setVisibility(View.GONE);
                okeybtn.setVisibility(View.VISIBLE);
            }
                avi.setVisibility(View.INVISIBLE);
            }
        }, 5000);
        retrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draws a fresh outcome. This calls showOutcome again, which restarts the spinner
                // and posts a new delayed check.
                val = getRandomWithExclusion(rand, 1, 5, excludedNumbers);
                // Keeps the failed state, with only retry visible, until the newly posted check
                // replaces it.
                okbtn.setVisibility(View.GONE);
                retrybtn.setVisibility(View.VISIBLE);
                okeybtn.setVisibility(View.GONE);

            }
        });

        // Request code 1001 is matched in onActivityResult, which passes the naming result upward.
        okeybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(ConnectivityActivity.this,RenameActivity.class);
                startActivityForResult(i, 1001);
            }
        });
    }

    /**
     * Returns a value in [start, end] that is not in exclude. As a side effect it stores the value
     * in num and starts showOutcome. exclude must be ascending and inside the range, or results can
     * fall outside it.
     */
    public int getRandomWithExclusion(Random rnd, int start, int end, int... exclude) {
         // Draws from the count of allowed values, then shifts past the exclusions. For 1..5
         // without {3, 5}, nextInt(3) gives 0..2, so random starts at 1, 2 or 3. Values 1 and 2
         // stop at the first excluded value, 3. Value 3 is not below 3, so it becomes 4 and then
         // stops at 5. Each result 1, 2 or 4 has a chance of one in three, so the connection fails
         // about one time in three.
         random = rnd.nextInt(end - start + 1 - exclude.length) + start;


        // shift the value past each excluded number it reaches
        for (int ex : exclude) {
            if(random  < ex) {
                break;
            }
            random++;
        }
        Log.e("num",""+ random);
        num=String.valueOf(random);
        showOutcome();

        return random;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from RenameActivity, even a cancel with no data, goes up as RESULT_OK, with
        // the "finalname" extra when data came back. This screen then closes so its caller
        // receives it.
        if (requestCode == 1001) {
            if (data != null) {
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }

    }

    /**
     * Loads a Facebook banner into adViewContainer. On a load error for this placement it builds
     * an AdMob smart banner instead and swaps it in only after that banner has loaded. Exceptions
     * while setting up either banner are caught and ignored.
     */
    private void BannerAdd() {
        try {
            final RelativeLayout BannerContainer = findViewById(R.id.adViewContainer);
            final AdView adView = new AdView(this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {

                         try {
                            com.google.android.gms.ads.AdView adMobAdView = new com.google.android.gms.ads.AdView(ConnectivityActivity.this);
                            adMobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adMobAdView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                            AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
                            adMobAdView.loadAd(adRequest);
                            adMobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // Clearing the container first keeps only one banner in
                                        // it.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adMobAdView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connectivity);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudience();
        BannerAdd();


        // Views and rand must exist before the first draw, because getRandomWithExclusion calls
        // showOutcome, which touches the views at once.
        bind();
        rand = new Random();
        val = getRandomWithExclusion(rand, 1, 5, excludedNumbers);




    }
}
