package club.ixmeria.storynime_animevideostatuswa.models;

/**
 * One list entry: a video (or, on the shirt pages, a shirt with its code as title) and its cover.
 */
public class MediaObject {

    private int id;
    private String userHandle;
    private String title;
    private String coverUrl;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public String getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(String userHandle) {
        this.userHandle = userHandle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
