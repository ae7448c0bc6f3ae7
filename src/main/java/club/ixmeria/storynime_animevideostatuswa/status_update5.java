/*
 * Shows a vertical list of twenty status videos with a banner ad below, and the next button loads
 * a full-screen ad before opening status_update6. onCreate wires the parts in a fixed order: it
 * finds the recycler, fills the media list, then hands that same list to both the recycler and the
 * adapter. The isResumed flag is set by onPause and onResume and read by the ad callbacks to
 * decide whether to show the ad or move on. The interstitialAd field is shared by the click
 * handler, its listener and onDestroy, which releases it together with the banner and the player.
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

public class status_update5 extends AppCompatActivity {

    /**
     * Built once in onCreate from the same list instance the recycler receives, so both read the
     * same twenty entries.
     */
    private adapter_rcr mAdapter;
    /**
     * Assigned only in initView; onPause dereferences it without a null check, so initView must
     * run in onCreate before the activity can be paused.
     */
    exo_plus_rcr mRecyclerView;
    /**
     * Filled once by prepareVideoList and never cleared or reloaded afterwards.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Each new instance starts with true and onCreate runs once per instance, so the autoplay post
     * in onCreate happens on every creation of this screen.
     */
    private boolean firstTime = true;
    /**
     * Replaced on each tap of next; holds the latest ad so that the listener and onDestroy act on
     * the current one.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Starts true because onResume has not yet run when onCreate registers the handlers. onPause
     * clears it and onResume sets it again; the delayed show and onError both read it.
     */
    boolean isResumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);

        // The banner uses the fixed 50dp height. It is added to the container before loadAd, so
        // the loaded ad already has a parent to draw into.
        adView = new AdView(status_update5.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        // Order matters: the recycler must exist before setMediaObjects and setAdapter are called
        // on it, and the list is filled first so the adapter starts with all twenty items.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The Glide manager from initGlide is passed in so the adapter's image loads follow this
        // activity's lifecycle.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if (firstTime) {
            // Posting defers playVideo(false) until the main thread finishes its current work,
            // which is after onCreate returns, rather than calling it while the activity is still
            // being set up.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }
        // Each tap runs the full ad flow. The dialog below is not cancelable, so further taps are
        // blocked until a callback dismisses it.
        Button button = findViewById(R.id.next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither back nor an outside touch closes this dialog. Only onAdLoaded (after its
                // delay) or onError dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_update5.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // Each tap destroys the earlier interstitial before creating a new one in the field,
                // so onDestroy has only the most recent one left.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_update5.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                // The listener is attached right after loadAd is called on the same ad; every
                // result path goes through it.
                interstitialAd.loadAd();

                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Handler() without an argument binds to the calling thread's looper. The
                        // 3134 ms delay keeps the spinner up for about three seconds after the ad
                        // has loaded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the activity was paused during the delay, the ad is not
                                // shown, so onInterstitialDismissed never fires. The dialog still
                                // closes, the user stays on this screen and can tap next again.
                                if (isResumed) {
                                    interstitialAd.show();
                                }
                                // The dismiss is skipped once the activity is destroyed, because
                                // the runnable can still fire after the screen is gone.
                                if (!isDestroyed()) dialog.dismiss();
                            }
                        }, 3134);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Reached only after the ad was shown and closed. finish() removes this
                        // screen, so back from status_update6 does not return here.
                        Intent intent = new Intent(getApplicationContext(), status_update6.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a load error the dialog is closed, and the next screen opened only
                        // while resumed. If paused, the user stays here and can tap next again.
                        dialog.dismiss();
                        if (isResumed) {
                            Intent intent = new Intent(getApplicationContext(), status_update6.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                });
            }
        });
    }

    /**
     * Uses a LinearLayoutManager with its default vertical orientation, which gives one scrolling
     * column of videos.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The RequestOptions are empty, so they add no placeholder, transform or cache setting.
     * Glide.with(this) stops and clears requests along with this activity.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    /**
     * Each release is null-checked. The interstitial may never have been created if next was not
     * tapped, and the cleanup runs before super.onDestroy.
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
     * Builds twenty entries with ids 1 to 20, all with the same handle and title. Each entry's
     * video number is not its id plus a fixed offset: entries 1 to 3 use 81 to 83, then entry 4
     * jumps to 85, and entry 20 ends at 101.
     */
    private void prepareVideoList() {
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
        MediaObject mediaObject20 = new MediaObject();

        // The ids follow the order in which the entries are later added to the list.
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
        mediaObject16.setId(16);
        mediaObject17.setId(17);
        mediaObject18.setId(18);
        mediaObject19.setId(19);
        mediaObject20.setId(20);

        mediaObject1.setUserHandle("@example_official");
        mediaObject2.setUserHandle("@example_official");
        mediaObject3.setUserHandle("@example_official");
        mediaObject4.setUserHandle("@example_official");
        mediaObject5.setUserHandle("@example_official");
        mediaObject6.setUserHandle("@example_official");
        mediaObject7.setUserHandle("@example_official");
        mediaObject8.setUserHandle("@example_official");
        mediaObject9.setUserHandle("@example_official");
        mediaObject10.setUserHandle("@example_official");
        mediaObject11.setUserHandle("@example_official");
        mediaObject12.setUserHandle("@example_official");
        mediaObject13.setUserHandle("@example_official");
        mediaObject14.setUserHandle("@example_official");
        mediaObject15.setUserHandle("@example_official");
        mediaObject16.setUserHandle("@example_official");
        mediaObject17.setUserHandle("@example_official");
        mediaObject18.setUserHandle("@example_official");
        mediaObject19.setUserHandle("@example_official");
        mediaObject20.setUserHandle("@example_official");

        // The title keeps its two leading and two trailing spaces exactly as written, since
        // nothing trims it here.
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
        mediaObject20.setTitle("  #status_update  ");

        // Each cover URL is the matching video URL below with "1.jpg" appended, so the cover and
        // the video for an entry must be changed together.
        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_81.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_82.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_83.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_85.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_86.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_87.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_88.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_89.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_90.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_91.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_92.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_93.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_94.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_95.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_96.mp41.jpg");
        mediaObject16.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_97.mp41.jpg");
        mediaObject17.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_98.mp41.jpg");
        mediaObject18.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_99.mp41.jpg");
        mediaObject19.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_100.mp41.jpg");
        mediaObject20.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_101.mp41.jpg");

        // The number in each video URL matches the number in the cover URL of the same entry, for
        // example entry 4 uses 85 in both.
        mediaObject1.setUrl("http://media.example/vidotaku/my_beststatus_update_81.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_beststatus_update_82.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_beststatus_update_83.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_beststatus_update_85.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_beststatus_update_86.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_beststatus_update_87.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_beststatus_update_88.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_beststatus_update_89.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_beststatus_update_90.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_beststatus_update_91.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_beststatus_update_92.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_beststatus_update_93.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_beststatus_update_94.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_beststatus_update_95.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_beststatus_update_96.mp4");
        mediaObject16.setUrl("http://media.example/vidotaku/my_beststatus_update_97.mp4");
        mediaObject17.setUrl("http://media.example/vidotaku/my_beststatus_update_98.mp4");
        mediaObject18.setUrl("http://media.example/vidotaku/my_beststatus_update_99.mp4");
        mediaObject19.setUrl("http://media.example/vidotaku/my_beststatus_update_100.mp4");
        mediaObject20.setUrl("http://media.example/vidotaku/my_beststatus_update_101.mp4");

        // The list order is entry 1 through entry 20. This is the order the recycler and the
        // adapter receive.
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
        mediaObjectList.add(mediaObject20);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops here, but onResume does not restart it; clearing the flag makes a pending
        // delayed show skip the ad.
        mRecyclerView.onPausePlayer();
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag only gates the ad callbacks. Video playback is not resumed from this method.
        isResumed = true;
    }
}
