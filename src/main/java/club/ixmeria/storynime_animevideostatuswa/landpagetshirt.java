/*
 * Shows an order screen for one shirt, taking its code and image URL from the launching Intent's
 * extras, showing the code as the title and loading the image with Glide. The code also pre-fills
 * the first of six order fields. Pressing the button joins all six fields into one multi-line
 * message. If the five fields other than the code are non-empty, it opens a WhatsApp send link
 * carrying that message; otherwise it shows a toast.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.net.URLEncoder;

public class landpagetshirt extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landpagetshirt);

        // The same "kodekaos" extra fills both the title and the code field below, so the two
        // always start with the same value.
        String kodekaos = getIntent().getStringExtra("kodekaos");
        ((TextView) findViewById(R.id.tvTitle)).setText(kodekaos);

        String urlkaos = getIntent().getStringExtra("urlkaos");
        ImageView cover = findViewById(R.id.ivMediaCoverImage);
        Glide.with(this).load(urlkaos).into(cover);

        final EditText kodetext = findViewById(R.id.pesankodetext);
        final EditText namatext = findViewById(R.id.pesannamatext);
        final EditText alamattext = findViewById(R.id.pesanalamattext);
        final EditText jenistext = findViewById(R.id.pesanjenistext);
        final EditText ukurantext = findViewById(R.id.pesanukurantext);
        final EditText pembayarantext = findViewById(R.id.pesanpembayarantext);
        // Only the code field is pre-filled, and the check in the listener never tests it, so an
        // order can be sent with it cleared.
        kodetext.setText(kodekaos);


        Button hub = findViewById(R.id.download);
        hub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The message is built on every click, before validation, from whatever the fields
            // hold at that moment rather than at setup.
            final String pesan = "Selamat pagi. mohon di proses pesanan berikut:\nKode kaos : "+kodetext.getText().toString()+"\nnama pemesan : "+namatext.getText().toString()+"\nalamat pemesan : "+alamattext.getText().toString()+"\njenis baju : "+jenistext.getText().toString()+"\nukuran : "+ukurantext.getText().toString()+"\npembayaran : "+pembayarantext.getText().toString();
                // Comparing to "" means a field holding only spaces counts as filled.
                if (!namatext.getText().toString().equals("") && !alamattext.getText().toString().equals("") && !jenistext.getText().toString().equals("") && !ukurantext.getText().toString().equals("") && !pembayarantext.getText().toString().equals("")) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // URLEncoder encodes '+' as %2B, spaces as '+' and newlines as %0A, so the
                        // phone number and the line breaks in the message survive the query string.
                        String url = "http://api.whatsapp.com/send?phone=" + URLEncoder.encode("+620000000000", "UTF-8") + "&text=" + URLEncoder.encode(pesan, "UTF-8");
                        i.setData(Uri.parse(url));
                        // The catch below handles both an encoding failure and startActivity
                        // finding no app for the link, turning either into a toast.
                        startActivity(i);


                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                  }







                    } else {
                    // Reached when any of the five checked fields is empty.
                    Toast.makeText(getApplicationContext(), "TOLONG ISI SEMUA KOLOM", Toast.LENGTH_LONG).show();
                }



            }
        });

    }




    }
