/*
 * Shows a TV remote screen whose buttons only change their own images and give haptic feedback; no
 * code here sends a command anywhere. onCreate loads the layout, starts the ad SDKs, requests a
 * banner, binds every view and then attaches one listener per button. Each listener vibrates for
 * 100 ms only when both string flags hold "1": vibeID, which onResume derives from
 * SettingsActivity.vibrateBtnID, and onoffID, which the power button toggles. The settings button
 * opens SettingsActivity with request code 1005. Its reply either closes this screen with the same
 * result or stores finalname, which the back path hands on to whoever started this activity.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

/**
 * Holds all remote state in instance fields, so the on/off and vibration flags start again at
 * their defaults whenever a new instance is created.
 */
public class RemoteActivity extends AppCompatActivity {


    /**
     * Every view field stays null until bind() runs in onCreate, so no listener may be attached
     * before that call.
     */
    private ImageView on_off_btn;
    private ImageView home_btn;
    private ImageView one_btn;
    private ImageView two_btn;
    private ImageView three_btn;
    private ImageView four_btn;
    private ImageView five_btn;
    private ImageView six_btn;
    private ImageView seven_btn;
    private ImageView eight_btn;
    private ImageView nine_btn;
    private ImageView av_btn;
    private ImageView back_btn;
    private ImageView zero_btn;
    private ImageView setting_btn;
    /**
     * One image shared by the five d-pad buttons; each button swaps it to its own pressed image on
     * touch down and restores ok_1 on release.
     */
    private ImageView okImageView;
    /**
     * Shared display images: channel up and down both draw into chanel_view, and volume up and
     * down both draw into volume_view.
     */
    private ImageView chanel_view;
    private ImageView volume_view;
    private ImageView chanel_up;
    private ImageView chanel_down;
    private ImageView volume_up;
    private ImageView up_Btn;
    private ImageView down_Btn;
    private ImageView left_Btn;
    private ImageView right_Btn;
    private ImageView ok_Btn;
    private ImageView volume_down;
    /**
     * Filled only by a RESULT_OK reply from the settings screen; onBackPressed passes it on when
     * it is not null or empty.
     */
    private String finalname;

    /**
     * Power state as a string, "0" for off and "1" for on; every button vibrates only while this
     * is "1", so at start no button vibrates until the power button is pressed.
     */
    private String onoffID = "0";
    /**
     * Vibration switch read by every listener, "1" to vibrate and "0" for silence; onResume
     * overwrites it from the settings value before the user can touch anything.
     */
    private String vibeID = "1";   /**  Default = Vibrate    */
    /**
     * Fetched in onCreate before any listener is attached, since every press with both flags at
     * "1" calls vibrate(100) on it.
     */
    private Vibrator vibe;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;


    /**
     * Looks up each button and display image in the inflated layout. It must run after
     * setContentView, or findViewById finds nothing and each field stays null, and before any
     * listener is attached, or setting the listener throws.
     */
    private void bind() {

        on_off_btn = findViewById(R.id.on_off_btn);
        home_btn = findViewById(R.id.home_btn);
        one_btn = findViewById(R.id.one_btn);
        two_btn = findViewById(R.id.two_btn);
        three_btn = findViewById(R.id.three_btn);
        four_btn = findViewById(R.id.four_btn);
        five_btn = findViewById(R.id.five_btn);
        six_btn = findViewById(R.id.six_btn);
        seven_btn = findViewById(R.id.seven_btn);
        eight_btn = findViewById(R.id.eight_btn);
        nine_btn = findViewById(R.id.nine_btn);
        back_btn = findViewById(R.id.back_btn);
        zero_btn = findViewById(R.id.zero_btn);
        setting_btn = findViewById(R.id.setting_btn);
        chanel_up = findViewById(R.id.chanel_up);
        chanel_down = findViewById(R.id.chanel_down);
        volume_up = findViewById(R.id.volume_up);
        volume_down = findViewById(R.id.volume_down);
        chanel_view = findViewById(R.id.chanel_view);
        volume_view = findViewById(R.id.volume_view);
        okImageView = findViewById(R.id.okImageView);
        up_Btn = findViewById(R.id.up_Btn);
        down_Btn = findViewById(R.id.down_Btn);
        left_Btn = findViewById(R.id.left_Btn);
        right_Btn = findViewById(R.id.right_Btn);
        ok_Btn = findViewById(R.id.ok_Btn);
        av_btn = findViewById(R.id.av_btn);


    }

    /**
     * Handles the reply from SettingsActivity, which setting_btn opens with request code 1005. Two
     * cases are chosen: a result code of 1005 is passed straight up to this activity's caller, and
     * RESULT_OK only records finalname; any other result, including a cancel, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: settings finishes with code 1005 and an intent; this screen sets result 1005
        // with that same intent and closes, so the reply reaches the activity that opened this
        // one.
        if (resultCode == 1005 && requestCode == 1005){
            // setResult(int, Intent) is used only when there is an intent to pass; otherwise only
            // the code goes back.
            if (data != null)
                setResult(1005, data);
            else
                setResult(1005);
            // setResult must come before finish(), or the caller gets the default result instead
            // of 1005.
            finish();
        }else if (resultCode == RESULT_OK && requestCode == 1005){
            // A RESULT_OK reply without data keeps any finalname stored earlier rather than
            // clearing it.
            if (data!=null)
                finalname = data.getStringExtra("finalname");
        }
    }

    /**
     * Closes the screen without calling super. The result is set only when finalname has text;
     * with null or "" nothing is set, so the caller gets the platform default, RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        // TextUtils.isEmpty covers both null and "", so an empty name is never sent back.
        if (!TextUtils.isEmpty(finalname)) {
            Intent intent = new Intent();
            intent.putExtra("finalname", finalname);
            setResult(RESULT_OK, intent);
        }
        finish();

    }

    /**
     * Requests a Facebook banner for the BG_BANNER_ON_HOME placement. If that request reports an
     * error for this placement, an AdMob smart banner is requested instead, and it replaces
     * whatever adViewContainer holds once it loads. Any exception on either path is caught and
     * dropped, so a failure leaves the container empty and onCreate carries on.
     */
    private void BannerAdd() {
        try {
            // Declared final so the anonymous listeners below can reach the container when their
            // callbacks fire later.
            final RelativeLayout BannerContainer = findViewById(R.id.adViewContainer);
            final AdView adView = new AdView(this, CommonUtilities.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // The fallback runs only when the failing ad is this placement; an error for
                    // any other placement id is ignored.
                    if (ad.getPlacementId().equals(CommonUtilities.BG_BANNER_ON_HOME)) {

                        try {

                            // This local shadows the Facebook adView of the outer method, so
                            // inside this block adView means the AdMob view.
                            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(RemoteActivity.this);
                            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);

                            // The builder marks CommonUtilities.TestDeviceID as a test device, so
                            // that device is served test ads.
                            AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice(CommonUtilities.TestDeviceID)
                                    .build();

                            adView.loadAd(adRequest);

                            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();

                                    try {
                                        // Clearing first makes the AdMob banner the only child of
                                        // the container, whatever was added before.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView);
                                    } catch (Exception e) {
                                        // A failure to add the view is printed and swallowed, so
                                        // the screen stays usable without a banner.
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception ignored) {
                        }

                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // On success the Facebook view is added without clearing the container first.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

            });
            // The request starts only here, after the listener is set, so every callback reaches
            // the code above.
            adView.loadAd();

        } catch (Exception ignored) {
        }
    }

    /**
     * The order matters: layout first, then the SDKs and ads, then the vibrator, bind() and the
     * listeners that use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote);

        // The Facebook SDK is started before the event logger and before the test device is added,
        // since both use it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        // A new AddOptimization is made with this activity before the static loadADAudience()
        // call; the instance itself is not kept in any field.
        new AddOptimization(RemoteActivity.this);

        AddOptimization.loadADAudience();
        BannerAdd();

        // Must be set before any listener can fire; each vibrate call goes through this field.
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        /** Bind All Widgets  */

        bind();

                /** Onclick Functions */

        on_off_btn.setOnClickListener(new View.OnClickListener() {
            // Toggles power. Off to on shows on_btn, sets onoffID to "1" and vibrates if vibeID is
            // "1"; on to off shows off_btn, sets "0" and never vibrates. Example: vibeID "1",
            // onoffID "0": a tap shows on_btn and vibrates for 100 ms, and a second tap shows
            // off_btn with no vibration.
            @Override
            public void onClick(View v) {
                if (onoffID.equals("0")) {
                    on_off_btn.setImageResource(R.drawable.on_btn);
                    onoffID = "1";
                    if (vibeID.equals("0")){}
                    else if (vibeID.equals("1")){
                        // onoffID was set to "1" two lines above, so this check always passes
                        // here.
                        if (onoffID.equals("1")){
                            vibe.vibrate(100);
                        }
                    }
                } else if (onoffID.equals("1")){
                    on_off_btn.setImageResource(R.drawable.off_btn);
                    onoffID = "0";
                }
            }
        });

        // Opens DefaultActivity on top of this one; this screen is not finished and is still there
        // when the user comes back.
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same vibration check appears in every button: vibrate only when vibeID is
                // "1" and onoffID is "1". Example: vibeID "1" with onoffID "0" gives no vibration,
                // and vibeID "0" never vibrates.
                if (vibeID.equals("0")){}
                else if (vibeID.equals("1")){
                    if (onoffID.equals("1")){
                        vibe.vibrate(100);
                    }
                }

                Intent homeIntent = new Intent(RemoteActivity.this, DefaultActivity.class);
                startActivity(homeIntent);

            }
        });


        // Press-and-release listener used by most buttons: ACTION_DOWN shows the pressed image and
        // may vibrate, and ACTION_UP shows the released image. Returning true for DOWN keeps the
        // later UP event coming to this view; any other action, such as ACTION_MOVE or
        // ACTION_CANCEL, returns false and leaves the current image in place.
        av_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // av3 is the pressed image and av4 the released one; the button never
                        // returns to the layout's first image unless the layout itself already
                        // uses av4.
                        av_btn.setImageResource(R.drawable.av3);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }

                        return  true;
                    case MotionEvent.ACTION_UP:
                        av_btn.setImageResource(R.drawable.av4);

                        return  true;
                }
                return false;
            }
        });


        // Digit buttons follow one rule: btn_N_2 on press and btn_N_1 on release. The change is
        // only visual plus vibration; no digit value is stored anywhere.
        one_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // getAction() is compared directly with DOWN and UP; with a second finger down the
                // combined action value matches neither case and falls through to false.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        one_btn.setImageResource(R.drawable.btn_1_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        one_btn.setImageResource(R.drawable.btn_1_1);
                        return  true;
                }
                return false;
            }
        });

        // Same pattern with the btn_2 pair; the image changes only on this button's own view.
        two_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        two_btn.setImageResource(R.drawable.btn_2_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        two_btn.setImageResource(R.drawable.btn_2_1);
                        return  true;
                }
                return false;
            }
        });

        three_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        three_btn.setImageResource(R.drawable.btn_3_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        three_btn.setImageResource(R.drawable.btn_3_1);
                        return  true;
                }
                return false;
            }
        });

        four_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        four_btn.setImageResource(R.drawable.btn_4_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        four_btn.setImageResource(R.drawable.btn_4_1);
                        return  true;
                }
                return false;
            }
        });

        // Same pattern with the btn_5 pair.
        five_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        five_btn.setImageResource(R.drawable.btn_5_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        five_btn.setImageResource(R.drawable.btn_5_1);
                        return  true;
                }
                return false;
            }
        });

        six_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        six_btn.setImageResource(R.drawable.btn_6_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        six_btn.setImageResource(R.drawable.btn_6_1);
                        return  true;
                }
                return false;
            }
        });

        seven_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        seven_btn.setImageResource(R.drawable.btn_7_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        seven_btn.setImageResource(R.drawable.btn_7_1);
                        return  true;
                }
                return false;
            }
        });

        eight_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        eight_btn.setImageResource(R.drawable.btn_8_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        eight_btn.setImageResource(R.drawable.btn_8_1);
                        return  true;
                }
                return false;
            }
        });

        // Same pattern with the btn_9 pair.
        nine_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        nine_btn.setImageResource(R.drawable.btn_9_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        nine_btn.setImageResource(R.drawable.btn_9_1);
                        return  true;
                }
                return false;
            }
        });

        // Same pattern with the btn_0 pair.
        zero_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        zero_btn.setImageResource(R.drawable.btn_0_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        zero_btn.setImageResource(R.drawable.btn_0_1);
                        return  true;
                }
                return false;
            }
        });

        // Calls onBackPressed() rather than finish(), so this button returns finalname exactly as
        // the system back key does.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibeID.equals("0")) {
                } else if (vibeID.equals("1")) {
                    if (onoffID.equals("1")) {
                        vibe.vibrate(100);
                    }
                }
                onBackPressed();


            }
        });

        // Request code 1005 must match the checks in onActivityResult, or the settings reply is
        // ignored.
        setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibeID.equals("0")) {
                } else if (vibeID.equals("1")) {
                    if (onoffID.equals("1")) {
                        vibe.vibrate(100);
                    }
                }
                final Intent settingIntent = new Intent(RemoteActivity.this, SettingsActivity.class);
                startActivityForResult(settingIntent, 1005);
            }
        });

        // Channel up and down share chanel_view: up shows channel_1 and down shows channel_2, and
        // both restore channel on release.
        chanel_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        chanel_view.setImageResource(R.drawable.channel_1);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case  MotionEvent.ACTION_UP:
                        chanel_view.setImageResource(R.drawable.channel);
                        return true;
                }
                return false;
            }
        });

        // Releasing either channel button resets the shared image, so a release on one clears the
        // pressed image left by the other.
        chanel_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        chanel_view.setImageResource(R.drawable.channel_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        chanel_view.setImageResource(R.drawable.channel);
                        return  true;
                }
                return false;
            }
        });

        // Volume up and down share volume_view in the same way: volume_1 for up, volume_2 for
        // down, volume on release.
        volume_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view,  MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        volume_view.setImageResource(R.drawable.volume_1);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        volume_view.setImageResource(R.drawable.volume);
                        return  true;
                }
                return false;
            }
        });

        volume_down.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        volume_view.setImageResource(R.drawable.volume_2);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return  true;
                    case MotionEvent.ACTION_UP:
                        volume_view.setImageResource(R.drawable.volume);
                        return  true;
                }
                return false;
            }
        });

        // D-pad direction buttons draw onto the shared okImageView: top, down, left and right on
        // press, each restoring ok_1 on release.
        up_Btn   .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        okImageView.setImageResource(R.drawable.top);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        okImageView.setImageResource(R.drawable.ok_1);
                        return true;
                }

                return false;
            }
        });

        down_Btn  .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        okImageView.setImageResource(R.drawable.down);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        okImageView.setImageResource(R.drawable.ok_1);
                        return true;
                }
                return false;
            }
        });

        left_Btn . setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        okImageView.setImageResource(R.drawable.left);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        okImageView.setImageResource(R.drawable.ok_1);
                        return true;
                }
                return false;
            }
        });

        right_Btn  .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        okImageView.setImageResource(R.drawable.right);

                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        okImageView.setImageResource(R.drawable.ok_1);
                        return true;
                }
                return false;
            }
        });

        // The centre button uses ok_2 as its pressed image on the same shared view and restores
        // ok_1 like the direction buttons.
        ok_Btn .setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        okImageView.setImageResource(R.drawable.ok_2);
                        if (vibeID.equals("0")){}
                        else if (vibeID.equals("1")){
                            if (onoffID.equals("1")){
                                vibe.vibrate(100);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        okImageView.setImageResource(R.drawable.ok_1);
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * Runs on every resume, including the return from SettingsActivity, so a changed setting takes
     * effect at once. The mapping is inverted: a settings value of "1" turns vibration off and "0"
     * turns it on; any other value leaves vibeID unchanged.
     */
    @Override
    protected void onResume() {

        if (SettingsActivity.vibrateBtnID.equals("1")){
            vibeID = "0";
        }
        else if (SettingsActivity.vibrateBtnID.equals("0")){
            vibeID = "1";
        }

        // super.onResume() runs after vibeID is set, so the screen resumes with the new vibration
        // state already in force.
        super.onResume();
    }
}
