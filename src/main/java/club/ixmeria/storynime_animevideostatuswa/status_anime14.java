/*
 * Shows a list of fifteen fixed video entries that starts playing when the screen opens, with a
 * banner ad, and a next button that leads to status_anime15 through an interstitial ad. onCreate
 * looks up the exo_plus_rcr view, fills the list in prepareVideoList, gives the same ArrayList to
 * the view and to adapter_rcr, and then posts the first playVideo call. Tapping next shows a
 * spinner the user cannot cancel, loads a new interstitial, and leaves when the ad is dismissed or
 * fails. isResumed, set by onPause and onResume, decides whether the delayed show and the error
 * navigation take place. onDestroy releases the player and both ad objects.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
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

public class status_anime14 extends AppCompatActivity {
    private adapter_rcr mAdapter;
    exo_plus_rcr mRecyclerView;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Filled once by prepareVideoList; the view and the adapter both receive this same list
     * object.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * True in each new instance, so every onCreate posts the first playVideo call before this flag
     * is cleared.
     */
    private boolean firstTime = true;
    // true while the activity is in the foreground
    boolean isResumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is created in code and placed inside the layout's adView container. It is
        // kept in a field for onDestroy to destroy.
        adView = new AdView(status_anime14.this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();
        // initView has to run before the lines that use mRecyclerView, because that field is only
        // assigned there.
        initView();
        prepareVideoList();
        // The list is already complete here, so the view and the adapter see all fifteen entries
        // from the start.
        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if(firstTime) {
            // Posting to the main looper runs playVideo(false) only after onCreate returns and the
            // current main-thread message completes.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new dialog is made on every tap and declared final so the listener can close
                // it. Neither back nor outside touches cancel it; it stays until onError or the
                // delayed runnable dismisses it, or until the activity finishes.
                final ProgressDialog refresh = new ProgressDialog(status_anime14.this, ProgressDialog.THEME_HOLO_DARK);
                refresh.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                refresh.setTitle("LOAD AD!");
                refresh.setMessage("Please Wait...");
                refresh.setCancelable(false);
                refresh.setCanceledOnTouchOutside(false);
                refresh.show();
                // Each click destroys the ad object of an earlier click before creating a new one.
                // Only the last one is left for onDestroy.
                if(interstitialAd != null){
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_anime14.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Closing the ad starts status_anime15, and finish removes this screen so
                        // it is not returned to with back.
                        Intent intent = new Intent(getApplicationContext(), status_anime15.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // If the error arrives while the screen is paused, this only closes the
                        // dialog: no navigation happens, and next can be tapped again.
                        refresh.dismiss();
                        if(isResumed){
                            Intent intent = new Intent(getApplicationContext(), status_anime15.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // This Handler uses the looper of the thread running onAdLoaded. The show
                        // waits 3134 ms, and isResumed is read only when that delay ends. A screen
                        // paused in between skips the show, closes its dialog and stays put, and
                        // next can be tapped again.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            if(isResumed){
                                interstitialAd.show();
                            }
                                // The runnable may still run after the activity is destroyed, so
                                // the dismiss is skipped in that case.
                                if (!isDestroyed()) refresh.dismiss();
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
    private void initView(){
        // The view is found by id. A LinearLayoutManager in its default orientation lays the
        // entries out in one vertical column.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    private RequestManager initGlide(){
        // Empty RequestOptions leave Glide's defaults unchanged, and Glide.with(this) binds the
        // requests to this activity's lifecycle.
        RequestOptions options = new RequestOptions();
        return Glide.with(this).setDefaultRequestOptions(options);
    }
    @Override
    protected void onDestroy() {
        // interstitialAd stays null unless next was clicked. The guards keep onDestroy from
        // failing in that case.
        if(mRecyclerView != null){
            // The player is released before the ad objects are destroyed, and super.onDestroy is
            // called last.
            mRecyclerView.releasePlayer();
        }
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }
    private void prepareVideoList(){
        // Fifteen entries are built one by one. Each group below sets one field on all fifteen
        // before the list is filled.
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
        // Ids run 1 to 15, so once the entries are added in order, list position p holds id p+1.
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
        // The handle and the title are identical for all entries; only the id, cover and video
        // path differ.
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
        // A cover path is the matching video path with 1.jpg added after .mp4. Entry n uses file
        // number 195+n, for example id 1 maps to 196 and id 15 to 210.
        mediaObject1.setCoverUrl("http://media.example/vidotaku/my_status_anime_196.mp41.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/my_status_anime_197.mp41.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/my_status_anime_198.mp41.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/my_status_anime_199.mp41.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/my_status_anime_200.mp41.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/my_status_anime_201.mp41.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/my_status_anime_202.mp41.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/my_status_anime_203.mp41.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/my_status_anime_204.mp41.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/my_status_anime_205.mp41.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/my_status_anime_206.mp41.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/my_status_anime_207.mp41.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/my_status_anime_208.mp41.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/my_status_anime_209.mp41.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/my_status_anime_210.mp41.jpg");
        // The video file numbers use the same 195+n rule, which keeps each entry's cover and video
        // on one number.
        mediaObject1.setUrl("http://media.example/vidotaku/my_status_anime_196.mp4");
        mediaObject2.setUrl("http://media.example/vidotaku/my_status_anime_197.mp4");
        mediaObject3.setUrl("http://media.example/vidotaku/my_status_anime_198.mp4");
        mediaObject4.setUrl("http://media.example/vidotaku/my_status_anime_199.mp4");
        mediaObject5.setUrl("http://media.example/vidotaku/my_status_anime_200.mp4");
        mediaObject6.setUrl("http://media.example/vidotaku/my_status_anime_201.mp4");
        mediaObject7.setUrl("http://media.example/vidotaku/my_status_anime_202.mp4");
        mediaObject8.setUrl("http://media.example/vidotaku/my_status_anime_203.mp4");
        mediaObject9.setUrl("http://media.example/vidotaku/my_status_anime_204.mp4");
        mediaObject10.setUrl("http://media.example/vidotaku/my_status_anime_205.mp4");
        mediaObject11.setUrl("http://media.example/vidotaku/my_status_anime_206.mp4");
        mediaObject12.setUrl("http://media.example/vidotaku/my_status_anime_207.mp4");
        mediaObject13.setUrl("http://media.example/vidotaku/my_status_anime_208.mp4");
        mediaObject14.setUrl("http://media.example/vidotaku/my_status_anime_209.mp4");
        mediaObject15.setUrl("http://media.example/vidotaku/my_status_anime_210.mp4");
        // The order of these adds is the display order, with entry 1 first in the list.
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
        // The player is paused first. Clearing isResumed then stops a pending ad show or
        // navigation while in the background.
        mRecyclerView.onPausePlayer();
        // Cleared after the player pause, so callbacks that arrive in the background read false
        // and do nothing beyond closing the dialog.
        isResumed=false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restored to true, so a delayed show or error navigation that arrives after the screen
        // returns will proceed.
        isResumed=true;
    }
}
