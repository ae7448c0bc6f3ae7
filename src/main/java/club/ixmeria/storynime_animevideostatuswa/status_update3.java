/*
 * Shows a vertical list of 20 video entries in an exo_plus_rcr view, with a banner ad added above
 * it, and starts playback once the list is attached. The Next button shows a blocking spinner,
 * loads an interstitial ad and, once that ad is dismissed or fails to load, opens status_update4
 * and finishes this screen. prepareVideoList fills mediaObjectList first, and that same list is
 * then handed to both the view and the adapter. The isResumed flag is kept by onPause and onResume
 * and is read by the ad callbacks before they show an ad or navigate. onDestroy releases the
 * player and both ad objects.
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

public class status_update3 extends AppCompatActivity {

    /**
     * Assigned in initView. onPause calls onPausePlayer on it without a null check, so initView
     * must run in onCreate before the activity can pause.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;
    /**
     * Holds only the interstitial from the latest click, so onDestroy can destroy it.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * One list instance is passed to both mRecyclerView.setMediaObjects and the adapter, so both
     * index the same 20 entries in the same order.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Guards the one deferred playVideo post in onCreate and is cleared right after posting it. It
     * is a plain field and is not saved in the Bundle.
     */
    private boolean firstTime = true;
    /**
     * Starts true and is then kept in step with the lifecycle. The ad callbacks read it to decide
     * whether to show the interstitial or to start status_update4.
     */
    boolean isResumed = true;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);

        // Banner ad
        adView = new AdView(status_update3.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adView);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Must run before setMediaObjects and setAdapter, because it assigns mRecyclerView and
        // gives it a LinearLayoutManager.
        initView();
        // Fills mediaObjectList before it is passed on. Otherwise the view and the adapter would
        // start with an empty list.
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The adapter gets the shared list and a Glide RequestManager bound to this activity.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if(firstTime) {
            // Posting to the main looper runs playVideo after the current onCreate work finishes,
            // so the adapter and layout manager are already set when playback starts.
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

            public void onClick(View view)
            {

                // A non-cancelable spinner blocks the screen until one of the ad callbacks below
                // dismisses it.
                final ProgressDialog progressDialog = new ProgressDialog(status_update3.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setTitle("LOAD AD!");
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Each click destroys the earlier InterstitialAd before creating a new one in the
                // field, so onDestroy only has the most recent one left.
                if(interstitialAd != null)
                {
                    interstitialAd.destroy();
                }
                // Each click creates a fresh interstitial for the same placement and keeps it in
                // the field.
                interstitialAd = new InterstitialAd(status_update3.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

                interstitialAd.loadAd();

                interstitialAd.setAdListener(new InterstitialAdListener() {

                    @Override

                    public void onError(Ad ad, AdError adError) {

                        // Navigates only while the activity is in the foreground; isResumed is
                        // cleared in onPause and set again in onResume.
                        progressDialog.dismiss();
                        if (isResumed) {
                            // A failed ad load still leads to the next screen, so an ad error
                            // never stops the user from moving on.
                            Intent intent = new Intent(getApplicationContext(),status_update4.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override

                    public void onAdLoaded(Ad ad) {

                        // Waits 3134 ms after the ad loads before showing it, and the spinner
                        // stays up during the wait. If the activity has paused by then, the ad is
                        // not shown and only the spinner is dismissed, so no navigation happens
                        // from this callback.
                        new Handler().postDelayed(new Runnable() {

                            @Override

                            public void run() {

                                // Only show the ad while the activity is in the foreground
                                if (isResumed) {
                                    interstitialAd.show();
                                }

                                // isDestroyed is checked so the dialog is not dismissed after the
                                // activity has been destroyed during the delay.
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

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The next screen opens only after the user closes the interstitial.
                        // finish removes this screen, so Back does not return to it.
                        Intent intent = new Intent(getApplicationContext(),status_update4.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                });
            }

        });



    }

    private void initView(){
        // The view is found by id and given a vertical LinearLayoutManager built with this
        // activity as context.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds a RequestManager with empty default RequestOptions. Glide.with(this) ties its image
     * requests to this activity's lifecycle.
     */
    private RequestManager initGlide(){
        RequestOptions options = new RequestOptions();

        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Releases the player and destroys both ad objects before super.onDestroy. Each step is
        // guarded by a null check because the field may never have been set.
        if(mRecyclerView!= null)
            mRecyclerView.releasePlayer();

        if(interstitialAd != null)
        {
            interstitialAd.destroy();
        }
        if(adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds 20 entries and appends them to mediaObjectList. Each call adds 20 more entries, so it
     * is meant to run once per activity.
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
        MediaObject mediaObject16 = new MediaObject();
        MediaObject mediaObject17 = new MediaObject();
        MediaObject mediaObject18 = new MediaObject();
        MediaObject mediaObject19 = new MediaObject();
        MediaObject mediaObject20 = new MediaObject();

        // Ids run from 1 to 20 in list order.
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


        // Every entry carries the same user handle.
        mediaObject1.setUserHandle("@example_channel");
        mediaObject2.setUserHandle("@example_channel");
        mediaObject3.setUserHandle("@example_channel");
        mediaObject4.setUserHandle("@example_channel");
        mediaObject5.setUserHandle("@example_channel");
        mediaObject6.setUserHandle("@example_channel");
        mediaObject7.setUserHandle("@example_channel");
        mediaObject8.setUserHandle("@example_channel");
        mediaObject9.setUserHandle("@example_channel");
        mediaObject10.setUserHandle("@example_channel");
        mediaObject11.setUserHandle("@example_channel");
        mediaObject12.setUserHandle("@example_channel");
        mediaObject13.setUserHandle("@example_channel");
        mediaObject14.setUserHandle("@example_channel");
        mediaObject15.setUserHandle("@example_channel");
        mediaObject16.setUserHandle("@example_channel");
        mediaObject17.setUserHandle("@example_channel");
        mediaObject18.setUserHandle("@example_channel");
        mediaObject19.setUserHandle("@example_channel");
        mediaObject20.setUserHandle("@example_channel");



        // Every title keeps its leading and trailing spaces exactly as written.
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


        // Cover and video file numbers are the id plus 40. For example, id 10 maps to number 50,
        // giving the cover my_beststatus_update_50.mp41.jpg.
        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_41.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_42.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_43.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_44.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_45.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_46.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_47.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_48.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_49.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_50.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_51.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_52.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_53.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_54.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_55.mp41.jpg");
        mediaObject16.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_56.mp41.jpg");
        mediaObject17.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_57.mp41.jpg");
        mediaObject18.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_58.mp41.jpg");
        mediaObject19.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_59.mp41.jpg");
        mediaObject20.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_60.mp41.jpg");



        // Each video URL uses the same number as its cover, so id 1 maps to
        // my_beststatus_update_41.mp4 and id 20 maps to my_beststatus_update_60.mp4.
        mediaObject1.setUrl("http://media.example/vidotaku/my_beststatus_update_41.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_beststatus_update_42.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_beststatus_update_43.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_beststatus_update_44.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_beststatus_update_45.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_beststatus_update_46.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_beststatus_update_47.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_beststatus_update_48.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_beststatus_update_49.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_beststatus_update_50.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_beststatus_update_51.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_beststatus_update_52.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_beststatus_update_53.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_beststatus_update_54.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_beststatus_update_55.mp4");
        mediaObject16.setUrl("http://media.example/vidotaku/my_beststatus_update_56.mp4");
        mediaObject17.setUrl("http://media.example/vidotaku/my_beststatus_update_57.mp4");
        mediaObject18.setUrl("http://media.example/vidotaku/my_beststatus_update_58.mp4");
        mediaObject19.setUrl("http://media.example/vidotaku/my_beststatus_update_59.mp4");
        mediaObject20.setUrl("http://media.example/vidotaku/my_beststatus_update_60.mp4");



        // The order of these calls sets adapter positions: position 0 holds id 1, and position 19
        // holds id 20.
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
        // Playback is paused whenever the screen leaves the foreground. Clearing isResumed then
        // stops a pending interstitial from showing and stops an ad error from navigating.
        mRecyclerView.onPausePlayer();
        isResumed = false;


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume so the ad callbacks may again show the interstitial or
        // navigate.
        isResumed = true;

    }


}
