/*
 * Shows a vertical list of twenty video entries and leads to status_update5 after an interstitial
 * ad. onCreate loads a banner into the adView container and builds the list in prepareVideoList.
 * It then hands that same list both to the recycler view and to its adapter, which gets a Glide
 * request manager, and posts playVideo(false) to the main thread. Pressing next shows a spinner
 * that cannot be cancelled, replaces any earlier interstitial, and loads a new one. The ad is
 * shown after a delay, or on error the app goes straight to status_update5. isResumed, set by
 * onResume and cleared by onPause, gates those ad callbacks, and onDestroy releases the player and
 * both ads.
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

public class status_update4 extends AppCompatActivity {

    // Views
    exo_plus_rcr mRecyclerView;

    // Variables
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    private adapter_rcr mAdapter;
    /**
     * Only read in onCreate, which runs once per activity instance, so the branch is taken on each
     * creation and the flag is then cleared.
     */
    private boolean firstTime = true;
    /**
     * Rebuilt on each next press; onDestroy destroys whichever instance is current at that time.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Starts true so callbacks that arrive before the first onResume can still navigate; onPause
     * sets it false and onResume sets it true again.
     */
    boolean isResumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);

        // The banner has a fixed 50 height and starts loading at once, separately from the video
        // list.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The layout must hold a LinearLayout with id adView, or this lookup fails.
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();

        // initView must run before setMediaObjects and setAdapter below because it assigns
        // mRecyclerView, and prepareVideoList must fill the list first so the adapter starts with
        // all twenty items.
        initView();
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        if(firstTime) {
            // Posting to the main looper defers playVideo(false) until the main thread finishes
            // its current work, so it runs after onCreate returns rather than inside it.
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
            public void onClick(View view) {

                // The spinner ignores back presses and outside touches, so it stays up until
                // onError or the delayed runnable in onAdLoaded dismisses it.
                final ProgressDialog dialog = new ProgressDialog(status_update4.this, ProgressDialog.THEME_HOLO_DARK);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setTitle("LOAD AD!");
                dialog.setMessage("Please Wait...");
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // Instantiate an InterstitialAd object.
                if (interstitialAd != null){
                    interstitialAd.destroy();
                }
                interstitialAd = new InterstitialAd(status_update4.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

                interstitialAd.loadAd();

                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Intent intent = new Intent(getApplicationContext(), status_update5.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        dialog.dismiss();
                        if (isResumed) {
                            Intent intent = new Intent(getApplicationContext(), status_update5.class);
                            startActivity(intent);
                            finish();

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Ad loaded callback

                        // Show the ad
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // This method will be executed once the timer is over
                                if (isResumed) {

                                    interstitialAd.show();
                                }

                                // The isDestroyed check keeps dismiss from running on a dialog
                                // whose activity has already been torn down during the delay.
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

    private void initView(){
        // The view with id exo_plus_rcr in status_anime_n_update must be of type exo_plus_rcr,
        // because findViewById's result is cast to the field's type.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide(){
        // Empty default options, so images load with Glide's defaults; Glide.with(this) ties the
        // returned manager to this activity's lifecycle.
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the ads and before super.onDestroy; the null check covers
        // the case where initView never ran.
        if(mRecyclerView != null)
            mRecyclerView.releasePlayer();
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    private void prepareVideoList(){
        // Builds twenty entries with ids 1 to 20 and the same handle and title. The file number in
        // both addresses is id plus 60, so id 1 uses 61 and id 20 uses 80. Each cover address is
        // its video address with 1.jpg appended.
        MediaObject one = new MediaObject();
        MediaObject two = new MediaObject();
        MediaObject three = new MediaObject();
        MediaObject four = new MediaObject();
        MediaObject five = new MediaObject();
        MediaObject six = new MediaObject();
        MediaObject seven = new MediaObject();
        MediaObject eight = new MediaObject();
        MediaObject nine = new MediaObject();
        MediaObject ten = new MediaObject();
        MediaObject eleven = new MediaObject();
        MediaObject twelve = new MediaObject();
        MediaObject thirteen = new MediaObject();
        MediaObject fourteen = new MediaObject();
        MediaObject fifteen = new MediaObject();
        MediaObject sixteen = new MediaObject();
        MediaObject seventeen = new MediaObject();
        MediaObject eighteen = new MediaObject();
        MediaObject nineteen = new MediaObject();
        MediaObject twenty = new MediaObject();

        one.setId(1);
        two.setId(2);
        three.setId(3);
        four.setId(4);
        five.setId(5);
        six.setId(6);
        seven.setId(7);
        eight.setId(8);
        nine.setId(9);
        ten.setId(10);
        eleven.setId(11);
        twelve.setId(12);
        thirteen.setId(13);
        fourteen.setId(14);
        fifteen.setId(15);
        sixteen.setId(16);
        seventeen.setId(17);
        eighteen.setId(18);
        nineteen.setId(19);
        twenty.setId(20);

        one.setUserHandle("@video_channel");
        two.setUserHandle("@video_channel");
        three.setUserHandle("@video_channel");
        four.setUserHandle("@video_channel");
        five.setUserHandle("@video_channel");
        six.setUserHandle("@video_channel");
        seven.setUserHandle("@video_channel");
        eight.setUserHandle("@video_channel");
        nine.setUserHandle("@video_channel");
        ten.setUserHandle("@video_channel");
        eleven.setUserHandle("@video_channel");
        twelve.setUserHandle("@video_channel");
        thirteen.setUserHandle("@video_channel");
        fourteen.setUserHandle("@video_channel");
        fifteen.setUserHandle("@video_channel");
        sixteen.setUserHandle("@video_channel");
        seventeen.setUserHandle("@video_channel");
        eighteen.setUserHandle("@video_channel");
        nineteen.setUserHandle("@video_channel");
        twenty.setUserHandle("@video_channel");


        // Each title is padded with two spaces on both sides, giving the same text for all twenty
        // entries.
        one.setTitle("  #status_update" + "  ");
        two.setTitle("  #status_update" + "  ");
        three.setTitle("  #status_update" + "  ");
        four.setTitle("  #status_update" + "  ");
        five.setTitle("  #status_update" + "  ");
        six.setTitle("  #status_update" + "  ");
        seven.setTitle("  #status_update" + "  ");
        eight.setTitle("  #status_update" + "  ");
        nine.setTitle("  #status_update" + "  ");
        ten.setTitle("  #status_update" + "  ");
        eleven.setTitle("  #status_update" + "  ");
        twelve.setTitle("  #status_update" + "  ");
        thirteen.setTitle("  #status_update" + "  ");
        fourteen.setTitle("  #status_update" + "  ");
        fifteen.setTitle("  #status_update" + "  ");
        sixteen.setTitle("  #status_update" + "  ");
        seventeen.setTitle("  #status_update" + "  ");
        eighteen.setTitle("  #status_update" + "  ");
        nineteen.setTitle("  #status_update" + "  ");
        twenty.setTitle("  #status_update" + "  ");

        one.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_61.mp41.jpg");
        two.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_62.mp41.jpg");
        three.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_63.mp41.jpg");
        four.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_64.mp41.jpg");
        five.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_65.mp41.jpg");
        six.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_66.mp41.jpg");
        seven.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_67.mp41.jpg");
        eight.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_68.mp41.jpg");
        nine.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_69.mp41.jpg");
        ten.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_70.mp41.jpg");
        eleven.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_71.mp41.jpg");
        twelve.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_72.mp41.jpg");
        thirteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_73.mp41.jpg");
        fourteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_74.mp41.jpg");
        fifteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_75.mp41.jpg");
        sixteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_76.mp41.jpg");
        seventeen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_77.mp41.jpg");
        eighteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_78.mp41.jpg");
        nineteen.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_79.mp41.jpg");
        twenty.setCoverUrl("http://media.example/vidotaku/my_beststatus_update_80.mp41.jpg");

        one.setUrl("http://media.example/vidotaku/my_beststatus_update_61.mp4");
        two.setUrl("http://media.example/vidotaku/my_beststatus_update_62.mp4");
        three.setUrl("http://media.example/vidotaku/my_beststatus_update_63.mp4");
        four.setUrl("http://media.example/vidotaku/my_beststatus_update_64.mp4");
        five.setUrl("http://media.example/vidotaku/my_beststatus_update_65.mp4");
        six.setUrl("http://media.example/vidotaku/my_beststatus_update_66.mp4");
        seven.setUrl("http://media.example/vidotaku/my_beststatus_update_67.mp4");
        eight.setUrl("http://media.example/vidotaku/my_beststatus_update_68.mp4");
        nine.setUrl("http://media.example/vidotaku/my_beststatus_update_69.mp4");
        ten.setUrl("http://media.example/vidotaku/my_beststatus_update_70.mp4");
        eleven.setUrl("http://media.example/vidotaku/my_beststatus_update_71.mp4");
        twelve.setUrl("http://media.example/vidotaku/my_beststatus_update_72.mp4");
        thirteen.setUrl("http://media.example/vidotaku/my_beststatus_update_73.mp4");
        fourteen.setUrl("http://media.example/vidotaku/my_beststatus_update_74.mp4");
        fifteen.setUrl("http://media.example/vidotaku/my_beststatus_update_75.mp4");
        sixteen.setUrl("http://media.example/vidotaku/my_beststatus_update_76.mp4");
        seventeen.setUrl("http://media.example/vidotaku/my_beststatus_update_77.mp4");
        eighteen.setUrl("http://media.example/vidotaku/my_beststatus_update_78.mp4");
        nineteen.setUrl("http://media.example/vidotaku/my_beststatus_update_79.mp4");
        twenty.setUrl("http://media.example/vidotaku/my_beststatus_update_80.mp4");

        // Entries are added in id order, so list position p holds id p + 1, for example position 0
        // holds id 1.
        mediaObjectList.add(one);
        mediaObjectList.add(two);
        mediaObjectList.add(three);
        mediaObjectList.add(four);
        mediaObjectList.add(five);
        mediaObjectList.add(six);
        mediaObjectList.add(seven);
        mediaObjectList.add(eight);
        mediaObjectList.add(nine);
        mediaObjectList.add(ten);
        mediaObjectList.add(eleven);
        mediaObjectList.add(twelve);
        mediaObjectList.add(thirteen);
        mediaObjectList.add(fourteen);
        mediaObjectList.add(fifteen);
        mediaObjectList.add(sixteen);
        mediaObjectList.add(seventeen);
        mediaObjectList.add(eighteen);
        mediaObjectList.add(nineteen);
        mediaObjectList.add(twenty);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses with the screen, and isResumed turns false so pending ad callbacks do
        // nothing.
        mRecyclerView.onPausePlayer();
        isResumed = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Restores the flag so later error or loaded callbacks can again navigate or show the ad.
        isResumed = true;
    }
}
