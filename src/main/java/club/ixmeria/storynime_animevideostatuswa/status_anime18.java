/*
 * Last page of the sequence: it uses the same layout, banner and list setup as status_anime17, but
 * fills the list with four entries. Its shared button is relabelled BACK and only finishes the
 * activity. onCreate, initView and initGlide run in the same order as on the earlier page. onPause
 * pauses the player, and onDestroy releases the player and the ads.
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

public class status_anime18 extends AppCompatActivity{

    exo_plus_rcr mRecyclerView;
    private adapter_rcr mAdapter;

    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    private InterstitialAd interstitialAd;
    private AdView adview;
    private boolean firstTime = true;
    boolean isResumed = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_anime_n_update);


        // The banner goes into the R.id.adView container; the field keeps it for destruction in
        // onDestroy.
        adview = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(adview);
        adview.loadAd();

        // initView assigns mRecyclerView before setMediaObjects and setAdapter dereference it.
        initView();
        prepareVideoList();

        mRecyclerView.setMediaObjects(mediaObjectList);
        mAdapter = new adapter_rcr(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        // auto play the first video once the list is laid out
        if (firstTime) {
            // Queued on the main looper, so the first playVideo call runs after onCreate returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.playVideo(false);
                }
            });
            firstTime = false;
        }




        // last page: the button goes back
        Button button = findViewById(R.id.next);
        // The layout is the same one status_anime17 uses, so the button's label is replaced in
        // code.
        button.setText("BACK");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Finishing returns the user to whatever activity sits below this one in the back
                // stack.
                finish();

            }
        });





    }


    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this).setDefaultRequestOptions(options);
    }




    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy; the null check covers an onCreate that
        // stopped before initView.
        if (mRecyclerView != null)
            mRecyclerView.releasePlayer();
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

        // Four entries with ids 1 to 4; their URL stems run from 256 to 259 in id order.
        MediaObject mediaObject = new MediaObject();
        MediaObject mediaObject1 = new MediaObject();
        MediaObject mediaObject2 = new MediaObject();
        MediaObject mediaObject3 = new MediaObject();

        //ID
        mediaObject.setId(1);
        mediaObject1.setId(2);
        mediaObject2.setId(3);
        mediaObject3.setId(4);

        //NAME
        mediaObject.setUserHandle("@sample_channel");
        mediaObject1.setUserHandle("@sample_channel");
        mediaObject2.setUserHandle("@sample_channel");
        mediaObject3.setUserHandle("@sample_channel");

        //TITLE
        mediaObject.setTitle("  #anime  ");
        mediaObject1.setTitle("  #anime  ");
        mediaObject2.setTitle("  #anime  ");
        mediaObject3.setTitle("  #anime  ");

        //COVER
        mediaObject.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_256.mp41.jpg");
        mediaObject1.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_257.mp41.jpg");
        mediaObject2.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_258.mp41.jpg");
        mediaObject3.setCoverUrl("http://media-host.example/vidotaku/my_status_anime_259.mp41.jpg");

        //VIDEO
        mediaObject.setUrl("http://media-host.example/vidotaku/my_status_anime_256.mp4");
        mediaObject1.setUrl("http://media-host.example/vidotaku/my_status_anime_257.mp4");
        mediaObject2.setUrl("http://media-host.example/vidotaku/my_status_anime_258.mp4");
        mediaObject3.setUrl("http://media-host.example/vidotaku/my_status_anime_259.mp4");

        // Entries are added in id order, so list index i holds id i+1.
        mediaObjectList.add(mediaObject);
        mediaObjectList.add(mediaObject1);
        mediaObjectList.add(mediaObject2);
        mediaObjectList.add(mediaObject3);

    }


    // pause video when the app goes to the background
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the page leaves the foreground, before the flag is cleared.
        mRecyclerView.onPausePlayer();

        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();


        isResumed = true;
    }
}
