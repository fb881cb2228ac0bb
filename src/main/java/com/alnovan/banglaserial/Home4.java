/*
 * Shows a home screen with an eighteen-image slider, a banner ad, a Play Store rating link and a
 * category grid filled from MakeVideoList4.catArrayList. onCreate binds the views, starts ads only
 * when the show_admob_ad string contains "ON", fills the shared lists through
 * MakeVideoList4.createMyAlbums(), and only then attaches MyAdapter. A grid tap either opens one
 * of the other home screens or JubaActivity directly, or stores a web, PDF or category intent in
 * targetActivity. That intent starts at once or after the interstitial closes, depending on
 * whether an ad is loaded and how many have been shown.
 */
package com.alnovan.banglaserial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Home4 extends AppCompatActivity {
    ExpandableHeightGridView mainGrid; //GV with height equals its children's
    RelativeLayout rLayRateUs;
    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;
    /**
     * Static, so it survives this instance; it stays -10 until a plain category row is tapped, and
     * then holds that row's grid position when MainActivity opens.
     */
    public static int CategoryClicked = -10;

    /**
     * Banner Ad
     **/
    AdView mAdView;

    /**
     * FULLSCREEN Ad
     **/
    InterstitialAd mInterstitialAd;
    /**
     * Cap on interstitials shown from this screen. Example: after three dismissals
     * FULLSCREEN_AD_SHOW_COUNT is 3, so 3 >= 3 holds and every later web, PDF or category tap
     * opens its target without an ad.
     */
    int fullScreenAdMaxShowCount = 3;
    /**
     * Banner click tally; reaching 3 hides the banner now and on every later successful load.
     */
    int BANNER_AD_CLICK_COUNT = 0;
    /**
     * Counts interstitial dismissals, that is ads shown; it is compared against
     * fullScreenAdMaxShowCount.
     */
    int FULLSCREEN_AD_SHOW_COUNT = 0;

    /**
     * SlideShow Banner  Looper
     **/
    ImageSlider imageSlider;
    /**
     * Set by the tap that chose a web, PDF or category destination; the dismissal callback reads
     * it to finish that navigation after the ad is closed.
     */
    Intent targetActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home4);

        mAdView = findViewById(R.id.adView);
        imageSlider = findViewById(R.id.image_slider);
        mainGrid = findViewById(R.id.mainGrid);
        rLayRateUs = findViewById(R.id.rLayRateUs);

        /** Admob **/
        mAdView.setVisibility(View.GONE);
        // With ads off, the banner stays GONE from the line above, and mInterstitialAd stays null,
        // so the ad branches in the adapter fall through to starting the target directly.
        if (getString(R.string.show_admob_ad).contains("ON")) {
            initAdmobAd();
            loadBannerAd();
            loadFullscreenAd();
        }

        createSlider();
        // The adapter's getCount, getView and category click path all read MakeVideoList4's shared
        // lists, so these must be filled before setAdapter below.
        MakeVideoList4.createMyAlbums();
        rateUsOnGooglePlay();

        MyAdapter myAdapter = new MyAdapter();
        mainGrid.setExpanded(true);
        mainGrid.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the slider from eighteen local drawables, each with an empty caption and a null third
     * argument, shown in insertion order with CENTER_CROP scaling.
     */
    private void createSlider() {
        ArrayList<SlideModel> imageList = new ArrayList<>(); // Create image list
        imageList.add(new SlideModel(R.drawable.ssss1, "", null));
        imageList.add(new SlideModel(R.drawable.ssss2, "", null));
        imageList.add(new SlideModel(R.drawable.ssss3, "", null));
        imageList.add(new SlideModel(R.drawable.sss1, "", null));
        imageList.add(new SlideModel(R.drawable.sss2, "", null));
        imageList.add(new SlideModel(R.drawable.sss3, "", null));
        imageList.add(new SlideModel(R.drawable.sss4, "", null));
        imageList.add(new SlideModel(R.drawable.sss5, "", null));
        imageList.add(new SlideModel(R.drawable.ster1, "", null));
        imageList.add(new SlideModel(R.drawable.ss2, "", null));
        imageList.add(new SlideModel(R.drawable.ss3, "", null));
        imageList.add(new SlideModel(R.drawable.ss4, "", null));
        imageList.add(new SlideModel(R.drawable.ss5, "", null));
        imageList.add(new SlideModel(R.drawable.ss6, "", null));
        imageList.add(new SlideModel(R.drawable.ss7, "", null));
        imageList.add(new SlideModel(R.drawable.ss8, "", null));
        imageList.add(new SlideModel(R.drawable.ss9, "", null));
        imageList.add(new SlideModel(R.drawable.ss10, "", null));

        imageSlider.setImageList(imageList, ScaleTypes.CENTER_CROP);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Example: the count goes 1, 2, 3 over three clicks, and only at 3 is the banner
                // hidden.
                BANNER_AD_CLICK_COUNT++;
                if (BANNER_AD_CLICK_COUNT >= 3) {
                    if (mAdView != null) mAdView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // Keeps a banner that reloads after the third click hidden; otherwise a successful
                // load is when the banner first becomes visible, since onCreate hid it.
                if (BANNER_AD_CLICK_COUNT >= 3) {
                    if (mAdView != null) mAdView.setVisibility(View.GONE);
                } else {
                    if (mAdView != null) mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadFullscreenAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so taps made before onAdLoaded find mInterstitialAd null and
        // navigate without an ad.
        InterstitialAd.load(this, getString(R.string.admob_INTERSTITIAL_UNIT_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // An ad shows only once, so the reference is cleared when it is dismissed;
                        // taps open their target directly until the reload below succeeds.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                FULLSCREEN_AD_SHOW_COUNT++;
                                mInterstitialAd = null;
                                // Requests the next interstitial right after this one closes,
                                // including after the show cap is reached; the cap is enforced
                                // only at tap time.
                                loadFullscreenAd();
                                Log.d("FULLSCREEN_AD", FULLSCREEN_AD_SHOW_COUNT + "");
                                // Starts the destination stored by the tap that showed this ad, so
                                // navigation is deferred until the ad is closed rather than lost.
                                if (targetActivity != null) {
                                    startActivity(targetActivity);
                                }
                            }

                        });
                    }

                    // Leaves the reference null and starts no retry here; a later dismissal cannot
                    // happen without a loaded ad, so no further interstitial loads follow from
                    // this path.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    private void initAdmobAd() {
        // Only a device_id string longer than 12 characters is registered as a test device; the
        // configuration is set before initialization and before the first ad requests made in
        // onCreate.
        if (getString(R.string.device_id).length() > 12) {
            List<String> testDeviceIds = Arrays.asList(getString(R.string.device_id));
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * RATE US ON GOOGLE PLAY
     **/
    private void rateUsOnGooglePlay() {
        rLayRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appId = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appId)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Ends this screen directly, without going through super.onBackPressed().
        finish();
        mBackPressed = System.currentTimeMillis();

    }

    /**
     * Adapter Class for  home
     **/
    private class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // Reads the size of the shared list on each call, so the grid shows as many rows as
            // createMyAlbums placed there.
            return MakeVideoList4.catArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns a placeholder; the row data is read by position in getView instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a fresh row for each call, ignoring convertView, so every row gets its own
            // listener and animation.
            View v = inflater.inflate(R.layout.grid_item1, parent, false);

            ImageView image = v.findViewById(R.id.imgIcon);
            TextView catName = v.findViewById(R.id.tvTitle);
            LinearLayout layItem = v.findViewById(R.id.layItem);

            // The row map may lack any of its four keys; HashMap.get then returns null, and each
            // use below checks for null before relying on the value.
            HashMap<String, String> map = MakeVideoList4.catArrayList.get(position);
            String title = map.get("category_name");
            String img = map.get("img");
            String url = map.get("url");
            String pdfAssetName = map.get("pdfAssetName");

            if (catName != null) catName.setText(title);
            // img holds a drawable resource id as decimal text; a non-numeric value throws
            // NumberFormatException from Integer.parseInt.
            if (image != null && img != null) image.setImageResource(Integer.parseInt(img));

            /** Apply animation on views */
            Animation animation = AnimationUtils.loadAnimation(Home4.this, R.anim.anim_grid);
            // Example: row 2 starts its animation after 600 ms and row 5 after 1500 ms, so the
            // rows appear one after another.
            animation.setStartOffset(position * 300);
            v.startAnimation(animation);

            if (layItem != null) {
                layItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // Launch arrayList with category index
                        // The first match wins, in order: three channel names leading to Home1,
                        // Home2 and Home3, then two url substrings leading to JubaActivity, then a
                        // url longer than five characters, then a PDF name longer than three
                        // characters, and last the category list.
                        if (url == "Star Jolsha") {
                            Intent intent = new Intent(getApplicationContext(), Home1.class);
                            startActivity(intent);
                        } else if (url == "Zee Bangla") {
                            Intent intent = new Intent(getApplicationContext(), Home2.class);
                            startActivity(intent);
                        } else if (url == "Colors Bangla") {
                            Intent intent = new Intent(getApplicationContext(), Home3.class);
                            startActivity(intent);
                        } else if (url != null && url.contains("quillon")) {
                            // This static field is set only in this branch; the next branch leaves
                            // it at its current value.
                            JubaActivity.NAME = "Hello World";
                            Intent intent = new Intent(Home4.this, JubaActivity.class);
                            startActivity(intent);
                        } else if (url != null && url.contains("brantley")) {
                            Intent intent = new Intent(Home4.this, JubaActivity.class);
                            startActivity(intent);
                        } else if (url != null && url.length() > 5) {
                            // Both static fields are set before the intent is stored, so
                            // WebBrowser finds them whether it starts now or after the ad is
                            // dismissed.
                            WebBrowser.WEBSITE_LINK = url;
                            WebBrowser.WEBSITE_TITLE = title;
                            targetActivity = new Intent(Home4.this, WebBrowser.class);
                            // No loaded ad or a reached cap means immediate navigation; otherwise
                            // only the ad is shown here, and the dismissal callback starts
                            // targetActivity.
                            if (mInterstitialAd == null) {
                                startActivity(targetActivity);
                            } else {
                                if (FULLSCREEN_AD_SHOW_COUNT >= fullScreenAdMaxShowCount) {
                                    startActivity(targetActivity);
                                } else {
                                    mInterstitialAd.show(Home4.this);
                                }
                            }

                        } else if (pdfAssetName != null && pdfAssetName.length() > 3) {
                            // MyPDFViewer reads the asset name and title from these static fields,
                            // so they are set before its intent is created.
                            MyPDFViewer.PDF_ASSET_NAME = pdfAssetName;
                            MyPDFViewer.PDF_TITLE = title;
                            targetActivity = new Intent(Home4.this, MyPDFViewer.class);
                            if (mInterstitialAd == null) {
                                startActivity(targetActivity);
                            } else {
                                if (FULLSCREEN_AD_SHOW_COUNT >= fullScreenAdMaxShowCount) {
                                    startActivity(targetActivity);
                                } else {
                                    mInterstitialAd.show(Home4.this);
                                }
                            }

                        } else {
                            // The grid position indexes MakeVideoList4.rootArrayList directly, so
                            // that list must follow the same order as catArrayList and hold an
                            // entry for every category row.
                            CategoryClicked = position;
                            MainActivity.arrayList = MakeVideoList4.rootArrayList.get(position);
                            targetActivity = new Intent(Home4.this, MainActivity.class);
                            if (mInterstitialAd == null) {
                                startActivity(targetActivity);
                            } else {
                                if (FULLSCREEN_AD_SHOW_COUNT >= fullScreenAdMaxShowCount) {
                                    startActivity(targetActivity);
                                } else {
                                    mInterstitialAd.show(Home4.this);
                                }
                            }
                        }

                    }
                });
            }

            return v;
        }
    }
}
