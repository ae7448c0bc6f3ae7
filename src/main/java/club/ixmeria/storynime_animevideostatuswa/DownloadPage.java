/*
 * Shows the title passed in the launching intent and, on each tap of the download button, enqueues
 * a system DownloadManager request for the passed URL. Both extras are read once in onCreate and
 * captured by the click listener, so every tap enqueues another request for the same URL. The
 * request keeps its notification after completion and saves into the public Downloads directory
 * under the URL's last path segment.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Downloads the video that viewholder_rcr hands over: its URL under "EXTRA_SESSION_ID" and its
 * title under "name". The file lands in the public Downloads folder under the URL's file name.
 */
public class DownloadPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        final String url = getIntent().getStringExtra("EXTRA_SESSION_ID");
        final String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tvTitle)).setText(name);

        Button download = findViewById(R.id.download);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri video = Uri.parse(url);
                // For example, a URL ending in /my_status_anime_114.mp4 is saved as
                // Download/my_status_anime_114.mp4, which DownloadTest checks.
                DownloadManager.Request request = new DownloadManager.Request(video)
                        .setTitle(name)
                        .setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS, video.getLastPathSegment());
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                Toast.makeText(getApplicationContext(), "Download started", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
