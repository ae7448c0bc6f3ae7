/*
 * Shows a vertical list of fifteen fixed video entries with a banner ad, and replaces itself with
 * status_anime11 after an interstitial ad. onCreate attaches the banner, builds mediaObjectList in
 * prepareVideoList, and shares that list between the exo_plus_rcr view and adapter_rcr before
 * posting the first playVideo call. The next button opens a spinner that cannot be cancelled and
 * loads a new interstitial. Its listener shows the ad after a fixed delay, or navigates right away
 * on a load error. In both paths the callbacks check isResumed, which onPause and onResume
 * maintain, and onDestroy frees the player and both ads.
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

public class status_anime10 extends AppCompatActivity {

    /**
     * Package-private and unset until initView, so initView must run before the calls on it in
     * onCreate.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * The view and the adapter both use this one list instance. Calling prepareVideoList again
     * would append duplicate entries.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    /**
     * A fresh instance always starts with true, so the block in onCreate runs once for each
     * instance.
     */
    private boolean firstTime = true;
    /**
     * Initially true and toggled in onPause and onResume. The interstitial callbacks test it
     * before showing the ad or leaving this screen.
     */
    boolean isResumed = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);

        // The banner is built and added to its container before loading starts.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The layout's adView container must be a LinearLayout, or this lookup throws
        // ClassCastException.
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();

        // initView comes first because it assigns mRecyclerView, which the following calls need.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The adapter receives the same list that was passed to setMediaObjects, together with a
        // Glide RequestManager scoped to this activity.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if (firstTime) {
            // Posting to the main looper runs playVideo on a later message, after onCreate
            // finishes and the adapter is set.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }

        // Declared final so the click listener can capture it.
        final Button next = findViewById(R.id.next);

        next.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                // A new spinner dialog is built on every tap. Only onError or the delayed runnable
                // in onAdLoaded closes it.
                final ProgressDialog progressDialog = new ProgressDialog(status_anime10.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("LOAD AD!");
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Each tap destroys the ad that an earlier tap left in interstitialAd before
                // creating a new one, so onDestroy only has the instance held last to destroy.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // A new interstitial is made per tap, so callbacks from an earlier, destroyed ad
                // cannot act for this tap.
                interstitialAd = new InterstitialAd(status_anime10.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

                interstitialAd.loadAd();

                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {


                        // The spinner is already closed by the runnable in onAdLoaded by this
                        // time. The finish call removes this screen from the back stack, so Back
                        // from status_anime11 does not return here.
                        Intent intent = new Intent(getApplicationContext(),status_anime11.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // The dialog closes either way. If the error arrives while this screen is
                        // paused, there is no navigation and this screen is not finished, so
                        // next can be tapped again.
                        progressDialog.dismiss();
                        // Both navigation and finish are skipped while paused, so this screen
                        // stays on the stack.
                        if(isResumed) {

                            Intent intent = new Intent(getApplicationContext(),status_anime11.class);
                            startActivity(intent);
                            finish();

                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad is shown after 3134 milliseconds. The Handler with no argument
                        // uses the looper of the thread delivering onAdLoaded.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // only show the ad while the activity is in the foreground
                                if(isResumed) {
                                    interstitialAd.show();
                                }

                                // The spinner closes whether or not the ad was shown. If the
                                // screen was paused the ad is skipped and nothing navigates.
                                // Dismissing is skipped once the activity is destroyed.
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

    /**
     * Binds mRecyclerView from the layout and sets a vertical LinearLayoutManager on it.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);

// vertical RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Empty RequestOptions leave Glide's defaults in place for the adapter's image loads. The
     * manager comes from Glide.with(this), so its requests follow this activity's lifecycle.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this).setDefaultRequestOptions(options);
    }





    /**
     * Frees the player, the interstitial held from the last tap and the banner before
     * super.onDestroy. Earlier interstitials were destroyed when next was tapped again.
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
     * Creates the fifteen fixed entries and appends them to mediaObjectList in order 1 to 15. That
     * order is the order the adapter gets.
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

        // Every entry shares one handle and one padded title.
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

        // A cover URL is the video URL plus "1.jpg". For example, entry 1's video
        // "my_status_anime_136.mp4" has the cover "my_status_anime_136.mp41.jpg".
        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_status_anime_136.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_status_anime_137.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_status_anime_138.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_status_anime_139.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_status_anime_140.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_status_anime_141.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_status_anime_142.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_status_anime_143.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_status_anime_144.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_status_anime_145.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_status_anime_146.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_status_anime_147.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_status_anime_148.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_status_anime_149.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_status_anime_150.mp41.jpg");

        // The file numbers run consecutively from 136 for entry 1 to 150 for entry 15, so entry n
        // uses 135 + n.
        mediaObject1.setUrl("http://media.example/vidotaku/my_status_anime_136.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_status_anime_137.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_status_anime_138.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_status_anime_139.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_status_anime_140.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_status_anime_141.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_status_anime_142.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_status_anime_143.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_status_anime_144.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_status_anime_145.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_status_anime_146.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_status_anime_147.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_status_anime_148.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_status_anime_149.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_status_anime_150.mp4");

        // Entry n ends up at index n-1, one less than the id it was given.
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

    /**
     * Pauses the player and clears isResumed. A delayed runnable or error callback arriving after
     * this neither shows the ad nor finishes the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRecyclerView.onPausePlayer();
        isResumed = false;

    }

    /**
     * Restores isResumed so the ad callbacks can act again. Playback is not resumed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }


}
