/*
 * Shows the second page of the same list screen: twenty fixed entries with ids, a shared handle,
 * titles and cover image addresses, displayed through adapter_rcr_tshirt. onCreate hides the
 * welcome panel and wires the back and chat buttons. It then runs initView, prepareVideoList and
 * initGlide, so the RecyclerView and the filled list exist before the adapter is attached. It
 * reuses the thsirt_otaku layout of otaku_thsirt5 but relabels the next button to BACK, so this
 * screen is the last page and leads nowhere further.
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

public class otaku_thsirt6 extends AppCompatActivity {
/**
 * Assigned in initView; setAdapter in onCreate would fail on null if that call moved after it.
 */
RecyclerView mRecyclerView;
private adapter_rcr_tshirt mAdapter;
    /**
     * Filled once per onCreate by prepareVideoList; the adapter is built from this same list
     * object.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();

    /**
     * URL-encoded into the chat link, so it keeps this international form with
     * the leading "+" as written.
     */
    String phone = "+6280000000000";
    /**
     * Becomes the text query parameter; Uri.encode escapes its spaces as %20 when the link is
     * built.
     */
    String message  = "Salam Gan! Mau Tanya Tentang Kaos Custom!";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thsirt_otaku);

        RelativeLayout welcome = findViewById(R.id.welcome);
        // Hidden with GONE, as on otaku_thsirt5, so the panel takes no space in the shared layout.
        welcome.setVisibility(View.GONE);


        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the activity beneath this one; when opened from otaku_thsirt5, that
                // screen has already finished, so this is whatever preceded it.
                finish();

            }
        });
        Button custom_btn = findViewById(R.id.custom);

        custom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);

                // Example: the phone field encodes to %2B6280000000000, keeping the plus sign
                // intact in the query, and the spaces in the message become %20.
                String url = "http://api.whatsapp.com/send?phone=" + Uri.encode(phone) + "&text=" + Uri.encode(message);
                try {
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                }
            }

        });

        // initView must precede setAdapter, and prepareVideoList must fill the list before the
        // adapter is created from it.
        initView();
        prepareVideoList();
        mAdapter = new adapter_rcr_tshirt(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);

        Button next = findViewById(R.id.next);
        // The shared layout's next button is relabeled here because this page has no following
        // page; its click only finishes, the same as the back icon.
        next.setText("BACK");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns a RequestManager bound to this activity, so Glide can stop loads when the screen is
     * destroyed; the RequestOptions are empty, leaving Glide's defaults.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();

        return Glide.with(this)
                .setDefaultRequestOptions(options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same pattern as the first page with a different title and cover set: ids 1 to 20, one shared
     * handle, titles K1 to K10 then L1 to L10, and covers named from the lower-cased title. Trace:
     * obj20 gets id 20, title L10 and cover .../thsirtl10.jpg.
     */
    private void prepareVideoList() {
        MediaObject obj1 = new MediaObject();
        MediaObject obj2 = new MediaObject();
        MediaObject obj3 = new MediaObject();
        MediaObject obj4 = new MediaObject();
        MediaObject obj5 = new MediaObject();
        MediaObject obj6 = new MediaObject();
        MediaObject obj7 = new MediaObject();
        MediaObject obj8 = new MediaObject();
        MediaObject obj9 = new MediaObject();
        MediaObject obj10 = new MediaObject();
        MediaObject obj11 = new MediaObject();
        MediaObject obj12 = new MediaObject();
        MediaObject obj13 = new MediaObject();
        MediaObject obj14 = new MediaObject();
        MediaObject obj15 = new MediaObject();
        MediaObject obj16 = new MediaObject();
        MediaObject obj17 = new MediaObject();
        MediaObject obj18 = new MediaObject();
        MediaObject obj19 = new MediaObject();
        MediaObject obj20 = new MediaObject();


        obj1.setId(1);
        obj2.setId(2);
        obj3.setId(3);
        obj4.setId(4);
        obj5.setId(5);
        obj6.setId(6);
        obj7.setId(7);
        obj8.setId(8);
        obj9.setId(9);
        obj10.setId(10);
        obj11.setId(11);
        obj12.setId(12);
        obj13.setId(13);
        obj14.setId(14);
        obj15.setId(15);
        obj16.setId(16);
        obj17.setId(17);
        obj18.setId(18);
        obj19.setId(19);
        obj20.setId(20);

        obj1.setUserHandle("@sample_account");
        obj2.setUserHandle("@sample_account");
        obj3.setUserHandle("@sample_account");
        obj4.setUserHandle("@sample_account");
        obj5.setUserHandle("@sample_account");
        obj6.setUserHandle("@sample_account");
        obj7.setUserHandle("@sample_account");
        obj8.setUserHandle("@sample_account");
        obj9.setUserHandle("@sample_account");
        obj10.setUserHandle("@sample_account");
        obj11.setUserHandle("@sample_account");
        obj12.setUserHandle("@sample_account");
        obj13.setUserHandle("@sample_account");
        obj14.setUserHandle("@sample_account");
        obj15.setUserHandle("@sample_account");
        obj16.setUserHandle("@sample_account");
        obj17.setUserHandle("@sample_account");
        obj18.setUserHandle("@sample_account");
        obj19.setUserHandle("@sample_account");
        obj20.setUserHandle("@sample_account");


        // Titles restart numbering at 1 for the second letter while ids keep counting, so obj11 is
        // L1 but has id 11.
        obj1.setTitle("K1");
        obj2.setTitle("K2");
        obj3.setTitle("K3");
        obj4.setTitle("K4");
        obj5.setTitle("K5");
        obj6.setTitle("K6");
        obj7.setTitle("K7");
        obj8.setTitle("K8");
        obj9.setTitle("K9");
        obj10.setTitle("K10");
        obj11.setTitle("L1");
        obj12.setTitle("L2");
        obj13.setTitle("L3");
        obj14.setTitle("L4");
        obj15.setTitle("L5");
        obj16.setTitle("L6");
        obj17.setTitle("L7");
        obj18.setTitle("L8");
        obj19.setTitle("L9");
        obj20.setTitle("L10");


        obj1.setCoverUrl("http://media.example/vidotaku/thsirtk1.jpg");
        obj2.setCoverUrl("http://media.example/vidotaku/thsirtk2.jpg");
        obj3.setCoverUrl("http://media.example/vidotaku/thsirtk3.jpg");
        obj4.setCoverUrl("http://media.example/vidotaku/thsirtk4.jpg");
        obj5.setCoverUrl("http://media.example/vidotaku/thsirtk5.jpg");
        obj6.setCoverUrl("http://media.example/vidotaku/thsirtk6.jpg");
        obj7.setCoverUrl("http://media.example/vidotaku/thsirtk7.jpg");
        obj8.setCoverUrl("http://media.example/vidotaku/thsirtk8.jpg");
        obj9.setCoverUrl("http://media.example/vidotaku/thsirtk9.jpg");
        obj10.setCoverUrl("http://media.example/vidotaku/thsirtk10.jpg");
        obj11.setCoverUrl("http://media.example/vidotaku/thsirtl1.jpg");
        obj12.setCoverUrl("http://media.example/vidotaku/thsirtl2.jpg");
        obj13.setCoverUrl("http://media.example/vidotaku/thsirtl3.jpg");
        obj14.setCoverUrl("http://media.example/vidotaku/thsirtl4.jpg");
        obj15.setCoverUrl("http://media.example/vidotaku/thsirtl5.jpg");
        obj16.setCoverUrl("http://media.example/vidotaku/thsirtl6.jpg");
        obj17.setCoverUrl("http://media.example/vidotaku/thsirtl7.jpg");
        obj18.setCoverUrl("http://media.example/vidotaku/thsirtl8.jpg");
        obj19.setCoverUrl("http://media.example/vidotaku/thsirtl9.jpg");
        obj20.setCoverUrl("http://media.example/vidotaku/thsirtl10.jpg");

        // Appending obj1 to obj20 in sequence fixes the order in which the rows appear.
        mediaObjectList.add(obj1);
        mediaObjectList.add(obj2);
        mediaObjectList.add(obj3);
        mediaObjectList.add(obj4);
        mediaObjectList.add(obj5);
        mediaObjectList.add(obj6);
        mediaObjectList.add(obj7);
        mediaObjectList.add(obj8);
        mediaObjectList.add(obj9);
        mediaObjectList.add(obj10);
        mediaObjectList.add(obj11);
        mediaObjectList.add(obj12);
        mediaObjectList.add(obj13);
        mediaObjectList.add(obj14);
        mediaObjectList.add(obj15);
        mediaObjectList.add(obj16);
        mediaObjectList.add(obj17);
        mediaObjectList.add(obj18);
        mediaObjectList.add(obj19);
        mediaObjectList.add(obj20);

    }
}
