/*
 * Shows a scrolling list of twenty video items and a banner ad, then leads to status_update7
 * through an interstitial ad. onCreate fills mediaObjectList and gives the same list instance to
 * both exo_plus_rcr and adapter_rcr, then posts a first playVideo call. Tapping next shows a
 * blocking spinner, loads an interstitial, and moves on once the ad is dismissed, or on a load
 * error while in the foreground. The isResumed flag, switched by onPause and onResume, is shared
 * state that decides whether ad callbacks may show the ad or navigate. onDestroy frees the player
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

public class status_update6 extends AppCompatActivity {
    /**
     * The list that plays the videos; onPause and onDestroy forward to its player.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Filled once by prepareVideoList; exo_plus_rcr and adapter_rcr are both handed this list only
     * after it has been filled.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * isResumed is true between onResume and onPause, and starts true to match the state right
     * after creation. firstTime is a new field on every instance, so it is true whenever onCreate
     * runs.
     */
    private boolean firstTime = true; boolean isResumed = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is built, attached to the adView container and loaded before the list is set
        // up; it is kept in a field so that onDestroy can free it.
        adView= new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        // Order matters: initView must find exo_plus_rcr and give it a layout manager before
        // setMediaObjects and setAdapter use it, and prepareVideoList must fill the list before
        // either of them receives it.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if (firstTime) {
            // Posting to the main looper defers playVideo(false) until onCreate has returned,
            // instead of calling it while the views are still being set up.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }
        Button btn = findViewById(R.id.next);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner cannot be closed by back or by an outside touch, so it stays up
                // until one of the ad callbacks below dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_update6.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Each tap destroys the earlier interstitial, then creates a new one in the field.
                // onDestroy destroys the one the field holds.
                if (interstitialAd != null) interstitialAd.destroy();
                interstitialAd = new InterstitialAd(status_update6.this,"YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                // The listener drives navigation: dismissing the ad goes to status_update7, and a
                // load error goes there too if the screen is in the foreground.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Waits 3134 ms after the ad loads, keeping the spinner up during that
                        // time. The ad is shown only if the screen is in the foreground when the
                        // delay ends; otherwise the spinner closes and the user stays here and can
                        // tap next again. The isDestroyed check skips dismissing a dialog whose
                        // activity has already been destroyed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isResumed) {
                                    interstitialAd.show();
                                }
                                if (!isDestroyed()) dialog.dismiss();
                            }
                        }, 3134);
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the interstitial is the normal way forward: status_update7 is
                        // started and this screen is finished, so back does not return here.
                        Intent intent = new Intent(getApplicationContext(),status_update7.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Leaves for status_update7 only while in the foreground; when paused,
                        // it only closes the dialog.
                        dialog.dismiss();
                        if (isResumed) {
                            Intent intent = new Intent(getApplicationContext(),status_update7.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
            }
        });
    }

    private void initView() {
        // LinearLayoutManager built with only a context lays the items out vertically, one per
        // row.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Init the {@link RequestManager} passed to the adapter
     *
     * @return the instance of {@link RequestManager}
     */
    private RequestManager initGlide() {
        // Empty options leave Glide's defaults in place; Glide.with(this) ties the manager to this
        // activity, so its loads follow the activity lifecycle.
        RequestOptions options = new RequestOptions();
        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // The null checks cover onDestroy running before the fields are set: mRecyclerView and
        // adView are assigned in onCreate, interstitialAd only after the first tap. The player and
        // ads are freed before super.onDestroy.
        if (mRecyclerView != null) mRecyclerView.releasePlayer();
        if (interstitialAd != null) interstitialAd.destroy();
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Builds the list of videos shown in the feed
     */
    private void prepareVideoList() {
        // Builds twenty items with ids 1 to 20, all sharing the same handle and title. Item n uses
        // file number n + 101 for both its video and its cover, e.g. item 1 uses 102 and item 20
        // uses 121. Each cover URL is the video URL with "1.jpg" appended.
        MediaObject object1 = new MediaObject();
        MediaObject object2 = new MediaObject();
        MediaObject object3 = new MediaObject();
        MediaObject object4 = new MediaObject();
        MediaObject object5 = new MediaObject();
        MediaObject object6 = new MediaObject();
        MediaObject object7 = new MediaObject();
        MediaObject object8 = new MediaObject();
        MediaObject object9 = new MediaObject();
        MediaObject object10 = new MediaObject();
        MediaObject object11 = new MediaObject();
        MediaObject object12 = new MediaObject();
        MediaObject object13 = new MediaObject();
        MediaObject object14 = new MediaObject();
        MediaObject object15 = new MediaObject();
        MediaObject object16 = new MediaObject();
        MediaObject object17 = new MediaObject();
        MediaObject object18 = new MediaObject();
        MediaObject object19 = new MediaObject();
        MediaObject object20 = new MediaObject();
        object1.setId(1);
        object2.setId(2);
        object3.setId(3);
        object4.setId(4);
        object5.setId(5);
        object6.setId(6);
        object7.setId(7);
        object8.setId(8);
        object9.setId(9);
        object10.setId(10);
        object11.setId(11);
        object12.setId(12);
        object13.setId(13);
        object14.setId(14);
        object15.setId(15);
        object16.setId(16);
        object17.setId(17);
        object18.setId(18);
        object19.setId(19);
        object20.setId(20);
        object1.setUserHandle("@sample_channel"); object2.setUserHandle("@sample_channel"); object3.setUserHandle("@sample_channel"); object4.setUserHandle("@sample_channel"); object5.setUserHandle("@sample_channel");
        object6.setUserHandle("@sample_channel"); object7.setUserHandle("@sample_channel"); object8.setUserHandle("@sample_channel"); object9.setUserHandle("@sample_channel"); object10.setUserHandle("@sample_channel");
        object11.setUserHandle("@sample_channel"); object12.setUserHandle("@sample_channel"); object13.setUserHandle("@sample_channel"); object14.setUserHandle("@sample_channel"); object15.setUserHandle("@sample_channel");
        object16.setUserHandle("@sample_channel"); object17.setUserHandle("@sample_channel"); object18.setUserHandle("@sample_channel"); object19.setUserHandle("@sample_channel"); object20.setUserHandle("@sample_channel");
        object1.setTitle("  #status_update  "); object2.setTitle("  #status_update  "); object3.setTitle("  #status_update  "); object4.setTitle("  #status_update  "); object5.setTitle("  #status_update  ");
        object6.setTitle("  #status_update  "); object7.setTitle("  #status_update  "); object8.setTitle("  #status_update  "); object9.setTitle("  #status_update  "); object10.setTitle("  #status_update  ");
        object11.setTitle("  #status_update  "); object12.setTitle("  #status_update  "); object13.setTitle("  #status_update  "); object14.setTitle("  #status_update  "); object15.setTitle("  #status_update  ");
        object16.setTitle("  #status_update  "); object17.setTitle("  #status_update  "); object18.setTitle("  #status_update  "); object19.setTitle("  #status_update  "); object20.setTitle("  #status_update  ");
        object1.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_102.mp41.jpg"); object2.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_103.mp41.jpg"); object3.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_104.mp41.jpg"); object4.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_105.mp41.jpg"); object5.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_106.mp41.jpg");
        object6.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_107.mp41.jpg"); object7.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_108.mp41.jpg"); object8.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_109.mp41.jpg"); object9.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_110.mp41.jpg"); object10.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_111.mp41.jpg");
        object11.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_112.mp41.jpg"); object12.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_113.mp41.jpg"); object13.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_114.mp41.jpg"); object14.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_115.mp41.jpg"); object15.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_116.mp41.jpg");
        object16.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_117.mp41.jpg"); object17.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_118.mp41.jpg"); object18.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_119.mp41.jpg"); object19.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_120.mp41.jpg"); object20.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_121.mp41.jpg");
        object1.setUrl("http://media.example/vidotaku/my_beststatus_update_102.mp4"); object2.setUrl("http://media.example/vidotaku/my_beststatus_update_103.mp4"); object3.setUrl("http://media.example/vidotaku/my_beststatus_update_104.mp4"); object4.setUrl("http://media.example/vidotaku/my_beststatus_update_105.mp4"); object5.setUrl("http://media.example/vidotaku/my_beststatus_update_106.mp4");
        object6.setUrl("http://media.example/vidotaku/my_beststatus_update_107.mp4"); object7.setUrl("http://media.example/vidotaku/my_beststatus_update_108.mp4"); object8.setUrl("http://media.example/vidotaku/my_beststatus_update_109.mp4"); object9.setUrl("http://media.example/vidotaku/my_beststatus_update_110.mp4"); object10.setUrl("http://media.example/vidotaku/my_beststatus_update_111.mp4");
        object11.setUrl("http://media.example/vidotaku/my_beststatus_update_112.mp4"); object12.setUrl("http://media.example/vidotaku/my_beststatus_update_113.mp4"); object13.setUrl("http://media.example/vidotaku/my_beststatus_update_114.mp4"); object14.setUrl("http://media.example/vidotaku/my_beststatus_update_115.mp4"); object15.setUrl("http://media.example/vidotaku/my_beststatus_update_116.mp4");
        object16.setUrl("http://media.example/vidotaku/my_beststatus_update_117.mp4"); object17.setUrl("http://media.example/vidotaku/my_beststatus_update_118.mp4"); object18.setUrl("http://media.example/vidotaku/my_beststatus_update_119.mp4"); object19.setUrl("http://media.example/vidotaku/my_beststatus_update_120.mp4"); object20.setUrl("http://media.example/vidotaku/my_beststatus_update_121.mp4");
        // Adding in id order sets the display order, item 1 first and item 20 last.
        mediaObjectList.add(object1); mediaObjectList.add(object2); mediaObjectList.add(object3); mediaObjectList.add(object4); mediaObjectList.add(object5);
        mediaObjectList.add(object6); mediaObjectList.add(object7); mediaObjectList.add(object8); mediaObjectList.add(object9); mediaObjectList.add(object10);
        mediaObjectList.add(object11); mediaObjectList.add(object12); mediaObjectList.add(object13); mediaObjectList.add(object14); mediaObjectList.add(object15);
        mediaObjectList.add(object16);  mediaObjectList.add(object17); mediaObjectList.add(object18); mediaObjectList.add(object19); mediaObjectList.add(object20);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player and clearing isResumed together keep playback and the ad callbacks in
        // step with the screen leaving the foreground.
        mRecyclerView.onPausePlayer();
        isResumed = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only restores the flag; playback is not restarted here, and an interstitial that
        // finished loading while the screen was paused is not shown afterwards.
        isResumed = true;
    }
}
