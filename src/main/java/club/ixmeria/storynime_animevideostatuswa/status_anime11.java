/*
 * Shows a vertical feed of fifteen videos that exo_plus_rcr plays, with a banner ad above it and a
 * button that moves on to status_anime12 after an interstitial ad. onCreate builds the banner and
 * fills mediaObjectList through prepareVideoList. It hands that one list to both the recycler view
 * and adapter_rcr, then posts the first playVideo call to the main looper. A click loads a fresh
 * interstitial: a loaded ad is shown after a fixed delay and navigation follows its dismissal,
 * while a load error navigates at once. isVisible is set in onResume and cleared in onPause, and
 * gates both paths; onDestroy releases the player and both ads.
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

/**
 * Each forward move calls finish after startActivity, so Back from status_anime12 does not return
 * to this page.
 */
public class status_anime11 extends AppCompatActivity {

    ////////////////////////////////////////////   ADS_ENVIRONMENT   ///////////////////////////////////////////
    private InterstitialAd interstitialAd;
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    /**
     * Owns the video player and is assigned only by initView, so initView must run before anything
     * else in onCreate touches it.
     */
    exo_plus_rcr mRecyclerView;
    /**
     * Filled once by prepareVideoList. The same instance goes to mRecyclerView.setMediaObjects and
     * to the adapter, so both see the same entries in the same order.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    private adapter_rcr mAdapter;
    /**
     * A new activity instance starts with this true, so the posted playVideo runs once for each
     * created instance.
     */
    private boolean firstTime = true;

    /**
     * Read by the interstitial callbacks to decide whether to show the ad or navigate; onResume
     * sets it and onPause clears it.
     */
    boolean isVisible=true; // Is your content visible?

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the adView container, the exo_plus_rcr recycler and the next
        // button used below; a missing id makes findViewById return null, which fails at first
        // use.
        setContentView(R.layout.status_anime_n_update);

        /////////////////////////////////////////    ADS_BANNER   /////////////////////////////////////////

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();




        // Must come before setMediaObjects and setAdapter, which dereference mRecyclerView.
        initView();
        // The list must be filled before it is handed to the recycler and the adapter.
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        // initGlide supplies the image loader that adapter_rcr receives along with the list.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if (firstTime) {
            // Posting to the main looper runs playVideo after onCreate has returned rather than
            // inside it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }



        // The dialog shown on each click is modal and cannot be cancelled, which keeps further
        // taps from reaching this button while an ad loads.
        Button SKIP = findViewById(R.id.next);
        SKIP.setOnClickListener(new View.OnClickListener() {

          public void onClick(View v) {
              // The dialog is local to one click, so only the callbacks created in that same click
              // can dismiss it.
              ProgressDialog pDialog = new ProgressDialog(status_anime11.this, ProgressDialog.THEME_HOLO_DARK);
              pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
              pDialog.setTitle("LOAD AD!");
              pDialog.setMessage("Please Wait...");
              pDialog.setCancelable(false);
              // With both flags false, neither Back nor an outside tap closes the dialog; only
              // onError or the delayed runnable in onAdLoaded dismisses it.
              pDialog.setCanceledOnTouchOutside(false);
              pDialog.show();
              // Create the interstitial unit with a callback
              if (interstitialAd != null) {
                  // An interstitial from an earlier click is destroyed before the field is
                  // replaced, so this field holds at most one live instance.
                  interstitialAd.destroy();
              }
              interstitialAd = new InterstitialAd(status_anime11.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
              interstitialAd.loadAd();
              interstitialAd.setAdListener(new InterstitialAdListener() {
                  @Override
                  public void onInterstitialDisplayed(Ad ad) {
                      // Interstitial displayed callback
                  }

                  @Override
                  public void onInterstitialDismissed(Ad ad) {
                      // Once an ad has been shown, navigation happens only here, after the user
                      // closes it.
                      Intent intent = new Intent(getApplicationContext(), status_anime12.class);
                      startActivity(intent);
                      finish();
                  }

                  @Override
                  public void onError(Ad ad, AdError adError) {
                      // A failed load skips the ad and goes straight to status_anime12, but only
                      // while this page is visible. In the background it only closes the dialog.
                      pDialog.dismiss();
                      if (isVisible){
                          Intent intent = new Intent(getApplicationContext(), status_anime12.class);
                          startActivity(intent);
                          finish();
                      }

                  }

                  @Override
                  public void onAdLoaded(Ad ad) {
                      // Waits 3134 ms before showing, with the dialog still up; a Handler built
                      // without arguments uses the looper of the thread that delivers onAdLoaded.
                      new Handler().postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              // If the page went to the background during the wait, the ad is not
                              // shown, no dismissal callback follows, and this page stays open
                              // with the dialog closed.
                              if (isVisible){
                                  interstitialAd.show();
                              }
                              // The isDestroyed check skips the dismiss when the activity was torn
                              // down during the delay.
                              if (!isDestroyed()) pDialog.dismiss();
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
              });

          }

    });
    }



    /**
     * A LinearLayoutManager with default settings lays the items out in one vertical column.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The options are empty, so the result acts like plain Glide.with(this), whose requests follow
     * this activity's lifecycle.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();
        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    /**
     * Releases the player first, then both ads, and calls super last; the null checks cover fields
     * never assigned, e.g. interstitialAd when the button was never clicked.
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
     * Appends fifteen entries with ids 1 to 15, all with the same handle and title. The file
     * number is 150 plus the id: id 1 uses 151 and id 15 uses 165. Each call appends rather than
     * replaces, so a second call would double the list.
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

        // A cover URL is its video URL with an extra image suffix added after the video extension.
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_151.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_152.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_153.mp41.jpg");
        mediaObject4.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_154.mp41.jpg");
        mediaObject5.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_155.mp41.jpg");
        mediaObject6.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_156.mp41.jpg");
        mediaObject7.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_157.mp41.jpg");
        mediaObject8.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_158.mp41.jpg");
        mediaObject9.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_159.mp41.jpg");
        mediaObject10.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_160.mp41.jpg");
        mediaObject11.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_161.mp41.jpg");
        mediaObject12.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_162.mp41.jpg");
        mediaObject13.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_163.mp41.jpg");
        mediaObject14.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_164.mp41.jpg");
        mediaObject15.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_165.mp41.jpg");

        mediaObject1.setUrl("http://media-host.example/vidotaku/my_status_anime_151.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_status_anime_152.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_status_anime_153.mp4");
        mediaObject4.setUrl("http://media-host.example/vidotaku/my_status_anime_154.mp4");
        mediaObject5.setUrl("http://media-host.example/vidotaku/my_status_anime_155.mp4");
        mediaObject6.setUrl("http://media-host.example/vidotaku/my_status_anime_156.mp4");
        mediaObject7.setUrl("http://media-host.example/vidotaku/my_status_anime_157.mp4");
        mediaObject8.setUrl("http://media-host.example/vidotaku/my_status_anime_158.mp4");
        mediaObject9.setUrl("http://media-host.example/vidotaku/my_status_anime_159.mp4");
        mediaObject10.setUrl("http://media-host.example/vidotaku/my_status_anime_160.mp4");
        mediaObject11.setUrl("http://media-host.example/vidotaku/my_status_anime_161.mp4");
        mediaObject12.setUrl("http://media-host.example/vidotaku/my_status_anime_162.mp4");
        mediaObject13.setUrl("http://media-host.example/vidotaku/my_status_anime_163.mp4");
        mediaObject14.setUrl("http://media-host.example/vidotaku/my_status_anime_164.mp4");
        mediaObject15.setUrl("http://media-host.example/vidotaku/my_status_anime_165.mp4");

        // The order of insertion here is the order of the feed.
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
        // Pauses playback before clearing the flag, so an ad callback that arrives while the page
        // is hidden neither shows the ad nor navigates.
        mRecyclerView.onPausePlayer();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only restores the flag; nothing here restarts the player that onPause paused.
        isVisible = true;

    }
}
