/*
 * Shows the user's saved TVs as a list and keeps them in preferences as a JSON array under
 * "AcList". The list lives in the static tv_list, which onCreate loads and which is saved after
 * each change made in onActivityResult. Tapping a row records its index and text in static fields
 * and opens RemoteActivity with request 1005. The add button and the empty-state view both open
 * MainActivity with request 1001. Results from these flows insert, rename or delete entries at the
 * recorded index and refresh the adapter, which wraps tv_list itself. Back goes to DefaultActivity
 * instead of the previous screen.
 */
package com.calnevia.tvremotecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.google.gson.Gson;
import com.calnevia.tvremotecontrol.Utils.AddOptimization;
import com.calnevia.tvremotecontrol.Utils.CommonUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    /**
     * Index of the row last tapped. The 1005 result branches rename or remove the entry at this
     * index, so it must still match tv_list when the result comes back.
     */
    public static int listposition;
    /**
     * Static, so it outlives this activity. loadList replaces it only when stored JSON exists;
     * otherwise the current contents stay.
     */
    public static List<String> tv_list = new ArrayList<>();
    LinearLayout LL_NoDataFound;
    ListView listView;
    private ArrayAdapter<String> arrayAdapter;
    private TextView selectedText;
    private ImageView addBtn;
    /**
     * Text of the row last tapped. RenameActivity reads it to prefill its field in edit mode.
     */
    public static String textForRemote;
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    /**
     * Reads the JSON that saveList wrote. If that JSON is not null, empty or a single space,
     * tv_list is replaced by a new list of its strings, so ["Office TV","Study TV"] gives two
     * entries. A null parse result leaves the new list empty. This swaps the list instance, so an
     * adapter built earlier would no longer see tv_list, which is why onCreate builds its adapter
     * afterwards.
     */
    private void loadList() {
        Gson gson = new Gson();
        String json = Globals.getPrefString(this, "AcList");
        if (json != null && !json.equals("") && !json.equals(" ")) {
            tv_list = new ArrayList<>();
            String[] text = gson.fromJson(json, String[].class);
            if (text != null) {
                tv_list.addAll(Arrays.asList(text));
            }
        }
    }

    /**
     * Writes the whole list, in display order, as one JSON array. It is called after each change
     * so the stored copy matches the rows.
     */
    private void saveList() {
        Gson gson = new Gson();
        String json = gson.toJson(tv_list);
        Globals.setPrefString(this, "AcList", json);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {

            // Without data nothing is added, but the list is still shown below.
            if (data != null) {
                // The newest name goes on top, and the list is stored in the order shown.
                tv_list.add(0, data.getStringExtra("finalname"));
                saveList();
            }

            // After an add the list has entries, so the empty-state view is hidden. A fresh
            // adapter over tv_list is set, with the same row click handler that onCreate sets.
            LL_NoDataFound.setVisibility(View.GONE);
            arrayAdapter = new ArrayAdapter<String>(this, R.layout.selected_list, tv_list);
            selectedText = findViewById(R.id.selectedText);
            listView.setAdapter(arrayAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    listposition = position;
                    textForRemote = String.valueOf(listView.getItemAtPosition(position));
                    Log.e("text", "" + textForRemote);

                    Intent i = new Intent(HomeActivity.this, RemoteActivity.class);
                    startActivityForResult(i, 1005);

                }
            });
        }


        // A result code of 1005 from RemoteActivity deletes or replaces the tapped entry. Without
        // data the entry is removed, and with data it is replaced in place. Example: the list A,
        // B, C with listposition 1 becomes A, C without data, or A, X, C with finalname X.
        if (resultCode == 1005 && requestCode == 1005) {
            if (arrayAdapter != null) {
                if (data == null) {
                    tv_list.remove(listposition);
                } else {

                    tv_list.remove(listposition);
                    tv_list.add(listposition, data.getStringExtra("finalname"));
                }
                saveList();

                // The adapter wraps this same tv_list instance, so this refreshes the rows in
                // place.
                arrayAdapter.notifyDataSetChanged();
            }

        } else if (resultCode == RESULT_OK && requestCode == 1005) {

            // RESULT_OK only renames. Without data the list is saved unchanged.
            if (arrayAdapter != null) {
                // Removing and then adding at the same index keeps the order of the other entries.
                if (data != null) {
                    tv_list.remove(listposition);
                    tv_list.add(listposition, data.getStringExtra("finalname"));

                }
                saveList();
                arrayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens DefaultActivity and closes this screen, so the previous screen is not
        // restored. The transition override after finish sets the slide animation for this switch.
        Intent i = new Intent(this, DefaultActivity.class);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }
    /**
     * Loads a Facebook banner, with an AdMob smart banner as the fallback when the first load
     * fails for this placement. Exceptions during setup are ignored.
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
                            com.google.android.gms.ads.AdView adMobAdView = new com.google.android.gms.ads.AdView(HomeActivity.this);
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
        setContentView(R.layout.activity_home);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);
        new AddOptimization(this);
        AddOptimization.loadADAudience();
        BannerAdd();



        // Runs before the adapter is built below, so the adapter wraps the list that was just
        // loaded.
        loadList();
        LL_NoDataFound = findViewById(R.id.LL_NoDataFound);
        listView = findViewById(R.id.list);

        addBtn = findViewById(R.id.addBtn);
        // This button and the empty-state view both start the add flow with request 1001, which
        // onActivityResult handles.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, MainActivity.class);
                startActivityForResult(i, 1001);

            }
        });

        LL_NoDataFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(HomeActivity.this, MainActivity.class);
                startActivityForResult(i, 1001);

            }
        });

        // The adapter shares tv_list, so later add, remove and notifyDataSetChanged calls update
        // these rows directly.
        if (tv_list != null) {
            arrayAdapter = new ArrayAdapter<String>(this, R.layout.selected_list, tv_list);
            listView.setAdapter(arrayAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    listposition = position;
                    textForRemote = String.valueOf(listView.getItemAtPosition(position));
                    Log.e("text", "" + textForRemote);

                    Intent i = new Intent(HomeActivity.this, RemoteActivity.class);
                    startActivityForResult(i, 1005);

                }
            });
        }
    }
}
