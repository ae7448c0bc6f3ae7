/*
 * Shows a scrolling feed of fifteen video entries in a custom recycler view, with a banner ad in
 * the layout's ad container, and moves on to status_anime8 when the next button is tapped.
 * onCreate fills the list, passes that one list object to the recycler view and to the adapter,
 * then queues the first playback on the main thread. Tapping the button loads an interstitial,
 * shows it after a fixed delay, and advances when the ad is dismissed or fails to load. onResume
 * and onPause toggle isResumed, which the ad callbacks check before showing the ad or starting the
 * next screen. onDestroy releases the player and both ad objects.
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

public class status_anime7 extends AppCompatActivity {
    /**
     * Set in initView. setMediaObjects, setAdapter, playVideo, onPausePlayer and releasePlayer all
     * use this reference, so initView must run first.
     */
    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;

    /**
     * Null until the first tap on the next button. Each later tap destroys the old instance before
     * assigning a new one, and onDestroy releases the last one assigned.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;


    /**
     * Populated once by prepareVideoList and shared by reference between the recycler view and the
     * adapter.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    /**
     * True for every new instance and read only in onCreate, which clears it after posting the
     * first playback.
     */
    private boolean firstTime = true;

    /**
     * Starts true, so ad callbacks that arrive before the first onPause act as if the screen is
     * visible. The error path and the delayed show path both check it.
     */
    boolean isResumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is created in code and placed into the LinearLayout with id adView, and its
        // load begins only after it has been added.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        // mRecyclerView is assigned by initView and used by the next calls, and prepareVideoList
        // has to fill the list before it is handed over. Otherwise the recycler view and adapter
        // would start from an empty list.
        initView();
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if (firstTime) {
            // The runnable joins the main-thread queue behind the message running this onCreate,
            // so playVideo(false) runs after onCreate returns and the adapter is in place.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });

            firstTime = false;
        }

        Button btnNewActivity = findViewById(R.id.next);
        btnNewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is made per tap and closed by the listener below. With cancelling
                // disabled it stays up until onError or the delayed task dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_anime7.this, ProgressDialog.THEME_HOLO_DARK);

                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Releases the interstitial from a previous tap before overwriting the field, so
                // only the newest instance stays referenced for onDestroy.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_anime7.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Intent i = new Intent(getApplicationContext(), status_anime8.class);
                        // Launching status_anime8 and then finishing takes this screen off the
                        // back stack. Dismissal can only follow a show, which happens only while
                        // isResumed is true, so no further check is made here.
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        dialog.dismiss();
                        // When the load fails after onPause, the dialog closes but the screen does
                        // not change. Another tap is needed once the user is back.
                        if(isResumed) {
                            Intent i = new Intent(getApplicationContext(), status_anime8.class);
                            startActivity(i);
                            finish();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        // Show the ad after a short delay, only while the activity is in the foreground

                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        // If the load completes at time t, this check runs at t +
                                        // 3134 ms. A pause in that window means no show and so no
                                        // dismissal callback or navigation, while the dialog is
                                        // still closed below.
                                        if (isResumed) {
                                            interstitialAd.show();
                                        }
                                        // isDestroyed stops this delayed task from closing a
                                        // dialog whose activity was torn down during the 3134 ms
                                        // wait.
                                        if (!isDestroyed()) dialog.dismiss();
                                    }
                                },
                                3134);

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

    private void initView() {
        // Requires a view with id exo_plus_rcr of type exo_plus_rcr in the layout. The
        // context-only LinearLayoutManager arranges entries vertically.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide() {
        // No custom options are set, so image requests run with Glide's defaults, bound to this
        // activity's lifecycle by Glide.with(this).
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // The null checks guard teardown when onCreate stopped early. interstitialAd stays null if
        // the next button was never pressed.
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

    private void prepareVideoList() {
        // Creates fifteen entries in a fixed order: ids 1 to 15, a common handle and title, and
        // video URLs numbered 90 plus the id, so media1 is 91 and media15 is 105.
        MediaObject media1 = new MediaObject();
        MediaObject media2 = new MediaObject();
        MediaObject media3 = new MediaObject();
        MediaObject media4 = new MediaObject();
        MediaObject media5 = new MediaObject();
        MediaObject media6 = new MediaObject();
        MediaObject media7 = new MediaObject();
        MediaObject media8 = new MediaObject();
        MediaObject media9 = new MediaObject();
        MediaObject media10 = new MediaObject();
        MediaObject media11 = new MediaObject();
        MediaObject media12 = new MediaObject();
        MediaObject media13 = new MediaObject();
        MediaObject media14 = new MediaObject();
        MediaObject media15 = new MediaObject();



        media1.setId(1);
        media2.setId(2);
        media3.setId(3);
        media4.setId(4);
        media5.setId(5);
        media6.setId(6);
        media7.setId(7);
        media8.setId(8);
        media9.setId(9);
        media10.setId(10);
        media11.setId(11);
        media12.setId(12);
        media13.setId(13);
        media14.setId(14);
        media15.setId(15);

        media1.setUserHandle("@example_channel");
        media2.setUserHandle("@example_channel");
        media3.setUserHandle("@example_channel");
        media4.setUserHandle("@example_channel");
        media5.setUserHandle("@example_channel");
        media6.setUserHandle("@example_channel");
        media7.setUserHandle("@example_channel");
        media8.setUserHandle("@example_channel");
        media9.setUserHandle("@example_channel");
        media10.setUserHandle("@example_channel");
        media11.setUserHandle("@example_channel");
        media12.setUserHandle("@example_channel");
        media13.setUserHandle("@example_channel");
        media14.setUserHandle("@example_channel");
        media15.setUserHandle("@example_channel");

        media1.setTitle("  #anime  ");
        media2.setTitle("  #anime  ");
        media3.setTitle("  #anime  ");
        media4.setTitle("  #anime  ");
        media5.setTitle("  #anime  ");
        media6.setTitle("  #anime  ");
        media7.setTitle("  #anime  ");
        media8.setTitle("  #anime  ");
        media9.setTitle("  #anime  ");
        media10.setTitle("  #anime  ");
        media11.setTitle("  #anime  ");
        media12.setTitle("  #anime  ");
        media13.setTitle("  #anime  ");
        media14.setTitle("  #anime  ");
        media15.setTitle("  #anime  ");

        // Each cover URL equals its video URL followed by 1.jpg, so my_status_anime_91.mp4 pairs
        // with my_status_anime_91.mp41.jpg.
        media1.setCoverUrl("http://media.example/vidotaku/my_status_anime_91.mp41.jpg");
        media2.setCoverUrl("http://media.example/vidotaku/my_status_anime_92.mp41.jpg");
        media3.setCoverUrl("http://media.example/vidotaku/my_status_anime_93.mp41.jpg");
        media4.setCoverUrl("http://media.example/vidotaku/my_status_anime_94.mp41.jpg");
        media5.setCoverUrl("http://media.example/vidotaku/my_status_anime_95.mp41.jpg");
        media6.setCoverUrl("http://media.example/vidotaku/my_status_anime_96.mp41.jpg");
        media7.setCoverUrl("http://media.example/vidotaku/my_status_anime_97.mp41.jpg");
        media8.setCoverUrl("http://media.example/vidotaku/my_status_anime_98.mp41.jpg");
        media9.setCoverUrl("http://media.example/vidotaku/my_status_anime_99.mp41.jpg");
        media10.setCoverUrl("http://media.example/vidotaku/my_status_anime_100.mp41.jpg");
        media11.setCoverUrl("http://media.example/vidotaku/my_status_anime_101.mp41.jpg");
        media12.setCoverUrl("http://media.example/vidotaku/my_status_anime_102.mp41.jpg");
        media13.setCoverUrl("http://media.example/vidotaku/my_status_anime_103.mp41.jpg");
        media14.setCoverUrl("http://media.example/vidotaku/my_status_anime_104.mp41.jpg");
        media15.setCoverUrl("http://media.example/vidotaku/my_status_anime_105.mp41.jpg");

        media1.setUrl("http://media.example/vidotaku/my_status_anime_91.mp4");
        media2.setUrl("http://media.example/vidotaku/my_status_anime_92.mp4");
        media3.setUrl("http://media.example/vidotaku/my_status_anime_93.mp4");
        media4.setUrl("http://media.example/vidotaku/my_status_anime_94.mp4");
        media5.setUrl("http://media.example/vidotaku/my_status_anime_95.mp4");
        media6.setUrl("http://media.example/vidotaku/my_status_anime_96.mp4");
        media7.setUrl("http://media.example/vidotaku/my_status_anime_97.mp4");
        media8.setUrl("http://media.example/vidotaku/my_status_anime_98.mp4");
        media9.setUrl("http://media.example/vidotaku/my_status_anime_99.mp4");
        media10.setUrl("http://media.example/vidotaku/my_status_anime_100.mp4");
        media11.setUrl("http://media.example/vidotaku/my_status_anime_101.mp4");
        media12.setUrl("http://media.example/vidotaku/my_status_anime_102.mp4");
        media13.setUrl("http://media.example/vidotaku/my_status_anime_103.mp4");
        media14.setUrl("http://media.example/vidotaku/my_status_anime_104.mp4");
        media15.setUrl("http://media.example/vidotaku/my_status_anime_105.mp4");


        // The add order fixes each entry's index, from media1 at 0 to media15 at 14. Nothing
        // clears the list first, so a repeated call would double it to thirty entries.
        mediaObjectList.add(media1);
        mediaObjectList.add(media2);
        mediaObjectList.add(media3);
        mediaObjectList.add(media4);
        mediaObjectList.add(media5);
        mediaObjectList.add(media6);
        mediaObjectList.add(media7);
        mediaObjectList.add(media8);
        mediaObjectList.add(media9);
        mediaObjectList.add(media10);
        mediaObjectList.add(media11);
        mediaObjectList.add(media12);
        mediaObjectList.add(media13);
        mediaObjectList.add(media14);
        mediaObjectList.add(media15);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback and clears isResumed, so later ad callbacks neither show the ad nor
        // navigate.
        mRecyclerView.onPausePlayer();
        isResumed = false;

    }







    @Override
    protected void onResume() {

        super.onResume();
        // Only sets the flag again. The player paused in onPause is not resumed here, and an
        // interstitial skipped during a pause is not loaded again.
        isResumed = true;

    }




}
