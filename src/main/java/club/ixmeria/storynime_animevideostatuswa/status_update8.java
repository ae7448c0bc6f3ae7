/*
 * Shows a vertical list of twelve fixed video entries under a banner ad; status_update7 opens this
 * screen. Its next button is relabelled BACK and only finishes the activity. onCreate sets up the
 * banner, fills mediaObjectList through prepareVideoList, hands the list to the exo_plus_rcr view
 * and adapter_rcr, and posts the first playVideo call. onPause pauses the player, and onDestroy
 * releases it and destroys the ads that were created.
 */
package club.ixmeria.storynime_animevideostatuswa;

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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class status_update8 extends AppCompatActivity {

    /**
     * Set in initView; onCreate, onPause and onDestroy all call into it.
     */
    exo_plus_rcr mRecyclerView;

    private adapter_rcr mAdapter;
    /**
     * Filled only by prepareVideoList. The view and the adapter both receive this same list
     * object, so its order gives the item positions.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * An instance field, so each new instance starts with it true and its first onCreate posts
     * playVideo.
     */
    private boolean firstTime = true;

    /**
     * False between onPause and onResume, true otherwise.
     */
    boolean isActive = true;

    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);
        // The banner is created with this activity as its context and added to the LinearLayout
        // with id adView before loadAd starts fetching it.
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adView);
        adView.loadAd();

        // initView must run first so mRecyclerView exists. prepareVideoList must fill the list
        // before the list reaches setMediaObjects and the adapter; running it twice would append
        // the twelve entries again.
        initView();
        prepareVideoList();
        mRecyclerView.setMediaObjects(mediaObjectList);
        // The adapter gets a Glide RequestManager tied to this activity, which viewholder_rcr uses
        // for the cover images.
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        // Posting to the main looper defers playVideo(false) until onCreate has returned and the
        // view has its list and adapter.
        if (firstTime) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }

        Button next = findViewById(R.id.next);
        // The shared layout's button is relabelled BACK. status_update7 finishes itself when it
        // starts this activity, so finish() here returns to whatever was beneath status_update7 in
        // the task.
        next.setText("BACK");
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                    finish();
                }
        });
    }

    /**
     * Looks up exo_plus_rcr by id and gives it a vertical LinearLayoutManager; a RecyclerView
     * needs a layout manager before it can lay out items.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a RequestManager bound to this activity with empty default RequestOptions, so loads
     * use Glide's defaults.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    /**
     * Teardown runs before super.onDestroy. The player is released and each ad is destroyed only
     * if the field is non-null.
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
     * Builds twelve entries with ids 1 to 12 and file numbers 142 to 153, where number = id + 141,
     * continuing where status_update7's 122 to 141 stop. For example, id 12 maps to
     * my_beststatus_update_153.mp4 with cover my_beststatus_update_153.mp41.jpg.
     */
    private void prepareVideoList() {
        MediaObject mediaObject0 = new MediaObject();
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

        mediaObject0.setId(1);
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

        mediaObject0.setUserHandle("@status_channel");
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

        mediaObject0.setTitle("  #status_update  ");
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

        // Each cover URL is its video URL with 1.jpg appended, so the two lists must change
        // together.
        mediaObject0.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_142.mp41.jpg");
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_143.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_144.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_145.mp41.jpg");
        mediaObject4.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_146.mp41.jpg");
        mediaObject5.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_147.mp41.jpg");
        mediaObject6.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_148.mp41.jpg");
        mediaObject7.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_149.mp41.jpg");
        mediaObject8.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_150.mp41.jpg");
        mediaObject9.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_151.mp41.jpg");
        mediaObject10.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_152.mp41.jpg");
        mediaObject11.setCoverUrl("http://media-host.example/vidotaku/my_beststatus_update_153.mp41.jpg");

        mediaObject0.setUrl("http://media-host.example/vidotaku/my_beststatus_update_142.mp4");
        mediaObject1.setUrl("http://media-host.example/vidotaku/my_beststatus_update_143.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_beststatus_update_144.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_beststatus_update_145.mp4");
        mediaObject4.setUrl("http://media-host.example/vidotaku/my_beststatus_update_146.mp4");
        mediaObject5.setUrl("http://media-host.example/vidotaku/my_beststatus_update_147.mp4");
        mediaObject6.setUrl("http://media-host.example/vidotaku/my_beststatus_update_148.mp4");
        mediaObject7.setUrl("http://media-host.example/vidotaku/my_beststatus_update_149.mp4");
        mediaObject8.setUrl("http://media-host.example/vidotaku/my_beststatus_update_150.mp4");
        mediaObject9.setUrl("http://media-host.example/vidotaku/my_beststatus_update_151.mp4");
        mediaObject10.setUrl("http://media-host.example/vidotaku/my_beststatus_update_152.mp4");
        mediaObject11.setUrl("http://media-host.example/vidotaku/my_beststatus_update_153.mp4");


        // Appended in id order, so list index = id - 1.
        mediaObjectList.add(mediaObject0);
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
    }

    /**
     * Pauses the player after super.onPause and marks the activity inactive.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRecyclerView.onPausePlayer();
        isActive = false;
    }

    /**
     * Marks the activity active again after super.onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }
}
