/*
 * Builds a screen of twenty video entries in code and hands the same list to the custom
 * RecyclerView and to its adapter, then posts a call that starts playback once onCreate has
 * returned. A banner ad loads when the screen is created. The next button shows a spinner that
 * cannot be cancelled, loads a full-screen ad, shows it 3134 ms after it loads and opens
 * status_update2 once the ad is dismissed or fails. The isResumed flag is set by onPause and
 * onResume and read by the ad callbacks, so no ad is shown and no activity is started while this
 * screen is paused. onDestroy releases the player and both ads.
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
 * Only one ad request is in flight per tap, and the fields below are what onDestroy uses to clean
 * up.
 */
public class status_update1 extends AppCompatActivity {

    // the RecyclerView that plays the video list
    exo_plus_rcr mRecyclerView;

    // initialize the video object list
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    // initialize the adapter
    private adapter_rcr mAdapter;

    // flag to check whether the activity was just launched
    private boolean firstTime = true;
    /**
     * Holds only the latest interstitial. The delayed runnable in onAdLoaded reads this field when
     * it runs, not the Ad passed to the callback.
     */
    private InterstitialAd interstitialAd;
    /**
     * Kept as a field only so that onDestroy can destroy the banner.
     */
    private AdView adView;
    /**
     * Starts true because onCreate runs before the first onResume. The ad callbacks fire after an
     * asynchronous load, so they check this flag to see whether the screen is still in the
     * foreground at that moment.
     */
    boolean isResumed=true;

    // override the onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call here and in initView; without it they return
        // null and the addView call below throws.
        setContentView(R.layout.status_anime_n_update);

        // The banner is added to the LinearLayout with id adView before loadAd is called, so it
        // already has a parent when the load finishes.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();

        // perform the initial setup
        initView();

        // populate the list with the initial data
        prepareVideoList();

        // set the list of videos to the RecyclerView
        mRecyclerView.setMediaObjects(mediaObjectList);

        // initialize the Adapter object
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());

        // set the adapter to the RecyclerView object
        mRecyclerView.setAdapter(mAdapter);

        // on launch, start playing the first video
        if (firstTime) {

            // post a runnable to the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                // The post defers playVideo(false) until the main thread has finished the current
                // message, which is after onCreate returns. firstTime is a fresh true on each new
                // instance and is cleared only here, so this runs on every creation, including a
                // recreate after rotation.
                @Override
                public void run() {

                    // play the first video
                    mRecyclerView.playVideo(false);
                }
            });

            // flip the flag
            firstTime = false;
        }
        // Each tap starts the full ad flow: spinner, new interstitial, load, delayed show, then
        // navigation.
        Button next=findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declared final so the listener callbacks can capture it. Back and outside
                // touches cannot close it, so it stays until onError or the delayed runnable in
                // onAdLoaded dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_update1.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Each click destroys the earlier InterstitialAd before building a new one into the
                // field, so onDestroy has only the most recently created one left.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // The ad is bound to this activity as its context.
                interstitialAd = new InterstitialAd(status_update1.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                // Set Listeners for the Interstitial Ad
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }
                    // This callback only fires after show() was called in the delayed runnable,
                    // which required isResumed to be true at that time.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // finish() is never called, so this activity stays beneath status_update2;
                        // its onPause then sets isResumed to false.
                        Intent intent = new Intent(getApplicationContext(), status_update2.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On error, the dialog is dismissed, and status_update2 is opened only
                        // while the activity is resumed. If the error arrives while paused,
                        // the user stays here and can tap next again.
                        //Dismiss Dialog
                        dialog.dismiss();
                        if(isResumed) {
                        Intent intent = new Intent(getApplicationContext(), status_update2.class);
                        startActivity(intent);
                    }}
                    // Example: if the load completes at t, the runnable runs at t + 3134 ms. If
                    // the user has pressed Home before then, isResumed is false, so the ad is not
                    // shown but the spinner is still dismissed.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A Handler built without a Looper binds to the looper of the thread
                        // running this callback, so the runnable is posted there. It waits 3134 ms
                        // after the ad has loaded before showing it, and the spinner dialog stays
                        // on screen for that whole time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After onDestroy, onPause has already set isResumed to false, so
                                // show() is never called on the ad that onDestroy destroyed.
                                if (isResumed) interstitialAd.show();
                                // isDestroyed guards against touching a dialog whose activity has
                                // already been torn down during the 3134 ms wait.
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
                });
            }
        });
    }

    // method to initialize the views
    private void initView() {
        // The view with this id must be an exo_plus_rcr, or the assignment throws
        // ClassCastException.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        // LinearLayoutManager built from a context alone lays items out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // method to initialize Glide
    private RequestManager initGlide() {
        // These options are empty, so requests from the returned manager use Glide's defaults
        // unless the adapter adds its own.
        RequestOptions options = new RequestOptions();

        // Glide.with(this) ties the manager to this activity's lifecycle, so its requests pause
        // and clear with the activity.
        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    /**
     * Player and ads are released before super.onDestroy, while the activity is still fully
     * available to them.
     */
    @Override
    protected void onDestroy() {

        // The null checks let onDestroy run even if onCreate failed before these fields were set.
        if (mRecyclerView != null) {

            // release the player of the RecyclerView object
            mRecyclerView.releasePlayer();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }

        // call the onDestroy() method
        super.onDestroy();
    }

    // method to prepare the video list
    private void prepareVideoList() {

        // initialize multiple MediaObject instances with video details

        MediaObject mediaObjectOne = new MediaObject();
        // prepareVideoList runs once on each new instance and only appends, so the list ends with
        // exactly these twenty entries.
        MediaObject mediaObjectTwo = new MediaObject();
        MediaObject mediaObjectThree = new MediaObject();
        MediaObject mediaObjectFour = new MediaObject();
        MediaObject mediaObjectFive= new MediaObject();
        MediaObject mediaObjectSix = new MediaObject();
        MediaObject mediaObjectSeven = new MediaObject();
        MediaObject mediaObjectEight = new MediaObject();
        MediaObject mediaObjectNine = new MediaObject();
        MediaObject mediaObjectTen = new MediaObject();
        MediaObject mediaObjectEleven = new MediaObject();
        MediaObject mediaObjectTwelve = new MediaObject();
        MediaObject mediaObjectThirteen = new MediaObject();
        MediaObject mediaObjectFourteen = new MediaObject();
        MediaObject mediaObjectFifteen = new MediaObject();
        MediaObject mediaObjectSixteen = new MediaObject();
        MediaObject mediaObjectSeventeen = new MediaObject();
        MediaObject mediaObjectEighteen = new MediaObject();
        MediaObject mediaObjectNineteen = new MediaObject();
        MediaObject mediaObjectTwenty= new MediaObject();

        // set the ID of each video object
        mediaObjectOne.setId(1);
        // Ids follow list order: the object with id n sits at index n - 1.
        mediaObjectTwo.setId(2);
        mediaObjectThree.setId(3);
        mediaObjectFour.setId(4);
        mediaObjectFive.setId(5);
        mediaObjectSix.setId(6);
        mediaObjectSeven.setId(7);
        mediaObjectEight.setId(8);
        mediaObjectNine.setId(9);
        mediaObjectTen.setId(10);
        mediaObjectEleven.setId(11);
        mediaObjectTwelve.setId(12);
        mediaObjectThirteen.setId(13);
        mediaObjectFourteen.setId(14);
        mediaObjectFifteen.setId(15);
        mediaObjectSixteen.setId(16);
        mediaObjectSeventeen.setId(17);
        mediaObjectEighteen.setId(18);
        mediaObjectNineteen.setId(19);
        mediaObjectTwenty.setId(20);

        // set the user name of each video object
        mediaObjectOne.setUserHandle("@sample_channel"); //username
        // Every entry gets the same handle and, below, the same caption, so entries differ only by
        // id, cover and video URL.
        mediaObjectTwo.setUserHandle("@sample_channel");
        mediaObjectThree.setUserHandle("@sample_channel");
        mediaObjectFour.setUserHandle("@sample_channel");
        mediaObjectFive.setUserHandle("@sample_channel");
        mediaObjectSix.setUserHandle("@sample_channel");
        mediaObjectSeven.setUserHandle("@sample_channel");
        mediaObjectEight.setUserHandle("@sample_channel");
        mediaObjectNine.setUserHandle("@sample_channel");
        mediaObjectTen.setUserHandle("@sample_channel");
        mediaObjectEleven.setUserHandle("@sample_channel");
        mediaObjectTwelve.setUserHandle("@sample_channel");
        mediaObjectThirteen.setUserHandle("@sample_channel");
        mediaObjectFourteen.setUserHandle("@sample_channel");
        mediaObjectFifteen.setUserHandle("@sample_channel");
        mediaObjectSixteen.setUserHandle("@sample_channel");
        mediaObjectSeventeen.setUserHandle("@sample_channel");
        mediaObjectEighteen.setUserHandle("@sample_channel");
        mediaObjectNineteen.setUserHandle("@sample_channel");
        mediaObjectTwenty.setUserHandle("@sample_channel");

        // set the media caption of each video object
        mediaObjectOne.setTitle("  #status_update  ");
        mediaObjectTwo.setTitle("  #status_update  ");
        mediaObjectThree.setTitle("  #status_update  ");
        mediaObjectFour.setTitle("  #status_update  ");
        mediaObjectFive.setTitle("  #status_update  ");
        mediaObjectSix.setTitle("  #status_update  ");
        mediaObjectSeven.setTitle("  #status_update  ");
        mediaObjectEight.setTitle("  #status_update  ");
        mediaObjectNine.setTitle("  #status_update  ");
        mediaObjectTen.setTitle("  #status_update  ");
        mediaObjectEleven.setTitle("  #status_update  ");
        mediaObjectTwelve.setTitle("  #status_update  ");
        mediaObjectThirteen.setTitle("  #status_update  ");
        mediaObjectFourteen.setTitle("  #status_update  ");
        mediaObjectFifteen.setTitle("  #status_update  ");
        mediaObjectSixteen.setTitle("  #status_update  ");
        mediaObjectSeventeen.setTitle("  #status_update  ");
        mediaObjectEighteen.setTitle("  #status_update  ");
        mediaObjectNineteen.setTitle("  #status_update  ");
        mediaObjectTwenty.setTitle("  #status_update  ");

        // set the thumbnail URL of each video object
        mediaObjectOne.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_30.mp41.jpg");
        // The cover URL and the video URL for each object are set separately, so changing an entry
        // means editing both lines.
        mediaObjectTwo.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_2.mp41.jpg");
        mediaObjectThree.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_3.mp41.jpg");
        mediaObjectFour.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_4.mp41.jpg");
        mediaObjectFive.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_5.mp41.jpg");
        mediaObjectSix.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_6.mp41.jpg");
        mediaObjectSeven.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_7.mp41.jpg");
        mediaObjectEight.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_8.mp41.jpg");
        mediaObjectNine.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_9.mp41.jpg");
        mediaObjectTen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_10.mp41.jpg");
        mediaObjectEleven.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_11.mp41.jpg");
        mediaObjectTwelve.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_12.mp41.jpg");
        mediaObjectThirteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_13.mp41.jpg");
        mediaObjectFourteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_14.mp41.jpg");
        mediaObjectFifteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_15.mp41.jpg");
        mediaObjectSixteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_16.mp41.jpg");
        mediaObjectSeventeen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_17.mp41.jpg");
        mediaObjectEighteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_18.mp41.jpg");
        mediaObjectNineteen.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_19.mp41.jpg");
        mediaObjectTwenty.setCoverUrl("http://videos.example/vidotaku/my_beststatus_update_20.mp41.jpg");

        // set the media URL of each video object
        mediaObjectOne.setUrl("http://videos.example/vidotaku/my_beststatus_update_30.mp4");
        mediaObjectTwo.setUrl("http://videos.example/vidotaku/my_beststatus_update_2.mp4");
        mediaObjectThree.setUrl("http://videos.example/vidotaku/my_beststatus_update_3.mp4");
        mediaObjectFour.setUrl("http://videos.example/vidotaku/my_beststatus_update_4.mp4");
        mediaObjectFive.setUrl("http://videos.example/vidotaku/my_beststatus_update_5.mp4");
        mediaObjectSix.setUrl("http://videos.example/vidotaku/my_beststatus_update_6.mp4");
        mediaObjectSeven.setUrl("http://videos.example/vidotaku/my_beststatus_update_7.mp4");
        mediaObjectEight.setUrl("http://videos.example/vidotaku/my_beststatus_update_8.mp4");
        mediaObjectNine.setUrl("http://videos.example/vidotaku/my_beststatus_update_9.mp4");
        mediaObjectTen.setUrl("http://videos.example/vidotaku/my_beststatus_update_10.mp4");
        mediaObjectEleven.setUrl("http://videos.example/vidotaku/my_beststatus_update_11.mp4");
        mediaObjectTwelve.setUrl("http://videos.example/vidotaku/my_beststatus_update_12.mp4");
        mediaObjectThirteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_13.mp4");
        mediaObjectFourteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_14.mp4");
        mediaObjectFifteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_15.mp4");
        mediaObjectSixteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_16.mp4");
        mediaObjectSeventeen.setUrl("http://videos.example/vidotaku/my_beststatus_update_17.mp4");
        mediaObjectEighteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_18.mp4");
        mediaObjectNineteen.setUrl("http://videos.example/vidotaku/my_beststatus_update_19.mp4");
        mediaObjectTwenty.setUrl("http://videos.example/vidotaku/my_beststatus_update_20.mp4");

        // add the video objects to the list
        mediaObjectList.add(mediaObjectOne);
        // The add order fixes each entry's adapter position, from 0 for mediaObjectOne to 19 for
        // mediaObjectTwenty.
        mediaObjectList.add(mediaObjectTwo);
        mediaObjectList.add(mediaObjectThree);
        mediaObjectList.add(mediaObjectFour);
        mediaObjectList.add(mediaObjectFive);
        mediaObjectList.add(mediaObjectSix);
        mediaObjectList.add(mediaObjectSeven);
        mediaObjectList.add(mediaObjectEight);
        mediaObjectList.add(mediaObjectNine);
        mediaObjectList.add(mediaObjectTen);
        mediaObjectList.add(mediaObjectEleven);
        mediaObjectList.add(mediaObjectTwelve);
        mediaObjectList.add(mediaObjectThirteen);
        mediaObjectList.add(mediaObjectFourteen);
        mediaObjectList.add(mediaObjectFifteen);
        mediaObjectList.add(mediaObjectSixteen);
        mediaObjectList.add(mediaObjectSeventeen);
        mediaObjectList.add(mediaObjectEighteen);
        mediaObjectList.add(mediaObjectNineteen);
        mediaObjectList.add(mediaObjectTwenty);
    }
    /**
     * onPause only follows a completed onCreate, so mRecyclerView is already set here and needs no
     * null check.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // call the onPausePlayer() method
        mRecyclerView.onPausePlayer();
        // From here on, ad callbacks that arrive neither show the interstitial nor start
        // status_update2.
        isResumed=false;
    }
    /**
     * Coming back here from status_update2 also passes through this method and makes the next
     * button's callbacks live again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag back does not replay callbacks that were skipped while paused. An ad
        // whose delay ran out during the pause stays unshown, and the user must tap next again.
        isResumed=true;
    }
}
