/*
 * Plain holder for one favorite ringtone: a ring id, a title and a download URL, plus an int id.
 * DatabaseHandler fills the three string fields from table columns 1 to 3 when reading, uses the
 * same three getters when inserting, and RemoveFav matches rows by ring id alone.
 */
package com.brivaza.crayringtones2018.favorite;

public class Pojo {

    //private variables
    private int id;
    private String ringId;
    private String ringTitle;
    private String ringDownloadUrl;

    public Pojo()
    {
    }

    // constructor
    public Pojo(String ringId){
        this.ringId = ringId;
    }

    public Pojo(String ringId, String ringTitle, String ringDownloadUrl) {
        this.ringId = ringId;
        this.ringTitle = ringTitle;
        this.ringDownloadUrl = ringDownloadUrl;
    }
    // getting ID
    public int getId(){
        // Stays 0 unless setId is called; the DatabaseHandler readers set only the three string
        // fields.
        return this.id;
    }
    // setting id
    public void setId(int id){
        this.id = id;
    }
    public String getRingId() {
        return this.ringId;
    }
    public void setRingId(String ringId) {
        this.ringId = ringId;
    }
    // getting ringTitle
    public String getRingTitle(){
        return this.ringTitle;
    }

    // setting ringTitle
    public void setRingTitle(String ringTitle){
        this.ringTitle = ringTitle;
    }
    // getting ringDownloadUrl
    public String getRingDownloadUrl(){
        return this.ringDownloadUrl;
    }

    // setting ringDownloadUrl
    public void setRingDownloadUrl(String ringDownloadUrl){
        this.ringDownloadUrl = ringDownloadUrl;
    }
}
