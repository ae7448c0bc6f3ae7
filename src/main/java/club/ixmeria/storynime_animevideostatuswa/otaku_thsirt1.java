/*
 * Shows the first page of a catalogue screen: a welcome overlay with a fixed description, a
 * vertical list of 20 titled cover images, and buttons to go back, to open an external chat link
 * about custom orders and to move on to the second page. onCreate wires the buttons, then initView
 * sets up the RecyclerView, prepareVideoList fills the shared list field, and that list is handed
 * with a Glide request manager to adapter_rcr_tshirt. The RecyclerView field is only assigned in
 * initView, so initView must run before the adapter is attached.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Activity for the first catalogue page; it stays on the back stack when the next page opens.
 */
public class otaku_thsirt1 extends AppCompatActivity {

    /**
     * Left null until initView runs; onCreate reads it only after that call.
     */
    RecyclerView mRecyclerView;
    private adapter_rcr_tshirt mAdapter;
    /**
     * Only ever appended to, so each prepareVideoList call adds another 20 entries instead of
     * replacing them.
     */
    private ArrayList<MediaObject> mediaObjectList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thsirt_otaku);

        TextView desc = findViewById(R.id.dapat);
        desc.setText(
                "Disini kalian bisa mendapatkan kaos otaku dengan:" + "\n" +

                        "\u2665 Harga Termurah (Hanya Rp120,000)" + "\n" +
                        "\u2665 Gratis Ongkir Seluruh Indonesia" + "\n" +
                        "\u2665 Design Kekinian / bisa custom juga" + "\n" +
                        "\u2665 Semua Ukuran (S, M , L, XL, XXL)" + "\n" +
                        "\u2665 Lengan Panjang dan Pendek" + "\n" +
                        "\u2665 Bahan Cotton Premium Super Soft" + "\n" +
                        "\u2665 Pembayaran Mudah (COD atau Transfer Semua Bank Lokal)"
        );
        // Overlay that covers the list when the screen opens; the next page hides it straight away
        // instead.
        RelativeLayout welcome = findViewById(R.id.welcome);

        Button mulai = findViewById(R.id.mulai);
        mulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE also removes the overlay from layout, so the list beneath takes its space
                // and gets touches.
                welcome.setVisibility(View.GONE);
            }
        });

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this page and returns to whatever screen is below it on the back stack.
                finish();
            }
        });


        Button custom = findViewById(R.id.custom);
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // startActivity throws ActivityNotFoundException when no installed app can open
                // the link; it is an Exception, so it lands in the catch below.
                try {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // No package is set, so any app that handles this link may open it. The phone
                    // number and message text are URL-encoded into the query.
                    String url = "http://api.whatsapp.com/send?phone=" + Uri.encode("+6200000000000") + "&text=" + Uri.encode("Salam Gan! Mau Tanya Tentang Kaos Custom!");
                    // Uri.encode turns a space into %20 and leaves '!' unchanged, so "Salam Gan!"
                    // becomes "Salam%20Gan!" in the query; the leading '+' of the phone is encoded
                    // as %2B.
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast is the only sign of failure the user sees; the stack trace goes
                    // only to the log.
                    Toast.makeText(getApplicationContext(),
                            "it may be you dont have whats app",
                            Toast.LENGTH_LONG).show();
                }


            }
        });


        // Order matters: initView assigns mRecyclerView and prepareVideoList fills
        // mediaObjectList, and both are used on the next two lines.
        initView();
        prepareVideoList();


        // The adapter gets the already filled 20-item list and the Glide manager tied to this
        // activity.
        mAdapter = new adapter_rcr_tshirt(mediaObjectList, initGlide());
        mRecyclerView.setAdapter(mAdapter);


        Button next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This page is not finished here, so pressing Back on the second page returns to
                // it.
                Intent next = new Intent(getApplicationContext(), otaku_thsirt2.class);
                startActivity(next);
            }
        });

    }




    /**
     * A LinearLayoutManager built with only a context lays items out in a single vertical column.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.exo_plus_rcr);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Glide.with(this) ties image loads to this activity's lifecycle, so they pause and are
     * cleared with it; the empty RequestOptions add no defaults of their own.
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
     * Builds 20 items by hand; item n gets id n, ids 1 to 10 get titles A1 to A10 and ids 11 to 20
     * get B1 to B10, and each cover URL follows the same letter and number, e.g. id 11 gets title
     * B1 and cover thsirtb1.jpg.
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
        MediaObject otaku10= new MediaObject();
        MediaObject otaku11 = new MediaObject();
        MediaObject otaku12 = new MediaObject();
        MediaObject otaku13 = new MediaObject();
        MediaObject otaku14 = new MediaObject();
        MediaObject otaku15 = new MediaObject();
        MediaObject otaku16 = new MediaObject();
        MediaObject otaku17 = new MediaObject();
        MediaObject otaku18 = new MediaObject();
        MediaObject otaku19 = new MediaObject();
        MediaObject otaku20=new MediaObject();

        // Ids run 1 to 20 in the same order as the items are added to the list.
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

        // Every item carries the same handle.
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

        otaku1.setTitle("A1");
        otaku2.setTitle("A2");
        otaku3.setTitle("A3");
        otaku4.setTitle("A4");
        otaku5.setTitle("A5");
        otaku6.setTitle("A6");
        otaku7.setTitle("A7");
        otaku8.setTitle("A8");
        otaku9.setTitle("A9");
        otaku10.setTitle("A10");
        otaku11.setTitle("B1");
        otaku12.setTitle("B2");
        otaku13.setTitle("B3");
        otaku14.setTitle("B4");
        otaku15.setTitle("B5");
        otaku16.setTitle("B6");
        otaku17.setTitle("B7");
        otaku18.setTitle("B8");
        otaku19.setTitle("B9");
        otaku20.setTitle("B10");


        // Cover file names repeat the title in lower case, e.g. title A10 pairs with
        // thsirta10.jpg.
        otaku1.setCoverUrl("http://images.example/vidotaku/thsirta1.jpg");
        otaku2.setCoverUrl("http://images.example/vidotaku/thsirta2.jpg");
        otaku3.setCoverUrl("http://images.example/vidotaku/thsirta3.jpg");
        otaku4.setCoverUrl("http://images.example/vidotaku/thsirta4.jpg");
        otaku5.setCoverUrl("http://images.example/vidotaku/thsirta5.jpg");
        otaku6.setCoverUrl("http://images.example/vidotaku/thsirta6.jpg");
        otaku7.setCoverUrl("http://images.example/vidotaku/thsirta7.jpg");
        otaku8.setCoverUrl("http://images.example/vidotaku/thsirta8.jpg");
        otaku9.setCoverUrl("http://images.example/vidotaku/thsirta9.jpg");
        otaku10.setCoverUrl("http://images.example/vidotaku/thsirta10.jpg");
        otaku11.setCoverUrl("http://images.example/vidotaku/thsirtb1.jpg");
        otaku12.setCoverUrl("http://images.example/vidotaku/thsirtb2.jpg");
        otaku13.setCoverUrl("http://images.example/vidotaku/thsirtb3.jpg");
        otaku14.setCoverUrl("http://images.example/vidotaku/thsirtb4.jpg");
        otaku15.setCoverUrl("http://images.example/vidotaku/thsirtb5.jpg");
        otaku16.setCoverUrl("http://images.example/vidotaku/thsirtb6.jpg");
        otaku17.setCoverUrl("http://images.example/vidotaku/thsirtb7.jpg");
        otaku18.setCoverUrl("http://images.example/vidotaku/thsirtb8.jpg");
        otaku19.setCoverUrl("http://images.example/vidotaku/thsirtb9.jpg");
        otaku20.setCoverUrl("http://images.example/vidotaku/thsirtb10.jpg");


        // Add order sets display order: the A items come first, then the B items.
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
