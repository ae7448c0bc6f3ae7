/*
 * Shows fifteen videos in a scrolling list with a banner ad and, after an interstitial, moves on
 * to status_anime10. onCreate builds the list, hands the one instance to both the custom recycler
 * view and the adapter, and posts the first playback to run once onCreate has finished. A tap on
 * next shows a spinner, destroys any earlier interstitial, and loads a new one. The screen changes
 * on dismissal of the ad, or on an error while active. onPause and onResume toggle isActive, which
 * gates those callbacks, and onDestroy releases the player and both ads.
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

public class status_anime9 extends AppCompatActivity {

    /**
     * Assigned in initView; playback, pause and release all go through it.
     */
    exo_plus_rcr mRecyclerView;
    /**
     * One list instance, shared by the recycler view and the adapter after prepareVideoList fills
     * it.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    private adapter_rcr mAdapter;
    /**
     * True only until the first playback has been posted in onCreate.
     */
    private boolean firstTime = true;
    /**
     * Read inside the ad callbacks, which can arrive after onPause; false means neither show the
     * ad nor leave the screen.
     */
    boolean isActive = true;

    /**
     * Holds only the interstitial from the latest tap; older ones are destroyed first.
     */
    private InterstitialAd interstitialAd;
    /**
     * Retained so onDestroy can destroy the banner.
     */
    private AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids adView, exo_plus_rcr and next are looked up in this layout and used without null
        // checks.
        setContentView(R.layout.status_anime_n_update);

        // BANNER FACEBOOK
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView1);
        adView1.loadAd(); // BANNER LOAD AD


        // Everything below uses mRecyclerView, which initView assigns.
        initView();
        // Fills the list before it is handed over; reversing the order would pass on an empty
        // list.
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        // Glide loading in the adapter is bound to this activity through initGlide.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if (firstTime) {
            // The post moves playVideo(false) until after the current main-thread work, including
            // onCreate, is done.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }


        Button next = findViewById(R.id.next); // NEXT PAGE
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new spinner on every tap. It cannot be cancelled by Back or by an outside
                // touch, so it closes only from onError or the delayed runnable.
                final ProgressDialog dialog = new ProgressDialog(status_anime9.this,ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(); // PROGRESS DIALOG SHOW WHEN LOADING AD




                // Frees the interstitial left over from an earlier tap before replacing it.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_anime9.this, "YOUR_INTERSTITIAL_PLACEMENT_ID"); // FUL AD



                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the ad opens status_anime10; finish() removes this screen from
                        // the back stack.
                        Intent nextIntent = new Intent(getApplicationContext(), status_anime10.class);
                        startActivity(nextIntent);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // While paused, an ad error closes the dialog but does not change screens.
                        dialog.dismiss();
                        // When active, this opens status_anime10 and finishes, the same as a
                        // dismissal.
                        if (isActive) {
                            Intent nextIntent = new Intent(getApplicationContext(), status_anime10.class);
                            startActivity(nextIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Waits 3134 milliseconds after loading before showing the ad, with the
                        // spinner still visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If the activity is paused when the delay ends, the ad is not
                                // shown and no navigation happens. The dialog still closes, which
                                // leaves the user here.
                                if (isActive) {
                                    interstitialAd.show();
                                }
                                // Avoids dismissing on an activity destroyed while the delay ran.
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
                };


                // Loading starts here; the outcome arrives as onAdLoaded or onError on the
                // listener.
                interstitialAd.loadAd();
                interstitialAd.setAdListener(interstitialAdListener);
            }
        });

    }

    private void initView() {
        // The view found here must really be an exo_plus_rcr, or the assignment throws
        // ClassCastException.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        // Vertical by default with this constructor.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide() {
        // No options are set, so Glide's defaults apply; requests follow this activity's
        // lifecycle.
        RequestOptions options = new RequestOptions();
        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Guards teardown in case the fields were never set.
        if (mRecyclerView != null) {
            mRecyclerView.releasePlayer();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView1 != null) {
            adView1.destroy();
        }
        // Called after the player and ads are released, so they are torn down while the activity
        // is still alive.
        super.onDestroy();



    }

    /**
     * Fifteen entries. Entry k gets id k, the shared handle and title, a video file numbered
     * 120+k, and a cover named after that video file plus 1.jpg. For example, m15 gets id 15,
     * video number 135 and cover my_status_anime_135.mp41.jpg.
     */
    private void prepareVideoList() {
        MediaObject m1 = new MediaObject();
        MediaObject m2 = new MediaObject();
        MediaObject m3 = new MediaObject();
        MediaObject m4 = new MediaObject();
        MediaObject m5 = new MediaObject();
        MediaObject m6 = new MediaObject();
        MediaObject m7 = new MediaObject();
        MediaObject m8 = new MediaObject();
        MediaObject m9 = new MediaObject();
        MediaObject m10 = new MediaObject();
        MediaObject m11 = new MediaObject();
        MediaObject m12 = new MediaObject();
        MediaObject m13 = new MediaObject();
        MediaObject m14 = new MediaObject();
        MediaObject m15 = new MediaObject();

        m1.setId(1);
        m2.setId(2);
        m3.setId(3);
        m4.setId(4);
        m5.setId(5);
        m6.setId(6);
        m7.setId(7);
        m8.setId(8);
        m9.setId(9);
        m10.setId(10);
        m11.setId(11);
        m12.setId(12);
        m13.setId(13);
        m14.setId(14);
        m15.setId(15);

        m1.setUserHandle("@example_channel");
        m2.setUserHandle("@example_channel");
        m3.setUserHandle("@example_channel");
        m4.setUserHandle("@example_channel");
        m5.setUserHandle("@example_channel");
        m6.setUserHandle("@example_channel");
        m7.setUserHandle("@example_channel");
        m8.setUserHandle("@example_channel");
        m9.setUserHandle("@example_channel");
        m10.setUserHandle("@example_channel");
        m11.setUserHandle("@example_channel");
        m12.setUserHandle("@example_channel");
        m13.setUserHandle("@example_channel");
        m14.setUserHandle("@example_channel");
        m15.setUserHandle("@example_channel");

        m1.setTitle("  #anime  ");
        m2.setTitle("  #anime  ");
        m3.setTitle("  #anime  ");
        m4.setTitle("  #anime  ");
        m5.setTitle("  #anime  ");
        m6.setTitle("  #anime  ");
        m7.setTitle("  #anime  ");
        m8.setTitle("  #anime  ");
        m9.setTitle("  #anime  ");
        m10.setTitle("  #anime  ");
        m11.setTitle("  #anime  ");
        m12.setTitle("  #anime  ");
        m13.setTitle("  #anime  ");
        m14.setTitle("  #anime  ");
        m15.setTitle("  #anime  ");

        m1.setCoverUrl("http://media.example/vidotaku/my_status_anime_121.mp41.jpg");
        m2.setCoverUrl("http://media.example/vidotaku/my_status_anime_122.mp41.jpg");
        m3.setCoverUrl("http://media.example/vidotaku/my_status_anime_123.mp41.jpg");
        m4.setCoverUrl("http://media.example/vidotaku/my_status_anime_124.mp41.jpg");
        m5.setCoverUrl("http://media.example/vidotaku/my_status_anime_125.mp41.jpg");
        m6.setCoverUrl("http://media.example/vidotaku/my_status_anime_126.mp41.jpg");
        m7.setCoverUrl("http://media.example/vidotaku/my_status_anime_127.mp41.jpg");
        m8.setCoverUrl("http://media.example/vidotaku/my_status_anime_128.mp41.jpg");
        m9.setCoverUrl("http://media.example/vidotaku/my_status_anime_129.mp41.jpg");
        m10.setCoverUrl("http://media.example/vidotaku/my_status_anime_130.mp41.jpg");
        m11.setCoverUrl("http://media.example/vidotaku/my_status_anime_131.mp41.jpg");
        m12.setCoverUrl("http://media.example/vidotaku/my_status_anime_132.mp41.jpg");
        m13.setCoverUrl("http://media.example/vidotaku/my_status_anime_133.mp41.jpg");
        m14.setCoverUrl("http://media.example/vidotaku/my_status_anime_134.mp41.jpg");
        m15.setCoverUrl("http://media.example/vidotaku/my_status_anime_135.mp41.jpg");

        m1.setUrl("http://media.example/vidotaku/my_status_anime_121.mp4");
        m2.setUrl("http://media.example/vidotaku/my_status_anime_122.mp4");
        m3.setUrl("http://media.example/vidotaku/my_status_anime_123.mp4");
        m4.setUrl("http://media.example/vidotaku/my_status_anime_124.mp4");
        m5.setUrl("http://media.example/vidotaku/my_status_anime_125.mp4");
        m6.setUrl("http://media.example/vidotaku/my_status_anime_126.mp4");
        m7.setUrl("http://media.example/vidotaku/my_status_anime_127.mp4");
        m8.setUrl("http://media.example/vidotaku/my_status_anime_128.mp4");
        m9.setUrl("http://media.example/vidotaku/my_status_anime_129.mp4");
        m10.setUrl("http://media.example/vidotaku/my_status_anime_130.mp4");
        m11.setUrl("http://media.example/vidotaku/my_status_anime_131.mp4");
        m12.setUrl("http://media.example/vidotaku/my_status_anime_132.mp4");
        m13.setUrl("http://media.example/vidotaku/my_status_anime_133.mp4");
        m14.setUrl("http://media.example/vidotaku/my_status_anime_134.mp4");
        m15.setUrl("http://media.example/vidotaku/my_status_anime_135.mp4");

        // The order added here is the order shown. Nothing clears the list, so repeated calls
        // would stack duplicates.
        mediaObjectList.add(m1);
        mediaObjectList.add(m2);
        mediaObjectList.add(m3);
        mediaObjectList.add(m4);
        mediaObjectList.add(m5);
        mediaObjectList.add(m6);
        mediaObjectList.add(m7);
        mediaObjectList.add(m8);
        mediaObjectList.add(m9);
        mediaObjectList.add(m10);
        mediaObjectList.add(m11);
        mediaObjectList.add(m12);
        mediaObjectList.add(m13);
        mediaObjectList.add(m14);
        mediaObjectList.add(m15);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses first; isActive then turns false so pending ad callbacks hold back.
        mRecyclerView.onPausePlayer();
        isActive = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores isActive so a pending error or the delayed show can act again.
        isActive = true;

    }
}
