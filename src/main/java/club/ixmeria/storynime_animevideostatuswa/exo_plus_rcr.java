/*
 * Owns one ExoPlayer and one PlayerView for the whole list and moves the view between rows.
 * playVideo picks a row and records it in playingHolder; resetVideoView takes the view out of that
 * row again; and the player listener toggles the row's spinner and cover while playingHolder
 * points at it. Idle scrolls call playVideo, and a detached playing row triggers resetVideoView.
 * PlaybackTest shows the page pausing the player on pause and releasing it on destroy; after
 * releasePlayer, player is null and playVideo returns at once. Mute state lives in the list, so it
 * carries over from row to row.
 */
package club.ixmeria.storynime_animevideostatuswa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import club.ixmeria.storynime_animevideostatuswa.models.MediaObject;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

/**
 * The feed pages' list. It plays the video of the item most in view (or the last one at the end
 * of the list) with one ExoPlayer, whose view it places in that item's viewholder_rcr
 * mediaContainer; the holder is found through the item view's tag, which viewholder_rcr.onBind
 * sets.
 */
public class exo_plus_rcr extends RecyclerView {

    private ArrayList<MediaObject> mediaObjects = new ArrayList<>();
    /**
     * Package-visible so that PlaybackTest can read the current item and the volume; null once
     * releasePlayer has run.
     */
    ExoPlayer player;
    private final PlayerView videoView;
    /** The holder whose mediaContainer holds the video view. */
    private viewholder_rcr playingHolder;
    /**
     * Starts false, so the first video plays at full volume; shared by every row's volume button.
     */
    private boolean muted;

    public exo_plus_rcr(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new PlayerView(context);
        videoView.setUseController(false);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        player = new ExoPlayer.Builder(context).build();
        videoView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Listener callbacks arrive through the looper, so one can come after
                // resetVideoView has set playingHolder to null.
                if (playingHolder != null) {
                    playingHolder.progressBar.setVisibility(
                            state == Player.STATE_BUFFERING ? VISIBLE : GONE);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (playingHolder != null) {
                    // The cover is hidden only while frames are actually playing, so it shows
                    // again during buffering and when paused.
                    playingHolder.mediaCoverImage.setVisibility(isPlaying ? INVISIBLE : VISIBLE);
                }
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list sits at its bottom, so the
                    // last item plays even if an earlier one is more in view.
                    playVideo(!canScrollVertically(1));
                }
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // The item scrolled away and its holder may be bound to another item next.
                if (playingHolder != null && playingHolder.itemView == view) {
                    resetVideoView();
                }
            }
        });
    }

    /**
     * Must be the same list the adapter shows, because playVideo maps adapter positions to URLs
     * through it; until this is called the list is empty and playVideo does nothing.
     */
    public void setMediaObjects(ArrayList<MediaObject> mediaObjects) {
        this.mediaObjects = mediaObjects;
    }

    public void playVideo(final boolean isEndOfList) {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Nothing to do after releasePlayer, before a layout manager is set, or while no media is
        // set.
        if (player == null || layoutManager == null || mediaObjects.isEmpty()) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first == NO_POSITION) {
            // No item is laid out yet (the pages call this right after onCreate): once the first
            // layout has placed them, play then.
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (layoutManager.findFirstVisibleItemPosition() != NO_POSITION) {
                                playVideo(isEndOfList);
                            }
                        }
                    });
            return;
        }

        // At the end of the list, the last adapter position is the target no matter how much of it
        // shows.
        int target = mediaObjects.size() - 1;
        if (!isEndOfList) {
            target = first;
            int mostInView = -1;
            for (int p = first; p <= layoutManager.findLastVisibleItemPosition(); p++) {
                View item = layoutManager.findViewByPosition(p);
                // Pixels of the item inside the list's bounds. Example in a 1000 px list: item 0
                // spans -400..600 and shows 600-0=600 px; item 1 spans 600..1600 and shows
                // 1000-600=400 px; position 0 wins. Because the comparison is strictly greater,
                // ties keep the earlier position.
                int inView = Math.min(item.getBottom(), getHeight()) - Math.max(item.getTop(), 0);
                if (inView > mostInView) {
                    mostInView = inView;
                    target = p;
                }
            }
        }
        View item = layoutManager.findViewByPosition(target);
        if (item == null) {
            return;
        }
        viewholder_rcr holder = (viewholder_rcr) item.getTag();
        // The same holder means the video view is already in place, so playback resumes without
        // reloading the media.
        if (holder == playingHolder) {
            player.play();
            return;
        }

        // A View can have only one parent, so the view must leave the old row before addView below
        // or that call would throw.
        resetVideoView();
        playingHolder = holder;
        // Below the cover, the spinner and the volume button, which stay over the video.
        holder.mediaContainer.addView(videoView, 0);
        holder.volumeControl.setImageResource(volumeIcon());
        holder.volumeControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is installed only on the playing row, and resetVideoView clears
                // it, so playingHolder is that row when it fires.
                muted = !muted;
                player.setVolume(muted ? 0f : 1f);
                playingHolder.volumeControl.setImageResource(volumeIcon());
            }
        });

        player.setMediaItem(MediaItem.fromUri(mediaObjects.get(target).getUrl()));
        player.prepare();
        player.play();
    }

    private int volumeIcon() {
        return muted ? R.drawable.ic_volume_off : R.drawable.ic_volume_on;
    }

    /** Stops the video and gives its item the cover back. */
    private void resetVideoView() {
        if (player != null) {
            player.stop();
        }
        // playingHolder being non-null implies that videoView sits in its mediaContainer, because
        // playVideo sets both together.
        if (playingHolder != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
            playingHolder.mediaCoverImage.setVisibility(VISIBLE);
            playingHolder.progressBar.setVisibility(GONE);
            playingHolder.volumeControl.setOnClickListener(null);
            playingHolder = null;
        }
    }

    public void onPausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            resetVideoView();
            videoView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
