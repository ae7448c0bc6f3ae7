/*
 * Shows the second catalogue page with the same layout as the first, but with the welcome overlay
 * hidden at once and 20 different items titled C1 to D10. onCreate wires the back, custom order
 * and next buttons, then initView sets up the RecyclerView and prepareVideoList fills the list
 * field before both go to adapter_rcr_tshirt with a Glide request manager. The custom button
 * builds a chat link from the phone and message fields and opens it only in one named app package.
 * The next button opens the third page and closes this one.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Activity for the second catalogue page; it removes itself from the back stack when moving to the
 * third page.
 */
public class otaku_thsirt2 extends AppCompatActivity {

    /**
     * Assigned in initView, which must run before the adapter is set on it.
     */
    RecyclerView mRecyclerView;
    private adapter_rcr_tshirt mAdapter;
    /**
     * Appended to by prepareVideoList, so a second call would double the list to 40 items.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();
    /**
     * Used only by the custom button. Both are URL-encoded when the link is built.
     */
    String phone = "+6200000000000";
    String message = "Salam Gan! Mau Tanya Tentang Kaos Custom!";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thsirt_otaku);



        RelativeLayout welcome = findViewById(R.id.welcome);
        // Hidden at creation, so this page shows the list directly without the overlay that the
        // first page shows.
        welcome.setVisibility(View.GONE);



        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this page; the first page, which was left open, is shown again.
                finish();
            }
        });


        Button custom = findViewById(R.id.custom);
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is used both to look up the package manager and to start
                // the chat app.
                Context context = getApplicationContext();
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_VIEW);

                try {
                    // URLEncoder uses form encoding: a space becomes '+', '!' becomes %21 and the
                    // phone's leading '+' becomes %2B, so the text starts "Salam+Gan%21". Its
                    // checked UnsupportedEncodingException is one reason for the try block.
                    String url = "https://api.whatsapp.com/send?phone=" + URLEncoder.encode(phone, "UTF-8") + "&text=" + URLEncoder.encode(message, "UTF-8");
                    // Setting the package limits the intent to that one app, so no other browser
                    // or handler is offered.
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));
                    // started from the application context, so it needs its own task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // resolveActivity returns null when the named app is not installed or cannot
                    // handle the link; the click then does nothing and shows nothing to the user.
                    if (intent.resolveActivity(packageManager) != null) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    // Failures are only written to the log; unlike the first page, no toast is
                    // shown.
                    e.printStackTrace();

                }
            }
        });


        // initView must come first because it assigns mRecyclerView, which is used right after the
        // list is built.
        initView();
        prepareVideoList();


        // The adapter receives the full 20-item list and a Glide manager bound to this activity.
        mAdapter = new adapter_rcr_tshirt(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);


        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the third page with the application context, which is allowed here because
                // the call goes through this activity's startActivity.
                Intent next = new Intent(getApplicationContext(), otaku_thsirt3.class);
                startActivity(next);
                // Finishing here removes this page, so Back on the third page skips it and goes
                // further down the stack.
                finish();
            }
        });

    }

    /**
     * Sets up a vertical single-column list on the shared RecyclerView field.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Glide.with(this) binds loads to this activity's lifecycle; the empty RequestOptions change
     * no defaults.
     */
    private RequestManager initGlide() {
        RequestOptions options = new RequestOptions();
        return Glide.with(this).setDefaultRequestOptions(options);
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds 20 items; item n gets id n, ids 1 to 10 get titles C1 to C10 and ids 11 to 20 get D1
     * to D10, e.g. id 13 gets title D3 and cover thsirtd3.jpg.
     */
    private void prepareVideoList() {
        MediaObject otaku1 = new MediaObject();
        MediaObject otaku2 = new MediaObject();
        MediaObject otaku3 = new MediaObject();
        MediaObject otaku4 = new MediaObject();
        MediaObject otaku5 = new MediaObject();
        MediaObject otaku6 = new MediaObject();
        MediaObject otaku7 = new MediaObject();
        MediaObject otaku8 = new MediaObject();
        MediaObject otaku9 = new MediaObject();
        MediaObject otaku10 = new MediaObject();
        MediaObject otaku11 = new MediaObject();
        MediaObject otaku12 = new MediaObject();
        MediaObject otaku13 = new MediaObject();
        MediaObject otaku14 = new MediaObject();
        MediaObject otaku15 = new MediaObject();
        MediaObject otaku16 = new MediaObject();
        MediaObject otaku17 = new MediaObject();
        MediaObject otaku18 = new MediaObject();
        MediaObject otaku19 = new MediaObject();
        MediaObject otaku20 = new MediaObject();

        // Ids 1 to 20 match those on the first page, so only the titles and covers tell the two
        // pages' items apart.
        otaku1.setId(1);
        otaku2.setId(2);
        otaku3.setId(3);
        otaku4.setId(4);
        otaku5.setId(5);
        otaku6.setId(6);
        otaku7.setId(7);
        otaku8.setId(8);
        otaku9.setId(9);
        otaku10.setId(10);
        otaku11.setId(11);
        otaku12.setId(12);
        otaku13.setId(13);
        otaku14.setId(14);
        otaku15.setId(15);
        otaku16.setId(16);
        otaku17.setId(17);
        otaku18.setId(18);
        otaku19.setId(19);
        otaku20.setId(20);

        otaku1.setUserHandle("@shop_account");
        otaku2.setUserHandle("@shop_account");
        otaku3.setUserHandle("@shop_account");
        otaku4.setUserHandle("@shop_account");
        otaku5.setUserHandle("@shop_account");
        otaku6.setUserHandle("@shop_account");
        otaku7.setUserHandle("@shop_account");
        otaku8.setUserHandle("@shop_account");
        otaku9.setUserHandle("@shop_account");
        otaku10.setUserHandle("@shop_account");
        otaku11.setUserHandle("@shop_account");
        otaku12.setUserHandle("@shop_account");
        otaku13.setUserHandle("@shop_account");
        otaku14.setUserHandle("@shop_account");
        otaku15.setUserHandle("@shop_account");
        otaku16.setUserHandle("@shop_account");
        otaku17.setUserHandle("@shop_account");
        otaku18.setUserHandle("@shop_account");
        otaku19.setUserHandle("@shop_account");
        otaku20.setUserHandle("@shop_account");

        // The letters carry on from the first page's A and B, so each page shows two letter
        // series.
        otaku1.setTitle("C1");
        otaku2.setTitle("C2");
        otaku3.setTitle("C3");
        otaku4.setTitle("C4");
        otaku5.setTitle("C5");
        otaku6.setTitle("C6");
        otaku7.setTitle("C7");
        otaku8.setTitle("C8");
        otaku9.setTitle("C9");
        otaku10.setTitle("C10");
        otaku11.setTitle("D1");
        otaku12.setTitle("D2");
        otaku13.setTitle("D3");
        otaku14.setTitle("D4");
        otaku15.setTitle("D5");
        otaku16.setTitle("D6");
        otaku17.setTitle("D7");
        otaku18.setTitle("D8");
        otaku19.setTitle("D9");
        otaku20.setTitle("D10");


        // Each cover name repeats its title in lower case, e.g. C10 pairs with thsirtc10.jpg.
        otaku1.setCoverUrl("http://images.example/vidotaku/thsirtc1.jpg");
        otaku2.setCoverUrl("http://images.example/vidotaku/thsirtc2.jpg");
        otaku3.setCoverUrl("http://images.example/vidotaku/thsirtc3.jpg");
        otaku4.setCoverUrl("http://images.example/vidotaku/thsirtc4.jpg");
        otaku5.setCoverUrl("http://images.example/vidotaku/thsirtc5.jpg");
        otaku6.setCoverUrl("http://images.example/vidotaku/thsirtc6.jpg");
        otaku7.setCoverUrl("http://images.example/vidotaku/thsirtc7.jpg");
        otaku8.setCoverUrl("http://images.example/vidotaku/thsirtc8.jpg");
        otaku9.setCoverUrl("http://images.example/vidotaku/thsirtc9.jpg");
        otaku10.setCoverUrl("http://images.example/vidotaku/thsirtc10.jpg");
        otaku11.setCoverUrl("http://images.example/vidotaku/thsirtd1.jpg");
        otaku12.setCoverUrl("http://images.example/vidotaku/thsirtd2.jpg");
        otaku13.setCoverUrl("http://images.example/vidotaku/thsirtd3.jpg");
        otaku14.setCoverUrl("http://images.example/vidotaku/thsirtd4.jpg");
        otaku15.setCoverUrl("http://images.example/vidotaku/thsirtd5.jpg");
        otaku16.setCoverUrl("http://images.example/vidotaku/thsirtd6.jpg");
        otaku17.setCoverUrl("http://images.example/vidotaku/thsirtd7.jpg");
        otaku18.setCoverUrl("http://images.example/vidotaku/thsirtd8.jpg");
        otaku19.setCoverUrl("http://images.example/vidotaku/thsirtd9.jpg");
        otaku20.setCoverUrl("http://images.example/vidotaku/thsirtd10.jpg");


        // Items appear in add order: C1 to C10 first, then D1 to D10.
        mediaObjectList.add(otaku1);
        mediaObjectList.add(otaku2);
        mediaObjectList.add(otaku3);
        mediaObjectList.add(otaku4);
        mediaObjectList.add(otaku5);
        mediaObjectList.add(otaku6);
        mediaObjectList.add(otaku7);
        mediaObjectList.add(otaku8);
        mediaObjectList.add(otaku9);
        mediaObjectList.add(otaku10);
        mediaObjectList.add(otaku11);
        mediaObjectList.add(otaku12);
        mediaObjectList.add(otaku13);
        mediaObjectList.add(otaku14);
        mediaObjectList.add(otaku15);
        mediaObjectList.add(otaku16);
        mediaObjectList.add(otaku17);
        mediaObjectList.add(otaku18);
        mediaObjectList.add(otaku19);
        mediaObjectList.add(otaku20);


    }
}
