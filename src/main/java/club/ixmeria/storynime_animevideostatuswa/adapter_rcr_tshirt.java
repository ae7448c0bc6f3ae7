/*
 * Binds the shirt catalogue: each row inflates item_tshirt, shows the MediaObject title as the
 * shirt code, loads the cover through Glide and wires the order button. ShirtHolder looks up its
 * three views once per created row, and onBindViewHolder refills them for each position.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

/**
 * The shirt pages' adapter: each item shows a shirt's code and cover, and its order button opens
 * landpagetshirt with the "kodekaos" and "urlkaos" extras that landpagetshirt reads.
 */
public class adapter_rcr_tshirt extends RecyclerView.Adapter<adapter_rcr_tshirt.ShirtHolder> {

    private final ArrayList<MediaObject> mediaObjects;
    private final RequestManager requestManager;

    public adapter_rcr_tshirt(ArrayList<MediaObject> mediaObjects, RequestManager requestManager) {
        this.mediaObjects = mediaObjects;
        this.requestManager = requestManager;
    }

    @NonNull
    @Override
    public ShirtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShirtHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tshirt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShirtHolder holder, int position) {
        // Declared final so the click listener below can capture the item bound now; a recycled
        // holder gets a new listener on its next bind, which replaces this one.
        final MediaObject shirt = mediaObjects.get(position);
        holder.title.setText(shirt.getTitle());
        // Glide's into() on a reused ImageView cancels any earlier request still pending for that
        // view, so a fast scroll does not leave a stale cover in place.
        requestManager.load(shirt.getCoverUrl()).into(holder.cover);
        holder.order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toOrder = new Intent(v.getContext(), landpagetshirt.class);
                toOrder.putExtra("kodekaos", shirt.getTitle());
                toOrder.putExtra("urlkaos", shirt.getCoverUrl());
                v.getContext().startActivity(toOrder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaObjects.size();
    }

    static class ShirtHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final Button order;

        /**
         * The views are looked up once here rather than on every bind; an id missing from
         * item_tshirt would leave its field null until bind time.
         */
        ShirtHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivMediaCoverImage);
            title = itemView.findViewById(R.id.tvTitle);
            order = itemView.findViewById(R.id.order);
        }
    }
}
