/*
 * Shows the next page of the same catalog: 20 entries titled G1–G10 and H1–H10, with cover images
 * loaded through adapter_rcr_tshirt using this activity's Glide RequestManager. onCreate hides the
 * welcome panel, wires back, chat and next, then creates the list and attaches the adapter. The
 * next button opens otaku_thsirt5 and finishes this instance, which gives a chain of single
 * screens rather than a growing back stack.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class otaku_thsirt4 extends AppCompatActivity {

    /**
     * Shared between prepareVideoList, which fills it, and the adapter, which reads it. Since
     * entries are only appended, filling it twice would list every entry twice.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Assigned in initView. setAdapter depends on that having run first.
     */
    RecyclerView mRecyclerView;
    private adapter_rcr_tshirt mAdapter;
    /**
     * Both strings go through Uri.encode before they are joined into the link. For example, "+62…"
     * is sent as "%2B62…" so the plus survives as a literal character in the query.
     */
    String phone = "+6200000000000";
    String message = "Salam Gan! Mau Tanya Tentang Kaos Custom!";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thsirt_otaku);

        // This screen reuses thsirt_otaku and hides its welcome panel with GONE.
        RelativeLayout welcome = findViewById(R.id.welcome);
        welcome.setVisibility(View.GONE);
        final ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous screen finished itself on its way here, so finishing returns past
                // it to the screen before the chain.
                finish();
            }
        });

        final Button custom = findViewById(R.id.custom);
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from building or starting the intent is caught. The usual case is
                // that no app handles the link, and the user gets a long toast instead of a crash.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The separators "?", "=" and "&" are added unencoded; only the two values are
                    // escaped, which keeps them from breaking the query structure.
                    String url = "http://api.whatsapp.com/send?phone="+Uri.encode(phone)+"&text="+Uri.encode(message);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Must run before setAdapter so the RecyclerView is found and given a layout manager.
        // prepareVideoList then fills the list before the adapter receives it.
        initView();
        prepareVideoList();
        mAdapter = new adapter_rcr_tshirt(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        final Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen finishes right after launching otaku_thsirt5, so back from there
                // does not come here.
                Intent intent = new Intent(getApplicationContext(), otaku_thsirt5.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * initiate view
     */
    private void initView() {
        // The default LinearLayoutManager orientation is vertical, giving one entry per row in
        // list order.
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * init glide request manager
     */
    private RequestManager initGlide() {
        // No options are set, so Glide's defaults apply to every load made through the returned
        // manager.
        RequestOptions options = new RequestOptions();

        // Tying Glide to this activity stops and clears its image requests when the activity is
        // stopped or destroyed.
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        // No extra cleanup happens; the Glide lifecycle binding handles its own requests.
        super.onDestroy();
    }

    /**
     * Fills mediaObjectList with 20 entries: ids 1–20, one shared handle, titles G1–G10 then
     * H1–H10, and covers named from the lower-cased title. For example, id 20 gets title "H10" and
     * cover thsirth10.jpg, and id 1 gets "G1" and thsirtg1.jpg.
     */
    private void prepareVideoList() {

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

        // Ids follow creation order, so list index equals id minus one.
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
        mediaObject16.setUserHandle("@sample_channel");
        mediaObject17.setUserHandle("@sample_channel");
        mediaObject18.setUserHandle("@sample_channel");
        mediaObject19.setUserHandle("@sample_channel");
        mediaObject20.setUserHandle("@sample_channel");

        // The letter switches from G to H at id 11 and the number restarts at 1.
        mediaObject1.setTitle("G1");
        mediaObject2.setTitle("G2");
        mediaObject3.setTitle("G3");
        mediaObject4.setTitle("G4");
        mediaObject5.setTitle("G5");
        mediaObject6.setTitle("G6");
        mediaObject7.setTitle("G7");
        mediaObject8.setTitle("G8");
        mediaObject9.setTitle("G9");
        mediaObject10.setTitle("G10");
        mediaObject11.setTitle("H1");
        mediaObject12.setTitle("H2");
        mediaObject13.setTitle("H3");
        mediaObject14.setTitle("H4");
        mediaObject15.setTitle("H5");
        mediaObject16.setTitle("H6");
        mediaObject17.setTitle("H7");
        mediaObject18.setTitle("H8");
        mediaObject19.setTitle("H9");
        mediaObject20.setTitle("H10");

        // Each cover name must track the title's letter and number; a mismatch would show the
        // wrong image for that row.
        mediaObject1.setCoverUrl("http://media.example/vidotaku/thsirtg1.jpg");
        mediaObject2.setCoverUrl("http://media.example/vidotaku/thsirtg2.jpg");
        mediaObject3.setCoverUrl("http://media.example/vidotaku/thsirtg3.jpg");
        mediaObject4.setCoverUrl("http://media.example/vidotaku/thsirtg4.jpg");
        mediaObject5.setCoverUrl("http://media.example/vidotaku/thsirtg5.jpg");
        mediaObject6.setCoverUrl("http://media.example/vidotaku/thsirtg6.jpg");
        mediaObject7.setCoverUrl("http://media.example/vidotaku/thsirtg7.jpg");
        mediaObject8.setCoverUrl("http://media.example/vidotaku/thsirtg8.jpg");
        mediaObject9.setCoverUrl("http://media.example/vidotaku/thsirtg9.jpg");
        mediaObject10.setCoverUrl("http://media.example/vidotaku/thsirtg10.jpg");
        mediaObject11.setCoverUrl("http://media.example/vidotaku/thsirth1.jpg");
        mediaObject12.setCoverUrl("http://media.example/vidotaku/thsirth2.jpg");
        mediaObject13.setCoverUrl("http://media.example/vidotaku/thsirth3.jpg");
        mediaObject14.setCoverUrl("http://media.example/vidotaku/thsirth4.jpg");
        mediaObject15.setCoverUrl("http://media.example/vidotaku/thsirth5.jpg");
        mediaObject16.setCoverUrl("http://media.example/vidotaku/thsirth6.jpg");
        mediaObject17.setCoverUrl("http://media.example/vidotaku/thsirth7.jpg");
        mediaObject18.setCoverUrl("http://media.example/vidotaku/thsirth8.jpg");
        mediaObject19.setCoverUrl("http://media.example/vidotaku/thsirth9.jpg");
        mediaObject20.setCoverUrl("http://media.example/vidotaku/thsirth10.jpg");

        // The add order is the display order in the RecyclerView.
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


}
