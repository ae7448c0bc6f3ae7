/*
 * Shows one page of fifteen anime status videos in a vertical list, with a banner ad in the adView
 * container and a Next button that leads to status_anime16 through an interstitial ad. onCreate
 * builds the items in prepareVideoList, hands that same list to the exo_plus_rcr view and to
 * adapter_rcr, and then posts the first playVideo call. The Next button shows a blocking spinner
 * and loads a new interstitial, and the ad callbacks decide when to show the ad and when to move
 * on. isResumed is written by onPause and onResume and gates both showing the ad and navigating
 * after an error. onDestroy releases the player and both ads.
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

public class status_anime15 extends AppCompatActivity {
    /**
     * List view found in initView; this activity feeds it the media list and calls playVideo,
     * onPausePlayer and releasePlayer on it from its lifecycle methods.
     */
    exo_plus_rcr mRecyclerView;

    /**
     * Holds only the latest interstitial; it is replaced on each Next click and destroyed in
     * onDestroy.
     */
    private InterstitialAd interstitialAd;
    private AdView adView1;

    private adapter_rcr mAdapter;

    /**
     * Filled once by prepareVideoList; the same instance is passed to both the list view and the
     * adapter.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    /**
     * Cleared right after the first play is posted; each new activity instance starts with true,
     * so the check in onCreate passes on every creation.
     */
    private boolean firstTime = true;

    /**
     * Starts true and mirrors the lifecycle: onPause clears it and onResume sets it again. The ad
     * callbacks read it so they neither show the ad nor start the next screen while this one is
     * out of the foreground.
     */
    boolean isResumed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is attached to the container before loading, at the 50 dp height of
        // BANNER_HEIGHT_50, and is destroyed in onDestroy.
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView1);
        adView1.loadAd();

        // Order matters: initView must run first so mRecyclerView is non-null, and
        // prepareVideoList must fill the list before it is handed to the view and the adapter.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // initGlide gives the adapter a Glide RequestManager bound to this activity, so image
        // loads follow its lifecycle.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);


        if(firstTime){
            // Posting to the main looper defers playVideo until onCreate and the current
            // main-thread message have finished, with the adapter already set.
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
                // A new non-cancelable dialog is built on every click and captured by the listener
                // below; neither back nor an outside touch closes it, only onError or the delayed
                // runnable in onAdLoaded.
                ProgressDialog progressDialog = new ProgressDialog(status_anime15.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("LOAD AD!");
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Destroys any earlier ad held in the field before replacing it, so onDestroy has
                // only the most recent one left.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // A fresh ad object per click; loadAd starts the request and the listener then
                // drives the rest of the flow.
                interstitialAd = new InterstitialAd(status_anime15.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // After the user closes the shown ad, opens the next page and finishes
                        // this one so back navigation does not return here.
                        final Intent intent = new Intent(getApplicationContext(),status_anime16.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Navigates only while resumed. If the error arrives during a pause, the
                        // dialog closes and the user remains here.
                        progressDialog.dismiss();
                        if (isResumed) {
                            final Intent intent = new Intent(getApplicationContext(),status_anime16.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Waits 3134 ms, about 3.1 seconds, with the spinner still up. If the
                        // activity is paused by then, the ad is not shown and only the dialog
                        // closes, so the user stays here and can press Next again, which builds a
                        // new ad.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isResumed) {
                                    interstitialAd.show();
                                }
                                // The runnable can fire after the activity is destroyed; the
                                // isDestroyed check skips dismissing a dialog whose activity is
                                // gone.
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
        // Must run before any mRecyclerView use; a default LinearLayoutManager lays the items out
        // in one vertical column.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide(){
        // Empty options, so Glide's own defaults apply to every request made through this manager.
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Each release is null-guarded so nothing throws when a field was never set, such as
        // interstitialAd when Next was never pressed. All three are released before
        // super.onDestroy.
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
     * Builds fifteen items with ids 1 to 15, one shared handle and title, and URLs numbered 210
     * plus the id: item 1 gets my_status_anime_211.mp4 and item 15 gets my_status_anime_225.mp4.
     * Each cover URL is its video URL with 1.jpg appended, for example
     * my_status_anime_211.mp41.jpg.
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

        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_status_anime_211.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_status_anime_212.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_status_anime_213.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_status_anime_214.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_status_anime_215.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_status_anime_216.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_status_anime_217.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_status_anime_218.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_status_anime_219.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_status_anime_220.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_status_anime_221.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_status_anime_222.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_status_anime_223.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_status_anime_224.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_status_anime_225.mp41.jpg");

        mediaObject1.setUrl("http://media.example/vidotaku/my_status_anime_211.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_status_anime_212.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_status_anime_213.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_status_anime_214.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_status_anime_215.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_status_anime_216.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_status_anime_217.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_status_anime_218.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_status_anime_219.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_status_anime_220.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_status_anime_221.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_status_anime_222.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_status_anime_223.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_status_anime_224.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_status_anime_225.mp4");

        // Items are added in id order, which fixes their positions in the list; a second call
        // would append fifteen more rather than replace them.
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
        // Pauses the list's player and clears isResumed, so pending ad callbacks hold off until
        // onResume sets it again.
        mRecyclerView.onPausePlayer();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume so later ad callbacks may show the ad or navigate again.
        isResumed = true;
    }



}
