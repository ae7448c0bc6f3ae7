/*
 * Holds the views of one list row and fills them from a MediaObject in onBind. It loads the cover
 * image with the RequestManager passed in, and wires the download button to open DownloadPage with
 * the item's video URL and title.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.RequestManager;

public class viewholder_rcr extends RecyclerView.ViewHolder {

    private View parent;

    /**
     * These views are public so other classes can reach them, while title, userHandle and download
     * are private and only this class touches them.
     */
    public FrameLayout mediaContainer;
    public ImageView mediaCoverImage, volumeControl;
    private TextView title;
    private TextView userHandle;
    public ProgressBar progressBar;
    public RequestManager requestManager;
    private Button download;

    public viewholder_rcr(@NonNull View itemView) {
        super(itemView);
        parent = itemView;

        mediaContainer = itemView.findViewById(R.id.mediaContainer);
        mediaCoverImage = itemView.findViewById(R.id.ivMediaCoverImage);
        title = itemView.findViewById(R.id.tvTitle);
        userHandle = itemView.findViewById(R.id.tvUserHandle);
        progressBar = itemView.findViewById(R.id.progressBar);
        volumeControl = itemView.findViewById(R.id.ivVolumeControl);
        download = itemView.findViewById(R.id.download);
    }

    /**
     * Runs on every bind. The click listener captures this call's mediaObject, so rebinding a
     * recycled holder replaces the previous item's listener. The tag makes the holder reachable
     * from its item view through getTag().
     */
    void onBind(final MediaObject mediaObject, RequestManager requestManager) {
        this.requestManager = requestManager;
        parent.setTag(this);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDownloadPage = new Intent(parent.getContext(), DownloadPage.class);
                // DownloadPage receives the video URL under EXTRA_SESSION_ID and the title under
                // name.
                toDownloadPage.putExtra("EXTRA_SESSION_ID", mediaObject.getUrl());
                toDownloadPage.putExtra("name", mediaObject.getTitle());
                parent.getContext().startActivity(toDownloadPage);

            }
        });
        title.setText(mediaObject.getTitle());
        userHandle.setText(mediaObject.getUserHandle());
        // The cover is loaded with the RequestManager stored above, which for both shown screens
        // is bound to the hosting activity.
        this.requestManager
                .load(mediaObject.getCoverUrl())
                .into(mediaCoverImage);
    }
}
