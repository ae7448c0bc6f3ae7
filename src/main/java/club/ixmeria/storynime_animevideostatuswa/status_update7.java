/*
 * Shows a vertical list of twenty fixed video entries under a banner ad. A tap on the next button
 * loads an interstitial ad and then moves on to status_update8. onCreate builds the banner, fills
 * mediaObjectList through prepareVideoList, hands that list to both the exo_plus_rcr view and
 * adapter_rcr, and posts the first playVideo call. The isActive flag is kept by onPause and
 * onResume, and the error and loaded ad callbacks read it so they navigate or show the ad only
 * while the activity is in the foreground. onDestroy releases the player and both ads.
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

public class status_update7 extends AppCompatActivity {

    /**
     * Set in initView, which must run before onCreate calls setMediaObjects and setAdapter;
     * onPause and onDestroy also call into it.
     */
    exo_plus_rcr mRecyclerView;

    private adapter_rcr mAdapter;
    /**
     * Filled only by prepareVideoList. The same list object is passed to both the view and the
     * adapter, so its order decides the item positions.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * An instance field, so each new instance of the activity starts with it true and the first
     * onCreate posts playVideo.
     */
    private boolean firstTime = true;

    /**
     * False between onPause and onResume. The ad callbacks can arrive after the user has left the
     * screen, and this flag lets them skip navigation and the ad while the activity is paused.
     */
    boolean isActive = true;

    /**
     * Replaced on every tap of the next button, so only the latest instance is kept; onDestroy
     * destroys whichever one is held.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created once per onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is created with this activity as its context and added to the LinearLayout
        // with id adView before loadAd starts fetching it.
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();

        // Order matters here. initView sets mRecyclerView and its layout manager, and
        // prepareVideoList must fill the list before the list reaches the view and the adapter.
        // Calling prepareVideoList a second time would append the twenty entries again and give
        // forty.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The adapter gets a Glide RequestManager tied to this activity, which viewholder_rcr uses
        // to load the cover images.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        // Posting to the main looper defers playVideo(false) until onCreate has returned, so the
        // view already holds its media objects and adapter when the call runs.
        if (firstTime) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }

                // The next button leads to status_update8, with an interstitial ad shown in
                // between when one loads.
                Button next = findViewById(R.id.next);
                next.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        // Back and outside touches cannot cancel the spinner dialog, so it stays
                        // modal until an ad callback dismisses it. While it is up, the button
                        // cannot be tapped again to start a second load.
                        final ProgressDialog dialog = new ProgressDialog(status_update7.this, ProgressDialog.THEME_HOLO_DARK);
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setTitle("LOAD AD!");
                        dialog.setMessage("Please Wait...");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        // Any instance left from an earlier tap is destroyed before the field is
                        // replaced, so at most one interstitial is held at a time.
                        if (interstitialAd != null) {
                            interstitialAd.destroy();
                        }
                        interstitialAd = new InterstitialAd(status_update7.this, "INTERSTITIAL_PLACEMENT_ID");

                        // Load a new interstitial ad
                        interstitialAd.loadAd();

                        // This listener decides where control goes next. An error moves straight
                        // to status_update8, a loaded ad is shown after a delay, and closing the
                        // shown ad moves to status_update8.
                        interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad error callback
                                dialog.dismiss();
                                // If the error arrives while the activity is paused, the dialog is
                                // still dismissed but nothing is started. The user stays on this
                                // screen and can tap next again.
                                if (isActive) {
                                    Intent next = new Intent(getApplicationContext(), status_update8.class);
                                    startActivity(next);
                                    finish();
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed
                                // Show the ad
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // A paused activity skips the show. The loaded ad is then
                                        // dropped, and the user stays on this screen with the
                                        // dialog gone.
                                        if (isActive) {
                                            interstitialAd.show();
                                        }
                                        // isDestroyed is checked because the delayed run can come
                                        // after the activity was torn down, when the dialog's
                                        // window belongs to a dead activity.
                                        if (!isDestroyed()) dialog.dismiss();
                                    }
                                }, 3134);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                            }

                            // Closing the interstitial is the normal way forward. status_update8
                            // is started and this activity finishes, so pressing back from there
                            // does not return here.
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                Intent next = new Intent(getApplicationContext(), status_update8.class);
                                startActivity(next);
                                finish();
                            }
                        });

                    }
                });
    }

    /**
     * Looks up exo_plus_rcr by id and gives it a vertical LinearLayoutManager; a RecyclerView
     * needs a layout manager before it can lay out any items.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a RequestManager bound to this activity with empty default RequestOptions, so every
     * load uses Glide's own defaults.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    /**
     * Teardown runs before super.onDestroy. The player is released and both ads are destroyed,
     * each behind a null check in case it was never created.
     */
    @Override
    protected void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.releasePlayer();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds twenty MediaObject entries with ids 1 to 20, one shared user handle and title, and
     * file numbers 122 to 141, where number = id + 121. For id 1 the video is
     * my_beststatus_update_122.mp4 and the cover is my_beststatus_update_122.mp41.jpg.
     */
    private void prepareVideoList() {
        MediaObject mediaObject0 = new MediaObject();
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
        MediaObject mediaObject16 = new MediaObject();
        MediaObject mediaObject17 = new MediaObject();
        MediaObject mediaObject18 = new MediaObject();
        MediaObject mediaObject19 = new MediaObject();

        mediaObject0.setId(1);
        mediaObject1.setId(2);
        mediaObject2.setId(3);
        mediaObject3.setId(4);
        mediaObject4.setId(5);
        mediaObject5.setId(6);
        mediaObject6.setId(7);
        mediaObject7.setId(8);
        mediaObject8.setId(9);
        mediaObject9.setId(10);
        mediaObject10.setId(11);
        mediaObject11.setId(12);
        mediaObject12.setId(13);
        mediaObject13.setId(14);
        mediaObject14.setId(15);
        mediaObject15.setId(16);
        mediaObject16.setId(17);
        mediaObject17.setId(18);
        mediaObject18.setId(19);
        mediaObject19.setId(20);

        mediaObject0.setUserHandle("@status_channel");
        mediaObject1.setUserHandle("@status_channel");
        mediaObject2.setUserHandle("@status_channel");
        mediaObject3.setUserHandle("@status_channel");
        mediaObject4.setUserHandle("@status_channel");
        mediaObject5.setUserHandle("@status_channel");
        mediaObject6.setUserHandle("@status_channel");
        mediaObject7.setUserHandle("@status_channel");
        mediaObject8.setUserHandle("@status_channel");
        mediaObject9.setUserHandle("@status_channel");
        mediaObject10.setUserHandle("@status_channel");
        mediaObject11.setUserHandle("@status_channel");
        mediaObject12.setUserHandle("@status_channel");
        mediaObject13.setUserHandle("@status_channel");
        mediaObject14.setUserHandle("@status_channel");
        mediaObject15.setUserHandle("@status_channel");
        mediaObject16.setUserHandle("@status_channel");
        mediaObject17.setUserHandle("@status_channel");
        mediaObject18.setUserHandle("@status_channel");
        mediaObject19.setUserHandle("@status_channel");

        mediaObject0.setTitle("  #status_update  ");
        mediaObject1.setTitle("  #status_update  ");
        mediaObject2.setTitle("  #status_update  ");
        mediaObject3.setTitle("  #status_update  ");
        mediaObject4.setTitle("  #status_update  ");
        mediaObject5.setTitle("  #status_update  ");
        mediaObject6.setTitle("  #status_update  ");
        mediaObject7.setTitle("  #status_update  ");
        mediaObject8.setTitle("  #status_update  ");
        mediaObject9.setTitle("  #status_update  ");
        mediaObject10.setTitle("  #status_update  ");
        mediaObject11.setTitle("  #status_update  ");
        mediaObject12.setTitle("  #status_update  ");
        mediaObject13.setTitle("  #status_update  ");
        mediaObject14.setTitle("  #status_update  ");
        mediaObject15.setTitle("  #status_update  ");
        mediaObject16.setTitle("  #status_update  ");
        mediaObject17.setTitle("  #status_update  ");
        mediaObject18.setTitle("  #status_update  ");
        mediaObject19.setTitle("  #status_update  ");

        // Each cover URL is its video URL with 1.jpg appended. Keep the cover and video lists in
        // step when adding or renumbering entries.
        mediaObject0.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_122.mp41.jpg");
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_123.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_124.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_125.mp41.jpg");
        mediaObject4.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_126.mp41.jpg");
        mediaObject5.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_127.mp41.jpg");
        mediaObject6.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_128.mp41.jpg");
        mediaObject7.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_129.mp41.jpg");
        mediaObject8.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_130.mp41.jpg");
        mediaObject9.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_131.mp41.jpg");
        mediaObject10.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_132.mp41.jpg");
        mediaObject11.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_133.mp41.jpg");
        mediaObject12.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_134.mp41.jpg");
        mediaObject13.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_135.mp41.jpg");
        mediaObject14.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_136.mp41.jpg");
        mediaObject15.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_137.mp41.jpg");
        mediaObject16.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_138.mp41.jpg");
        mediaObject17.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_139.mp41.jpg");
        mediaObject18.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_140.mp41.jpg");
        mediaObject19.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_141.mp41.jpg");

        mediaObject0.setUrl("http://media-host.example/vidotaku/my_beststatus_update_122.mp4");
        mediaObject1.setUrl("http://media-host.example/vidotaku/my_beststatus_update_123.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_beststatus_update_124.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_beststatus_update_125.mp4");
        mediaObject4.setUrl("http://media-host.example/vidotaku/my_beststatus_update_126.mp4");
        mediaObject5.setUrl("http://media-host.example/vidotaku/my_beststatus_update_127.mp4");
        mediaObject6.setUrl("http://media-host.example/vidotaku/my_beststatus_update_128.mp4");
        mediaObject7.setUrl("http://media-host.example/vidotaku/my_beststatus_update_129.mp4");
        mediaObject8.setUrl("http://media-host.example/vidotaku/my_beststatus_update_130.mp4");
        mediaObject9.setUrl("http://media-host.example/vidotaku/my_beststatus_update_131.mp4");
        mediaObject10.setUrl("http://media-host.example/vidotaku/my_beststatus_update_132.mp4");
        mediaObject11.setUrl("http://media-host.example/vidotaku/my_beststatus_update_133.mp4");
        mediaObject12.setUrl("http://media-host.example/vidotaku/my_beststatus_update_134.mp4");
        mediaObject13.setUrl("http://media-host.example/vidotaku/my_beststatus_update_135.mp4");
        mediaObject14.setUrl("http://media-host.example/vidotaku/my_beststatus_update_136.mp4");
        mediaObject15.setUrl("http://media-host.example/vidotaku/my_beststatus_update_137.mp4");
        mediaObject16.setUrl("http://media-host.example/vidotaku/my_beststatus_update_138.mp4");
        mediaObject17.setUrl("http://media-host.example/vidotaku/my_beststatus_update_139.mp4");
        mediaObject18.setUrl("http://media-host.example/vidotaku/my_beststatus_update_140.mp4");
        mediaObject19.setUrl("http://media-host.example/vidotaku/my_beststatus_update_141.mp4");


        // Entries are appended in id order, so list index = id - 1; for example, index 0 holds id
        // 1.
        mediaObjectList.add(mediaObject0);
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
        mediaObjectList.add(mediaObject16);
        mediaObjectList.add(mediaObject17);
        mediaObjectList.add(mediaObject18);
        mediaObjectList.add(mediaObject19);
    }

    /**
     * The player is paused and isActive is cleared after super.onPause, so ad callbacks that
     * arrive later see the activity as inactive.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRecyclerView.onPausePlayer();
        isActive = false;
    }

    /**
     * Restores isActive, so later ad callbacks can navigate and show the ad again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }
}
