/*
 * Lets the user type a TV name or fill it from six preset labels built around the current brand,
 * then returns the name to the caller. onCreate prefills the field and chooses add or edit mode
 * from SettingsActivity.editRenameID, resetting that flag so it applies to one opening only.
 * Static fields of MainActivity, HomeActivity and SettingsActivity carry the brand, the tapped
 * row's text and the mode between screens. After prefilling, the brand word is read back from the
 * text into MainActivity.selectedBrand, so the presets match the name being edited.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.calnevia.tvremotecontrol.Utils.AddOptimization;
import com.calnevia.tvremotecontrol.Utils.CommonUtilities;

/**
 * Picks a display name for a TV. In add mode OK returns it as "finalname" with RESULT_OK. In edit
 * mode, when SettingsActivity.editRenameID is "1", Save does the same and Cancel closes with no
 * result.
 */
public class RenameActivity extends AppCompatActivity implements View.OnClickListener {

    private Button okBtn,saveBtn,cancelBtn;
    private TextView textView1,textView2,textView3,textView4,textView5,textView6;
    private EditText editAcNeme;
    /**
     * Last text read on OK or Save. It is stored before the emptiness check, so it can hold a
     * rejected empty string.
     */
    public static String finalTvName;

    @Override
    public void onClick(View view) {
        // Each text view fills the field with a preset built from MainActivity.selectedBrand, e.g.
        // "Bed Room " + brand + " TV". The user can still edit it afterwards.
        switch (view.getId()){
            case R.id.textView1:
                // The plain brand name with no room prefix, the same text onCreate prefills in add
                // mode.
                editAcNeme.setText(MainActivity.selectedBrand+" TV");

                break;
            case R.id.textView2:
                editAcNeme.setText("Living Room "+MainActivity.selectedBrand+" TV");

                break;
            case R.id.textView3:
                editAcNeme.setText("Bed Room "+MainActivity.selectedBrand+" TV");

                break;
            case R.id.textView4:
                editAcNeme.setText("Study "+MainActivity.selectedBrand+" TV");

                break;
            case R.id.textView5:
                editAcNeme.setText("Dining Room "+MainActivity.selectedBrand+" TV");

                break;
            case R.id.textView6:
                editAcNeme.setText("Office "+MainActivity.selectedBrand+" TV");

                break;
            case R.id.okBtn:
                finalTvName=editAcNeme.getText().toString();

                // Both tests check for the exact empty string, so a name made only of spaces
                // passes and is returned.
                if(finalTvName.equals("") || finalTvName.isEmpty()){
                    Toast.makeText(this, "Enter the AC name", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("finalname", finalTvName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.saveBtn:

                // Save returns the name exactly as OK does. Only which button is visible depends
                // on the mode.
                finalTvName=editAcNeme.getText().toString();


                if(finalTvName.equals("") || finalTvName.isEmpty()){
                    Toast.makeText(this, "Enter the AC name", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("finalname", finalTvName);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.cancelBtn:
                // Finishing without setResult gives the caller RESULT_CANCELED and no data. This
                // button is visible only in edit mode.
                finish();
                break;
        }

    }
    /**
     * Loads a Facebook banner, which is replaced by an AdMob smart banner only when the Facebook
     * load fails for this placement. The AdMob banner is added only after it has loaded.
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
                            com.google.android.gms.ads.AdView adMobAdView = new com.google.android.gms.ads.AdView(RenameActivity.this);
                            adMobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                            adMobAdView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
                            AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
                            adMobAdView.loadAd(adRequest);
                            adMobAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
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
        setContentView(R.layout.activity_rename);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudience();
        BannerAdd();

        editAcNeme=findViewById(R.id.editAcNeme);
        // Add mode starts from the brand alone, so a brand X gives "X TV", and the next line
        // places the cursor after it.
        editAcNeme.setText(MainActivity.selectedBrand+" TV");
        editAcNeme.setSelection(editAcNeme.getText().length());
        textView1=findViewById(R.id.textView1);
        textView1.setOnClickListener(this);

        textView2=findViewById(R.id.textView2);
        textView2.setOnClickListener(this);

        textView3=findViewById(R.id.textView3);
        textView3.setOnClickListener(this);

        textView4=findViewById(R.id.textView4);
        textView4.setOnClickListener(this);

        textView5=findViewById(R.id.textView5);
        textView5.setOnClickListener(this);

        textView6=findViewById(R.id.textView6);
        textView6.setOnClickListener(this);

        okBtn=findViewById(R.id.okBtn);
        okBtn.setOnClickListener(this);

        saveBtn=findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);


        cancelBtn=findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);

        // Edit mode is chosen only when the static flag is "1". Resetting it to "0" here means the
        // next opening is in add mode unless something sets the flag again.
        if (SettingsActivity.editRenameID.equals("1")) {
            okBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            SettingsActivity.editRenameID = "0";
            // Edit mode replaces the brand default with the text of the row last tapped in
            // HomeActivity.
            editAcNeme.setText(HomeActivity.textForRemote);
        } else {
            okBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
        }

        // the brand is the word before the trailing "TV"
        String[] words = editAcNeme.getText().toString().split(" ");
        // Runs after the mode branch so it reads the final prefilled text. Example: "Living Room
        // Brand TV" gives "Brand". A name that does not end in the word "TV" leaves selectedBrand
        // as it was. A brand with spaces keeps only its last word.
        if (words.length >= 2 && words[words.length-1].equals("TV")) {
            MainActivity.selectedBrand = words[words.length-2];
        }
    }
}
