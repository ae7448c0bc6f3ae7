/*
 * Shows a vertical list of twenty hard-coded video entries in an exo_plus_rcr list with a banner
 * ad below, and moves on to status_update3 through an interstitial ad when the "next" button is
 * pressed. onCreate binds the list, fills mediaObjectList, and hands that same list to both the
 * list view and adapter_rcr, then posts playVideo(false) to the main thread. The isVisible flag is
 * set by onPause and onResume and read by the asynchronous ad callbacks, so an ad is shown and
 * navigation happens only while this screen is in the foreground. onDestroy releases the player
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

public class status_update2 extends AppCompatActivity {

    /**
     * Stays null until the first "next" click, is replaced on every click after the previous
     * instance is destroyed, and is destroyed again in onDestroy.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Bound in initView. onPause calls onPausePlayer on it without a null check, so initView must
     * run in onCreate before any pause can happen.
     */
    exo_plus_rcr mRecyclerView;
    /**
     * Filled once by prepareVideoList. The same instance goes to both the list view and the
     * adapter, so their item positions match index for index.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    private adapter_rcr mAdapter;
    /**
     * Cleared right after the initial playVideo call is posted, so that block runs at most once
     * per activity instance.
     */
    private boolean firstTime = true;
    // True while the activity is in the foreground
    boolean isVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the views with ids adView, exo_plus_rcr and next, because each
        // is looked up below and used without a null check.
        setContentView(R.layout.status_anime_n_update);

        //BANNER UNIT
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        // The banner loads asynchronously and is never retried here. onDestroy destroys it.
        adView.loadAd();


        // initView runs before anything touches mRecyclerView, and prepareVideoList runs before
        // the list is handed over, so the view and the adapter both receive all twenty entries.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);
        if (firstTime) {
            // Posting to the main looper moves the playVideo call until after onCreate has
            // returned, rather than making it while the views are still being set up.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);}
            });
            firstTime = false;
        }

        Button next = findViewById(R.id.next);
        next.setOnClickListener (new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog cannot be cancelled by the user. It closes only through onError or
                // the delayed runnable in onAdLoaded.
                final ProgressDialog dialog = new ProgressDialog(status_update2.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                //INTERSTITIAL UNIT
                if (interstitialAd != null) {
                    interstitialAd.destroy(); }
                // Each click builds a fresh ad, so a second click before the first ad finishes
                // starts a new load and drops the old listener along with its destroyed ad.
                interstitialAd = new InterstitialAd(status_update2.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
                // The listener is attached right after loadAd. Results arrive later as callbacks,
                // and every path onward from this screen goes through one of them.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The normal route forward: once the user closes the shown interstitial,
                        // the next screen opens and finish() removes this one from the back stack.
                        // The dialog has already been closed by the delayed runnable.
                        Intent intent = new Intent(getApplicationContext(), status_update3.class);
                        startActivity(intent);
                        finish();
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // If the load fails while the activity is paused, the dialog is dismissed
                        // but there is no navigation.
                        dialog.dismiss();
                        // A failed load skips the ad and goes straight to status_update3, but only
                        // while this screen is in the foreground.
                        if (isVisible) {
                            Intent intent = new Intent(getApplicationContext(), status_update3.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Handler with no arguments uses the looper of the thread running this
                        // callback. The runnable waits 3134 ms, keeping the spinner up, then shows
                        // the ad. Example: the ad loads at 1 s and the user leaves at 2 s. At
                        // about 4.1 s isVisible is false, so the ad is not shown and the dialog is
                        // closed. Nothing then calls onInterstitialDismissed, so after returning
                        // the user stays on this screen and must press "next" again.
                        new Handler().postDelayed(new Runnable() { @Override public void run() {
                            if (isVisible) { interstitialAd.show(); }
                            // Closing a dialog whose window belonged to an activity that is
                            // already destroyed would fail, so the dismiss is skipped in that
                            // case.
                            if (!isDestroyed()) dialog.dismiss();
                        } }, 3134);
                    }
                    @Override
                    public void onAdClicked(Ad ad) {   }
                    @Override
                    public void onLoggingImpression(Ad ad) {     }
                });
            }
        });
    }

    private void initView() {
        // The view's type comes from the assignment target, so the view with id exo_plus_rcr in
        // the layout must be an exo_plus_rcr.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        // A vertical LinearLayoutManager lays the entries out one per row, in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide() {
        // The options are empty, so the defaults Glide already uses are set. The returned manager
        // is bound to this activity's lifecycle through Glide.with(this).
        RequestOptions options = new RequestOptions();
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // Resources are released before super.onDestroy(). The null checks cover a destroy that
        // happens before onCreate assigned these fields, or before any "next" click.
        if (mRecyclerView != null) {
            mRecyclerView.releasePlayer(); }
        if (interstitialAd != null) {
            interstitialAd.destroy(); }
        if (adView != null) {
            adView.destroy(); }
        super.onDestroy();
    }

    /**
     * Builds entries with ids 1 to 20. All of them share one handle and one title. Entry n points
     * at file number n + 20. For example, id 5 gets my_beststatus_update_25.mp4 as its video and
     * the same name with "1.jpg" appended as its cover.
     */
    private void prepareVideoList() {
        MediaObject mediaObjectone = new MediaObject();
        MediaObject mediaObjecttwo = new MediaObject();
        MediaObject mediaObjectthree = new MediaObject();
        MediaObject mediaObjectfour = new MediaObject();
        MediaObject mediaObjectfive = new MediaObject();
        MediaObject mediaObjectsix = new MediaObject();
        MediaObject mediaObjectseven = new MediaObject();
        MediaObject mediaObjecteight = new MediaObject();
        MediaObject mediaObjectnine = new MediaObject();
        MediaObject mediaObjectten = new MediaObject();
        MediaObject mediaObjecteleven = new MediaObject();
        MediaObject mediaObjecttwelve = new MediaObject();
        MediaObject mediaObjectthirteen = new MediaObject();
        MediaObject mediaObjectfourteen = new MediaObject();
        MediaObject mediaObjectfifteen = new MediaObject();
        MediaObject mediaObjectsixteen = new MediaObject();
        MediaObject mediaObjectseventeen = new MediaObject();
        MediaObject mediaObjecteighteen = new MediaObject();
        MediaObject mediaObjectnineteen = new MediaObject();
        MediaObject mediaObjecttwenty = new MediaObject();

        mediaObjectone.setId(1);
        mediaObjecttwo.setId(2);
        mediaObjectthree.setId(3);
        mediaObjectfour.setId(4);
        mediaObjectfive.setId(5);
        mediaObjectsix.setId(6);
        mediaObjectseven.setId(7);
        mediaObjecteight.setId(8);
        mediaObjectnine.setId(9);
        mediaObjectten.setId(10);
        mediaObjecteleven.setId(11);
        mediaObjecttwelve.setId(12);
        mediaObjectthirteen.setId(13);
        mediaObjectfourteen.setId(14);
        mediaObjectfifteen.setId(15);
        mediaObjectsixteen.setId(16);
        mediaObjectseventeen.setId(17);
        mediaObjecteighteen.setId(18);
        mediaObjectnineteen.setId(19);
        mediaObjecttwenty.setId(20);
        mediaObjectone.setUserHandle("@sample_channel");
        mediaObjecttwo.setUserHandle("@sample_channel");
        mediaObjectthree.setUserHandle("@sample_channel");
        mediaObjectfour.setUserHandle("@sample_channel");
        mediaObjectfive.setUserHandle("@sample_channel");
        mediaObjectsix.setUserHandle("@sample_channel");
        mediaObjectseven.setUserHandle("@sample_channel");
        mediaObjecteight.setUserHandle("@sample_channel");
        mediaObjectnine.setUserHandle("@sample_channel");
        mediaObjectten.setUserHandle("@sample_channel");
        mediaObjecteleven.setUserHandle("@sample_channel");
        mediaObjecttwelve.setUserHandle("@sample_channel");
        mediaObjectthirteen.setUserHandle("@sample_channel");
        mediaObjectfourteen.setUserHandle("@sample_channel");
        mediaObjectfifteen.setUserHandle("@sample_channel");
        mediaObjectsixteen.setUserHandle("@sample_channel");
        mediaObjectseventeen.setUserHandle("@sample_channel");
        mediaObjecteighteen.setUserHandle("@sample_channel");
        mediaObjectnineteen.setUserHandle("@sample_channel");
        mediaObjecttwenty.setUserHandle("@sample_channel");
        mediaObjectone.setTitle("  #status_update  ");
        mediaObjecttwo.setTitle("  #status_update  ");
        mediaObjectthree.setTitle("  #status_update  ");
        mediaObjectfour.setTitle("  #status_update  ");
        mediaObjectfive.setTitle("  #status_update  ");
        mediaObjectsix.setTitle("  #status_update  ");
        mediaObjectseven.setTitle("  #status_update  ");
        mediaObjecteight.setTitle("  #status_update  ");
        mediaObjectnine.setTitle("  #status_update  ");
        mediaObjectten.setTitle("  #status_update  ");
        mediaObjecteleven.setTitle("  #status_update  ");
        mediaObjecttwelve.setTitle("  #status_update  ");
        mediaObjectthirteen.setTitle("  #status_update  ");
        mediaObjectfourteen.setTitle("  #status_update  ");
        mediaObjectfifteen.setTitle("  #status_update  ");
        mediaObjectsixteen.setTitle("  #status_update  ");
        mediaObjectseventeen.setTitle("  #status_update  ");
        mediaObjecteighteen.setTitle("  #status_update  ");
        mediaObjectnineteen.setTitle("  #status_update  ");
        mediaObjecttwenty.setTitle("  #status_update  ");
        // Each cover URL is its video URL with "1.jpg" added, so any edit to a video URL must be
        // repeated on the matching cover line.
        mediaObjectone.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_21.mp41.jpg");
        mediaObjecttwo.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_22.mp41.jpg");
        mediaObjectthree.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_23.mp41.jpg");
        mediaObjectfour.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_24.mp41.jpg");
        mediaObjectfive.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_25.mp41.jpg");
        mediaObjectsix.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_26.mp41.jpg");
        mediaObjectseven.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_27.mp41.jpg");
        mediaObjecteight.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_28.mp41.jpg");
        mediaObjectnine.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_29.mp41.jpg");
        mediaObjectten.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_30.mp41.jpg");
        mediaObjecteleven.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_31.mp41.jpg");
        mediaObjecttwelve.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_32.mp41.jpg");
        mediaObjectthirteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_33.mp41.jpg");
        mediaObjectfourteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_34.mp41.jpg");
        mediaObjectfifteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_35.mp41.jpg");
        mediaObjectsixteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_36.mp41.jpg");
        mediaObjectseventeen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_37.mp41.jpg");
        mediaObjecteighteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_38.mp41.jpg");
        mediaObjectnineteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_39.mp41.jpg");
        mediaObjecttwenty.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_40.mp41.jpg");
        mediaObjectone.setUrl("http://media.example/vidotaku/my_beststatus_update_21.mp4");
        mediaObjecttwo.setUrl("http://media.example/vidotaku/my_beststatus_update_22.mp4");
        mediaObjectthree.setUrl("http://media.example/vidotaku/my_beststatus_update_23.mp4");
        mediaObjectfour.setUrl("http://media.example/vidotaku/my_beststatus_update_24.mp4");
        mediaObjectfive.setUrl("http://media.example/vidotaku/my_beststatus_update_25.mp4");
        mediaObjectsix.setUrl("http://media.example/vidotaku/my_beststatus_update_26.mp4");
        mediaObjectseven.setUrl("http://media.example/vidotaku/my_beststatus_update_27.mp4");
        mediaObjecteight.setUrl("http://media.example/vidotaku/my_beststatus_update_28.mp4");
        mediaObjectnine.setUrl("http://media.example/vidotaku/my_beststatus_update_29.mp4");
        mediaObjectten.setUrl("http://media.example/vidotaku/my_beststatus_update_30.mp4");
        mediaObjecteleven.setUrl("http://media.example/vidotaku/my_beststatus_update_31.mp4");
        mediaObjecttwelve.setUrl("http://media.example/vidotaku/my_beststatus_update_32.mp4");
        mediaObjectthirteen.setUrl("http://media.example/vidotaku/my_beststatus_update_33.mp4");
        mediaObjectfourteen.setUrl("http://media.example/vidotaku/my_beststatus_update_34.mp4");
        mediaObjectfifteen.setUrl("http://media.example/vidotaku/my_beststatus_update_35.mp4");
        mediaObjectsixteen.setUrl("http://media.example/vidotaku/my_beststatus_update_36.mp4");
        mediaObjectseventeen.setUrl("http://media.example/vidotaku/my_beststatus_update_37.mp4");
        mediaObjecteighteen.setUrl("http://media.example/vidotaku/my_beststatus_update_38.mp4");
        mediaObjectnineteen.setUrl("http://media.example/vidotaku/my_beststatus_update_39.mp4");
        mediaObjecttwenty.setUrl("http://media.example/vidotaku/my_beststatus_update_40.mp4");

        // The order of these add calls sets the list index, which is the position each entry takes
        // in the adapter and the list view.
        mediaObjectList.add(mediaObjectone);
        mediaObjectList.add(mediaObjecttwo);
        mediaObjectList.add(mediaObjectthree);
        mediaObjectList.add(mediaObjectfour);
        mediaObjectList.add(mediaObjectfive);
        mediaObjectList.add(mediaObjectsix);
        mediaObjectList.add(mediaObjectseven);
        mediaObjectList.add(mediaObjecteight);
        mediaObjectList.add(mediaObjectnine);
        mediaObjectList.add(mediaObjectten);
        mediaObjectList.add(mediaObjecteleven);
        mediaObjectList.add(mediaObjecttwelve);
        mediaObjectList.add(mediaObjectthirteen);
        mediaObjectList.add(mediaObjectfourteen);
        mediaObjectList.add(mediaObjectfifteen);
        mediaObjectList.add(mediaObjectsixteen);
        mediaObjectList.add(mediaObjectseventeen);
        mediaObjectList.add(mediaObjecteighteen);
        mediaObjectList.add(mediaObjectnineteen);
        mediaObjectList.add(mediaObjecttwenty);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused together with the activity. Clearing isVisible makes a pending ad
        // runnable or error callback do nothing visible while the screen is hidden.
        mRecyclerView.onPausePlayer();
        isVisible = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only callbacks that arrive after this point can show the ad or navigate. One that fired
        // while paused is not replayed.
        isVisible = true;
    }
}
