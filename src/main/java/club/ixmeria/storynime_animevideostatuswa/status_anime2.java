/*
 * Shows a vertical list of fifteen anime video clips under a banner ad, then moves on to
 * status_anime3 behind an interstitial ad. onCreate builds the banner and fills mediaObjectList in
 * prepareVideoList. It hands that same list to the exo_plus_rcr view and its adapter_rcr, then
 * posts the first playVideo call. Tapping next shows a blocking spinner and loads a fresh
 * interstitial; once loaded it is shown after a 3134 ms delay, and the activity navigates when the
 * ad is dismissed, or directly on a load error. The resumed flag, flipped by onPause and onResume,
 * gates both showing the ad and navigating on error, and onDestroy releases the player and both
 * ads.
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

public class status_anime2 extends AppCompatActivity {
    /**
     * Holds only the interstitial from the latest tap on next; it stays null until next is first
     * tapped, which is why onDestroy checks it.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Assigned in initView; the null check in onDestroy covers an onCreate that stopped before
     * initView ran.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;
    /**
     * Filled once by prepareVideoList with 15 entries and passed by reference to both the list
     * view and the adapter.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Starts true, and onCreate runs once per instance, so the deferred playVideo call below is
     * posted on each creation of this activity.
     */
    private boolean firstTime = true;
    /**
     * True from construction until the first onPause; the ad callbacks read it to decide whether
     * to show the interstitial or navigate.
     */
    boolean resumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The layout must hold a LinearLayout with id adView, or this lookup throws
        // ClassCastException.
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        // The banner loads on its own; nothing in the list setup that follows waits for it.
        adView.loadAd();
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if (firstTime) {
            // Posting to the main looper defers playVideo(false) until onCreate and the rest of
            // the current main-thread message have finished, so the adapter is already set when it
            // runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }
        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and outside touches cannot cancel this dialog, so it covers the screen,
                // next included, until one of the ad callbacks dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_anime2.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Each click destroys the earlier InterstitialAd before building a new one into the
                // field. Only the latest one is kept, and onDestroy destroys it.
                if (interstitialAd != null){
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_anime2.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                // Every outcome goes through this listener: a load schedules the delayed show,
                // dismissing a shown ad navigates, and an error navigates only while resumed.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Runs after the user closes the displayed ad; it opens status_anime3 and
                        // finishes this activity so back does not return here.
                        Intent intent = new Intent(getApplicationContext(), status_anime3.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // If the error arrives while paused, only the dialog closes: there is no
                        // navigation, and next can be tapped again.
                        dialog.dismiss();
                        if(resumed){
                            Intent intent = new Intent(getApplicationContext(), status_anime3.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void onAdLoaded(final Ad ad) {
                        // Waits 3134 ms, about 3.1 seconds, after the load with the spinner still
                        // up. If the activity is paused by then, the ad is never shown, so
                        // onInterstitialDismissed never fires and the user stays here with next
                        // usable again.
                        new Handler().postDelayed(new Runnable(){
                            public void run(){
                                if(resumed){
                                    interstitialAd.show();
                                }
                                // The isDestroyed guard skips dismissing the dialog when the
                                // activity was torn down during the delay.
                                if (!isDestroyed()) dialog.dismiss();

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

    private void initView() {
        // The layout must hold an exo_plus_rcr view with this id; a LinearLayoutManager built from
        // a context alone lays the clips out vertically.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide() {
        // Empty RequestOptions leave Glide's defaults in place, and Glide.with(this) ties the
        // manager's requests to this activity's lifecycle.
        RequestOptions options = new RequestOptions();
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the player first, then the latest interstitial,
        // then the banner.
        if (mRecyclerView != null){
            mRecyclerView.releasePlayer();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds 15 MediaObjects with ids 1 to 15, one shared handle and title, and appends them in id
     * order. Id n maps to clip number n + 15; for example, id 1 gets my_status_anime_16.mp4 and id
     * 15 gets my_status_anime_30.mp4.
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

        mediaObject1.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject2.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject3.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject4.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject5.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject6.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject7.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject8.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject9.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject10.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject11.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject12.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject13.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject14.setTitle("\u0020\u0020#anime\u0020\u0020");
        mediaObject15.setTitle("\u0020\u0020#anime\u0020\u0020");

        // Each cover URL is its video URL with 1.jpg appended, so my_status_anime_16.mp4 pairs
        // with my_status_anime_16.mp41.jpg. Changing a clip means editing both lines.
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_16.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_17.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_18.mp41.jpg");
        mediaObject4.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_19.mp41.jpg");
        mediaObject5.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_20.mp41.jpg");
        mediaObject6.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_21.mp41.jpg");
        mediaObject7.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_22.mp41.jpg");
        mediaObject8.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_23.mp41.jpg");
        mediaObject9.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_24.mp41.jpg");
        mediaObject10.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_25.mp41.jpg");
        mediaObject11.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_26.mp41.jpg");
        mediaObject12.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_27.mp41.jpg");
        mediaObject13.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_28.mp41.jpg");
        mediaObject14.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_29.mp41.jpg");
        mediaObject15.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_30.mp41.jpg");

        mediaObject1.setUrl("http://media-host.example/vidotaku/my_status_anime_16.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_status_anime_17.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_status_anime_18.mp4");
        mediaObject4.setUrl("http://media-host.example/vidotaku/my_status_anime_19.mp4");
        mediaObject5.setUrl("http://media-host.example/vidotaku/my_status_anime_20.mp4");
        mediaObject6.setUrl("http://media-host.example/vidotaku/my_status_anime_21.mp4");
        mediaObject7.setUrl("http://media-host.example/vidotaku/my_status_anime_22.mp4");
        mediaObject8.setUrl("http://media-host.example/vidotaku/my_status_anime_23.mp4");
        mediaObject9.setUrl("http://media-host.example/vidotaku/my_status_anime_24.mp4");
        mediaObject10.setUrl("http://media-host.example/vidotaku/my_status_anime_25.mp4");
        mediaObject11.setUrl("http://media-host.example/vidotaku/my_status_anime_26.mp4");
        mediaObject12.setUrl("http://media-host.example/vidotaku/my_status_anime_27.mp4");
        mediaObject13.setUrl("http://media-host.example/vidotaku/my_status_anime_28.mp4");
        mediaObject14.setUrl("http://media-host.example/vidotaku/my_status_anime_29.mp4");
        mediaObject15.setUrl("http://media-host.example/vidotaku/my_status_anime_30.mp4");

        // Insertion order is display order. The list is never cleared, so a second call would
        // append 15 more entries with the same ids.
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
        // Clearing resumed here makes a pending delayed show, or an error callback, skip both the
        // ad and the navigation while the activity is in the background.
        super.onPause();
        mRecyclerView.onPausePlayer();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing here retries a callback that was skipped while paused, so after returning the
        // user has to tap next again.
        resumed = true;
    }
}
