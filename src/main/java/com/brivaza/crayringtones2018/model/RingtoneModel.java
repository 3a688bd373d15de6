/*
 * Carries one ringtone's id, title, download URL, downloaded marker and local path. The title and
 * URL can be read and set, while the id can only be read. The downloaded marker and local path can
 * only be set.
 */
package com.brivaza.crayringtones2018.model;

/**
 * One ringtone from the API, or a file in the ringtone folder (RingtonesFragment).
 */
public class RingtoneModel {

    private String id;
    /**
     * Public as well as reached through getTitle and setTitle, so the title can also be changed
     * directly.
     */
    public String title;
    private String downloadUrl;
    private String downloaded;
    private String localPath;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
