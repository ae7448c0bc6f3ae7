/*
 * Shows one page of fifteen anime status videos in a vertical list, with a banner ad in the adView
 * container and a Next button that leads to status_anime17 through an interstitial ad. onCreate
 * fills the items in prepareVideoList, gives that one list to both the exo_plus_rcr view and
 * adapter_rcr, and posts the first playVideo call. Pressing Next puts up a blocking spinner and
 * loads a new interstitial, and its callbacks choose when to show the ad and when to continue.
 * onPause and onResume keep isResumed current for those callbacks, and onDestroy frees the player
 * and both ads.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class status_anime16 extends AppCompatActivity {
    /**
     * List view assigned in initView; this activity passes it the media list and drives playVideo,
     * onPausePlayer and releasePlayer from its lifecycle.
     */
    exo_plus_rcr mRecyclerView;

    /**
     * Only the newest interstitial is kept here; each Next click replaces it and onDestroy
     * destroys it.
     */
    private InterstitialAd interstitialAd;
    private AdView adView1;

    private adapter_rcr mAdapter;

    /**
     * Populated once in prepareVideoList; the list view and the adapter both receive this same
     * instance.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    /**
     * Turned off just after the first play is posted; because every activity instance starts with
     * true, onCreate's check passes each time the screen is created.
     */
    private boolean firstTime = true;

    /**
     * True at start, false after onPause and true again after onResume. The ad callbacks check it
     * so the ad is not shown and the next page not started while this screen is in the background.
     */
    boolean isResumed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner goes into its container before loading, 50 dp high from BANNER_HEIGHT_50, and
        // onDestroy destroys it.
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView1);
        adView1.loadAd();

        // initView has to come first so mRecyclerView exists, and prepareVideoList has to fill the
        // list before the view and adapter receive it.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The adapter gets a Glide RequestManager bound to this activity, so its image loads
        // follow the activity lifecycle.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);


        if(firstTime){
            // The post delays playVideo until onCreate and the current main-thread message are
            // done, by which point the adapter is attached.
            new Handler(Looper.getMainLooper()).post(new Runnable(){
                public void run(){
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }

        Button nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates its own dialog, captured by the listener below; being
                // non-cancelable, it ignores back and outside touches and closes only in onError
                // or the delayed runnable.
                ProgressDialog progressDialog = new ProgressDialog(status_anime16.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("LOAD AD!");
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Each click destroys the earlier ad before overwriting the field, so onDestroy
                // releases the last ad created.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // One new ad object per click; loadAd sends the request and the callbacks take
                // over from there.
                interstitialAd = new InterstitialAd(status_anime16.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Runs once the user closes the displayed ad; starts the next page and
                        // finishes this one so back does not come here.
                        final Intent intent = new Intent(getApplicationContext(),status_anime17.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Moves on only while resumed. An error during a pause closes the dialog
                        // and leaves the user on this screen.
                        progressDialog.dismiss();
                        if (isResumed) {
                            final Intent intent = new Intent(getApplicationContext(),status_anime17.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Holds the spinner for 3134 ms, about 3.1 seconds, before acting. A pause
                        // before then means the loaded ad is never shown and only the dialog
                        // closes; pressing Next again starts over with a new ad.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isResumed) {
                                    interstitialAd.show();
                                }
                                // The delay can outlast the activity; isDestroyed guards the
                                // dismiss so it is skipped once the activity has been destroyed.
                                if (!isDestroyed()) progressDialog.dismiss();
                            }
                        }, 3134);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

            }
        });
    }

    private void initView(){
        // Needs to run before anything touches mRecyclerView; the default LinearLayoutManager
        // stacks items in a single vertical column.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide(){
        // No options are set, so every request through this manager uses Glide's defaults.
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Null guards keep onDestroy from throwing for fields never assigned, for example
        // interstitialAd if Next was never tapped. Resources are freed before super.onDestroy
        // runs.
        if (mRecyclerView != null) {
            mRecyclerView.releasePlayer();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView1 != null) {
            adView1.destroy();
        }

        super.onDestroy();
    }

    /**
     * Creates fifteen items, ids 1 to 15, all with the same handle and title, and URLs numbered
     * 225 plus the id: item 1 gets my_status_anime_226.mp4 and item 15 gets
     * my_status_anime_240.mp4. Each cover URL is its video URL followed by 1.jpg, as in
     * my_status_anime_226.mp41.jpg.
     */
    private void prepareVideoList(){
        MediaObject mediaObject1 = new MediaObject();
        MediaObject mediaObject2 = new MediaObject();
        MediaObject mediaObject3 = new MediaObject();
        MediaObject mediaObject4 = new MediaObject();
        MediaObject mediaObject5 = new MediaObject();
        MediaObject mediaObject6 = new MediaObject();
        MediaObject mediaObject7 = new MediaObject();
        MediaObject mediaObject8 = new MediaObject();
        MediaObject mediaObject9 = new MediaObject();
        MediaObject mediaObject10 = new MediaObject();
        MediaObject mediaObject11 = new MediaObject();
        MediaObject mediaObject12 = new MediaObject();
        MediaObject mediaObject13 = new MediaObject();
        MediaObject mediaObject14 = new MediaObject();
        MediaObject mediaObject15 = new MediaObject();

        mediaObject1.setId(1);
        mediaObject2.setId(2);
        mediaObject3.setId(3);
        mediaObject4.setId(4);
        mediaObject5.setId(5);
        mediaObject6.setId(6);
        mediaObject7.setId(7);
        mediaObject8.setId(8);
        mediaObject9.setId(9);
        mediaObject10.setId(10);
        mediaObject11.setId(11);
        mediaObject12.setId(12);
        mediaObject13.setId(13);
        mediaObject14.setId(14);
        mediaObject15.setId(15);

        mediaObject1.setUserHandle("@sample_channel");
        mediaObject2.setUserHandle("@sample_channel");
        mediaObject3.setUserHandle("@sample_channel");
        mediaObject4.setUserHandle("@sample_channel");
        mediaObject5.setUserHandle("@sample_channel");
        mediaObject6.setUserHandle("@sample_channel");
        mediaObject7.setUserHandle("@sample_channel");
        mediaObject8.setUserHandle("@sample_channel");
        mediaObject9.setUserHandle("@sample_channel");
        mediaObject10.setUserHandle("@sample_channel");
        mediaObject11.setUserHandle("@sample_channel");
        mediaObject12.setUserHandle("@sample_channel");
        mediaObject13.setUserHandle("@sample_channel");
        mediaObject14.setUserHandle("@sample_channel");
        mediaObject15.setUserHandle("@sample_channel");

        mediaObject1.setTitle("  #anime  ");
        mediaObject2.setTitle("  #anime  ");
        mediaObject3.setTitle("  #anime  ");
        mediaObject4.setTitle("  #anime  ");
        mediaObject5.setTitle("  #anime  ");
        mediaObject6.setTitle("  #anime  ");
        mediaObject7.setTitle("  #anime  ");
        mediaObject8.setTitle("  #anime  ");
        mediaObject9.setTitle("  #anime  ");
        mediaObject10.setTitle("  #anime  ");
        mediaObject11.setTitle("  #anime  ");
        mediaObject12.setTitle("  #anime  ");
        mediaObject13.setTitle("  #anime  ");
        mediaObject14.setTitle("  #anime  ");
        mediaObject15.setTitle("  #anime  ");

        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_status_anime_226.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_status_anime_227.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_status_anime_228.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_status_anime_229.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_status_anime_230.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_status_anime_231.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_status_anime_232.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_status_anime_233.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_status_anime_234.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_status_anime_235.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_status_anime_236.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_status_anime_237.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_status_anime_238.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_status_anime_239.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_status_anime_240.mp41.jpg");

        mediaObject1.setUrl("http://media.example/vidotaku/my_status_anime_226.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_status_anime_227.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_status_anime_228.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_status_anime_229.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_status_anime_230.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_status_anime_231.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_status_anime_232.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_status_anime_233.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_status_anime_234.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_status_anime_235.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_status_anime_236.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_status_anime_237.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_status_anime_238.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_status_anime_239.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_status_anime_240.mp4");

        // Adding in id order sets each item's position; calling this method twice would leave
        // thirty items, not fifteen.
        mediaObjectList.add(mediaObject1);
        mediaObjectList.add(mediaObject2);
        mediaObjectList.add(mediaObject3);
        mediaObjectList.add(mediaObject4);
        mediaObjectList.add(mediaObject5);
        mediaObjectList.add(mediaObject6);
        mediaObjectList.add(mediaObject7);
        mediaObjectList.add(mediaObject8);
        mediaObjectList.add(mediaObject9);
        mediaObjectList.add(mediaObject10);
        mediaObjectList.add(mediaObject11);
        mediaObjectList.add(mediaObject12);
        mediaObjectList.add(mediaObject13);
        mediaObjectList.add(mediaObject14);
        mediaObjectList.add(mediaObject15);
    }

   @Override
    protected void onPause() {
        super.onPause();
        // Pauses the list's player and marks the activity as not resumed so delayed ad callbacks
        // stay idle.
        mRecyclerView.onPausePlayer();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume so ad callbacks arriving from here on may show the ad or
        // navigate.
        isResumed = true;
    }



}
