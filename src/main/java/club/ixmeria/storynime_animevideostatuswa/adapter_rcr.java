/*
 * Binds the feed list: each row inflates item_media, and the MediaObject at that position goes to
 * viewholder_rcr.onBind together with the shared Glide RequestManager.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * The video feed's adapter: one viewholder_rcr per MediaObject, covers loaded with the page's
 * RequestManager.
 */
public class adapter_rcr extends RecyclerView.Adapter<viewholder_rcr> {

    /**
     * The list is stored as given, so getItemCount reports its size at the moment of each call.
     */
    private final ArrayList<MediaObject> mediaObjects;
    private final RequestManager requestManager;

    public adapter_rcr(ArrayList<MediaObject> mediaObjects, RequestManager requestManager) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public viewholder_rcr onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so that item_media's layout params apply.
        return new viewholder_rcr(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder_rcr holder, int position) {
        holder.onBind(mediaObjects.get(position), requestManager);
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }
}
