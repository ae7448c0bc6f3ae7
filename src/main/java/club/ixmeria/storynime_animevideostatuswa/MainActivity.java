/*
 * Launcher screen: layoutgirdview fills a GridView from parallel image and label arrays, and
 * tapping a card starts the activity at the same index in CARD_PAGES.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: a grid of cards, each opening the first page of its section.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The three arrays are parallel: index i gives card i its image, its label and the page it
     * opens, so they must keep the same length and order.
     */
    private static final Integer[] CARD_IMAGES = {
            R.drawable.card_status_anime, R.drawable.card_status_update, R.drawable.card_kaos_otaku};
    private static final String[] CARD_TEXTS = {"Status Anime", "Status Update", "Kaos Otaku"};
    private static final Class<?>[] CARD_PAGES = {
            status_anime1.class, status_update1.class, otaku_thsirt1.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView grid = findViewById(R.id.gridview);
        grid.setAdapter(new layoutgirdview(this, CARD_IMAGES, CARD_TEXTS));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes CARD_PAGES directly, so tapping the third card (position 2)
                // starts otaku_thsirt1.
                startActivity(new Intent(MainActivity.this, CARD_PAGES[position]));
            }
        });
    }
}
