/*
 * Second page of the same pattern: it lists the next fifteen status videos under a banner ad and
 * leads to status_anime6 through an interstitial. onCreate places the banner, fills the
 * MediaObject list, connects it to exo_plus_rcr and adapter_rcr with a Glide request manager, and
 * posts the first playback. Pressing next blocks the screen with a spinner while a fresh
 * interstitial loads. Navigation follows a dismissed ad, or a load error that arrives while the
 * activity is resumed. onResume and onPause toggle isResumed for those callbacks, and onDestroy
 * frees the player and the ads.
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

public class status_anime5 extends AppCompatActivity {


    /**
     * Set by initView. onCreate, onPause and onDestroy then call into it for media, adapter,
     * playback, pausing and release.
     */
    exo_plus_rcr mRecyclerView;
    /**
     * Populated by prepareVideoList and then given to both mRecyclerView.setMediaObjects and the
     * adapter_rcr constructor.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    private adapter_rcr mAdapter;
    /**
     * A fresh instance starts with true and onCreate runs once per instance, so the posted first
     * play happens on each creation.
     */
    private boolean firstTime = true;
    //////////facebook
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Tracks onResume and onPause; the ad callbacks consult it before showing or navigating.
     */
    boolean isResumed=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with status_anime4. It needs a LinearLayout with id adView, an
        // exo_plus_rcr with id exo_plus_rcr and a Button with id next for the lookups below.
        setContentView(R.layout.status_anime_n_update);



        ////////////facebook
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.adView);
        // The AdView joins the layout before its request starts.
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();



        // initView must come first because the next three lines dereference mRecyclerView, and the
        // list must be filled before it is handed to the view and adapter.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if (firstTime) {
            // Queues playVideo(false) on the main looper so it runs after onCreate returns instead
            // of during it.
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.playVideo(false);
                        }
                    });
            firstTime = false;
        }
        Button boton=findViewById(R.id.next);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With both cancel paths turned off, this spinner only goes away through onError
                // or the delayed runnable in onAdLoaded.
                final ProgressDialog dialog = new ProgressDialog(status_anime5.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // An interstitial from a previous press is destroyed before being replaced,
                // keeping at most one per activity.
                if(interstitialAd!=null)
                    interstitialAd.destroy();
                interstitialAd = new InterstitialAd(status_anime5.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                // Load the ad
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        dialog.dismiss();
                        // While paused, an error just dismisses the spinner; the user remains on
                        // this page and can retry with next.
                        if (isResumed) {

                            // The Intent is built from the application context, yet startActivity
                            // runs on this activity, so it is an ordinary launch from here.
                            Intent intent = new Intent(getApplicationContext(),
                                    status_anime6.class);
                            startActivity(intent);

                            // Finishing removes this page, so back from status_anime6 skips it.
                            finish();
                        }
                    }

                    // The ad is shown 3134 ms after it loads, with the spinner kept up meanwhile;
                    // isResumed is checked at the end of that wait.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                // When the page went to the background during the wait, nothing is
                                // shown and nothing navigates. The spinner is closed anyway, so
                                // next can be pressed again.
                                if(isResumed)
                                    interstitialAd.show();


                                // Skips the dismiss when the activity was destroyed before the
                                // delay ran out.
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
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    // After a displayed ad, navigation happens here with no isResumed check.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Ad dismissed callback
                        Intent intent = new Intent(getApplicationContext(),
                                status_anime6.class);
                        startActivity(intent);

                        finish();
                    }

                });
            }
        });


    }

    /**
     * The lookup needs the view with id exo_plus_rcr to be an exo_plus_rcr. LinearLayoutManager
     * defaults to a vertical list.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The request manager is bound to this activity's lifecycle through Glide.with(this); the
     * default options applied are a new, empty RequestOptions.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Covers destruction before initView has assigned mRecyclerView.
        if (mRecyclerView != null) {
            mRecyclerView.releasePlayer();
        }

        // The interstitial may still be loading, or waiting for its delayed show, when the page is
        // destroyed, so it is freed here too.
        if(interstitialAd!=null)
            interstitialAd.destroy();
        if(adView!=null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Creates fifteen items with ids 1 to 15, one shared handle and title, and media numbered 61
     * to 75, so item k maps to 60 + k. For example, media_object10 gets id 10, video
     * my_status_anime_70.mp4 and cover my_status_anime_70.mp41.jpg. Nothing clears the list before
     * appending, so calling this twice would give thirty entries with duplicate ids.
     */
    private void prepareVideoList() {
        MediaObject media_object1 = new MediaObject();
        MediaObject media_object2 = new MediaObject();
        MediaObject media_object3 = new MediaObject();
        MediaObject media_object4 = new MediaObject();
        MediaObject media_object5 = new MediaObject();
        MediaObject media_object6 = new MediaObject();
        MediaObject media_object7 = new MediaObject();
        MediaObject media_object8 = new MediaObject();
        MediaObject media_object9 = new MediaObject();
        MediaObject media_object10 = new MediaObject();
        MediaObject media_object11 = new MediaObject();
        MediaObject media_object12 = new MediaObject();
        MediaObject media_object13 = new MediaObject();
        MediaObject media_object14 = new MediaObject();
        MediaObject media_object15 = new MediaObject();


        // set id

        media_object1.setId(1);
        media_object2.setId(2);
        media_object3.setId(3);
        media_object4.setId(4);
        media_object5.setId(5);
        media_object6.setId(6);
        media_object7.setId(7);
        media_object8.setId(8);
        media_object9.setId(9);
        media_object10.setId(10);
        media_object11.setId(11);
        media_object12.setId(12);
        media_object13.setId(13);
        media_object14.setId(14);
        media_object15.setId(15);



        media_object1.setUserHandle("@sample_channel");
        media_object2.setUserHandle("@sample_channel");
        media_object3.setUserHandle("@sample_channel");
        media_object4.setUserHandle("@sample_channel");
        media_object5.setUserHandle("@sample_channel");
        media_object6.setUserHandle("@sample_channel");
        media_object7.setUserHandle("@sample_channel");
        media_object8.setUserHandle("@sample_channel");
        media_object9.setUserHandle("@sample_channel");
        media_object10.setUserHandle("@sample_channel");
        media_object11.setUserHandle("@sample_channel");
        media_object12.setUserHandle("@sample_channel");
        media_object13.setUserHandle("@sample_channel");
        media_object14.setUserHandle("@sample_channel");
        media_object15.setUserHandle("@sample_channel");

        media_object1.setTitle("  #anime  ");
        media_object2.setTitle("  #anime  ");
        media_object3.setTitle("  #anime  ");
        media_object4.setTitle("  #anime  ");
        media_object5.setTitle("  #anime  ");
        media_object6.setTitle("  #anime  ");
        media_object7.setTitle("  #anime  ");
        media_object8.setTitle("  #anime  ");
        media_object9.setTitle("  #anime  ");
        media_object10.setTitle("  #anime  ");
        media_object11.setTitle("  #anime  ");
        media_object12.setTitle("  #anime  ");
        media_object13.setTitle("  #anime  ");
        media_object14.setTitle("  #anime  ");
        media_object15.setTitle("  #anime  ");




        // Every cover URL is its video URL followed by 1.jpg.
        media_object1.setCoverUrl("http://videos.example/vidotaku/my_status_anime_61.mp41.jpg");
        media_object2.setCoverUrl("http://videos.example/vidotaku/my_status_anime_62.mp41.jpg");
        media_object3.setCoverUrl("http://videos.example/vidotaku/my_status_anime_63.mp41.jpg");
        media_object4.setCoverUrl("http://videos.example/vidotaku/my_status_anime_64.mp41.jpg");
        media_object5.setCoverUrl("http://videos.example/vidotaku/my_status_anime_65.mp41.jpg");
        media_object6.setCoverUrl("http://videos.example/vidotaku/my_status_anime_66.mp41.jpg");
        media_object7.setCoverUrl("http://videos.example/vidotaku/my_status_anime_67.mp41.jpg");
        media_object8.setCoverUrl("http://videos.example/vidotaku/my_status_anime_68.mp41.jpg");
        media_object9.setCoverUrl("http://videos.example/vidotaku/my_status_anime_69.mp41.jpg");
        media_object10.setCoverUrl("http://videos.example/vidotaku/my_status_anime_70.mp41.jpg");
        media_object11.setCoverUrl("http://videos.example/vidotaku/my_status_anime_71.mp41.jpg");
        media_object12.setCoverUrl("http://videos.example/vidotaku/my_status_anime_72.mp41.jpg");
        media_object13.setCoverUrl("http://videos.example/vidotaku/my_status_anime_73.mp41.jpg");
        media_object14.setCoverUrl("http://videos.example/vidotaku/my_status_anime_74.mp41.jpg");
        media_object15.setCoverUrl("http://videos.example/vidotaku/my_status_anime_75.mp41.jpg");

        // Link Videos

        media_object1.setUrl("http://videos.example/vidotaku/my_status_anime_61.mp4");
        media_object2.setUrl("http://videos.example/vidotaku/my_status_anime_62.mp4");
        media_object3.setUrl("http://videos.example/vidotaku/my_status_anime_63.mp4");
        media_object4.setUrl("http://videos.example/vidotaku/my_status_anime_64.mp4");
        media_object5.setUrl("http://videos.example/vidotaku/my_status_anime_65.mp4");
        media_object6.setUrl("http://videos.example/vidotaku/my_status_anime_66.mp4");
        media_object7.setUrl("http://videos.example/vidotaku/my_status_anime_67.mp4");
        media_object8.setUrl("http://videos.example/vidotaku/my_status_anime_68.mp4");
        media_object9.setUrl("http://videos.example/vidotaku/my_status_anime_69.mp4");
        media_object10.setUrl("http://videos.example/vidotaku/my_status_anime_70.mp4");
        media_object11.setUrl("http://videos.example/vidotaku/my_status_anime_71.mp4");
        media_object12.setUrl("http://videos.example/vidotaku/my_status_anime_72.mp4");
        media_object13.setUrl("http://videos.example/vidotaku/my_status_anime_73.mp4");
        media_object14.setUrl("http://videos.example/vidotaku/my_status_anime_74.mp4");
        media_object15.setUrl("http://videos.example/vidotaku/my_status_anime_75.mp4");
        // Items go in by id, so position in the list is id minus one.
        mediaObjectList.add(media_object1);
        mediaObjectList.add(media_object2);
        mediaObjectList.add(media_object3);
        mediaObjectList.add(media_object4);
        mediaObjectList.add(media_object5);
        mediaObjectList.add(media_object6);
        mediaObjectList.add(media_object7);
        mediaObjectList.add(media_object8);
        mediaObjectList.add(media_object9);
        mediaObjectList.add(media_object10);
        mediaObjectList.add(media_object11);
        mediaObjectList.add(media_object12);
        mediaObjectList.add(media_object13);
        mediaObjectList.add(media_object14);
        mediaObjectList.add(media_object15);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // No null check here; this assumes onCreate already ran initView.
        mRecyclerView.onPausePlayer();
        // Set after pausing the player; until onResume, ad callbacks neither show the interstitial
        // nor navigate on error.
        isResumed=false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is not restarted here; only the flag changes.
        isResumed=true;
    }
}
