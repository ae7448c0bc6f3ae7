/*
 * Shows a vertical list of fifteen video entries under a banner ad, and leads to status_anime18
 * through an interstitial ad. onCreate places the banner, fills mediaObjectList in
 * prepareVideoList, hands that one list to both the list view and its adapter, then queues the
 * first playback call on the main thread. A button click shows a blocking progress dialog and
 * builds a fresh interstitial. Once it loads, the ad is shown after a 3134 ms delay, and its
 * dismissal, or a load error, opens status_anime18 and finishes this page. isResumed is set in
 * onPause and onResume and decides whether the delayed show and the error path act; onDestroy
 * releases the player and both ads.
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

public class status_anime17 extends AppCompatActivity{

    /**
     * Assigned in initView and then used by onCreate, onPause and onDestroy; only onDestroy checks
     * it for null.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;

    /**
     * One instance is passed both to setMediaObjects and to the adapter, so both see the same
     * fifteen entries that prepareVideoList adds.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Stays null until the first click on the button; each later click destroys the current ad and
     * replaces it.
     */
    private InterstitialAd interstitialAd;
    private AdView adview;
    /**
     * Starts true on every new instance, so the autoplay block in onCreate runs once per created
     * activity and then clears the flag.
     */
    private boolean firstTime = true;
    /**
     * The ad callbacks read this flag, so the interstitial is shown, and the error path leaves the
     * page, only while the activity is in the foreground.
     */
    boolean isResumed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);


        // The banner is built in code and added to the R.id.adView container; the field keeps it
        // so that onDestroy can destroy it.
        adview = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adview);
        adview.loadAd();

        // initView assigns mRecyclerView, which the lines below dereference, so it has to run
        // before them.
        initView();
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        // auto play the first video once the list is laid out
        if (firstTime) {
            // The Runnable goes onto the main looper's queue, so playVideo runs only after
            // onCreate and the current message have finished.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }




        // next page, shown after an interstitial ad
        Button button = findViewById(R.id.next);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //Loading Ad
                final ProgressDialog dialog = new ProgressDialog(status_anime17.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // A new ad is built on every click once the earlier one is destroyed, and the field
                // keeps the latest one for onDestroy.
                if (interstitialAd != null){
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_anime17.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This method will be executed once the timer is over
                                if (isResumed){interstitialAd.show();}

                                // Skips the dismiss when the activity was destroyed during the
                                // 3134 ms wait.
                                if (!isDestroyed()) dialog.dismiss();
                            }
                        }, 3134);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Ad dismissed, go to the next page
                        Intent intent = new Intent(getApplicationContext(),status_anime18.class);
                        startActivity(intent);
                        finish();

                    }

                    // The page is left only if the error arrives while resumed. Otherwise only the
                    // dialog closes.
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad failed to load, go to the next page
                        dialog.dismiss();
                        // The page is left on an error only when this check passes; otherwise the
                        // user stays here with the dialog already closed.
                        if (isResumed){
                            Intent intent = new Intent(getApplicationContext(),status_anime18.class);
                            startActivity(intent);
                            finish();
                        }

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
                    }
                });

            }
        });





    }


    /**
     * Finds the list view in the layout and gives it a vertical LinearLayoutManager before any
     * data or adapter is attached.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The default request options are empty, so the image requests made through this manager carry
     * no extra defaults. Glide.with(this) ties those requests to this activity's lifecycle.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this).setDefaultRequestOptions(options);
    }




    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy. The null check covers an onCreate that
        // stopped before initView ran.
        if (mRecyclerView != null)
            mRecyclerView.releasePlayer();
        // Only the most recent interstitial is destroyed here, because each click already
        // destroyed the one before it.
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        if (adview != null){
            adview.destroy();
        }


        super.onDestroy();
    }


    //PREPARING LIST OF VIDEOS ARRAYLIST
    private void prepareVideoList() {

        // Fifteen entries are made here. Entry mediaObjectN gets id N+1, so ids run from 1 to 15.
        MediaObject mediaObject = new MediaObject();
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

        //ID
        mediaObject.setId(1);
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

        //NAME
        mediaObject.setUserHandle("@sample_channel");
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

        //TITLE
        mediaObject.setTitle("  #anime  ");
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

        //COVER
        mediaObject.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_241.mp41.jpg");
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_242.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_243.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_244.mp41.jpg");
        mediaObject4.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_245.mp41.jpg");
        mediaObject5.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_246.mp41.jpg");
        mediaObject6.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_247.mp41.jpg");
        mediaObject7.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_248.mp41.jpg");
        mediaObject8.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_249.mp41.jpg");
        mediaObject9.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_250.mp41.jpg");
        mediaObject10.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_251.mp41.jpg");
        mediaObject11.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_252.mp41.jpg");
        mediaObject12.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_253.mp41.jpg");
        mediaObject13.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_254.mp41.jpg");
        mediaObject14.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_255.mp41.jpg");

        //VIDEO
        mediaObject.setUrl("http://media-host.example/vidotaku/my_status_anime_241.mp4");
        mediaObject1.setUrl("http://media-host.example/vidotaku/my_status_anime_242.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_status_anime_243.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_status_anime_244.mp4");
        mediaObject4.setUrl("http://media-host.example/vidotaku/my_status_anime_245.mp4");
        mediaObject5.setUrl("http://media-host.example/vidotaku/my_status_anime_246.mp4");
        mediaObject6.setUrl("http://media-host.example/vidotaku/my_status_anime_247.mp4");
        mediaObject7.setUrl("http://media-host.example/vidotaku/my_status_anime_248.mp4");
        mediaObject8.setUrl("http://media-host.example/vidotaku/my_status_anime_249.mp4");
        mediaObject9.setUrl("http://media-host.example/vidotaku/my_status_anime_250.mp4");
        mediaObject10.setUrl("http://media-host.example/vidotaku/my_status_anime_251.mp4");
        mediaObject11.setUrl("http://media-host.example/vidotaku/my_status_anime_252.mp4");
        mediaObject12.setUrl("http://media-host.example/vidotaku/my_status_anime_253.mp4");
        mediaObject13.setUrl("http://media-host.example/vidotaku/my_status_anime_254.mp4");
        mediaObject14.setUrl("http://media-host.example/vidotaku/my_status_anime_255.mp4");



        // Entries are added in id order, so list index i holds id i+1. Example: index 0 holds id
        // 1, and index 14 holds id 15.
        mediaObjectList.add(mediaObject);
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

    }


    // pause video when the app goes to the background
    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused first and the flag is then cleared. A delayed show or error
        // callback that arrives while paused then does nothing.
        mRecyclerView.onPausePlayer();

        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Setting the flag again does not retry an ad show that was skipped while the page was
        // paused.
        isResumed = true;
    }
}
