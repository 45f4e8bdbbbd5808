/*
 * Serializable holder that pairs one text, by id and title, with one audio clip, by id, title and
 * location, through plain getters and setters with no checks or derived values.
 */
package cn.mivatro.services.course.dto;

import java.io.Serializable;

public class AudioTextDTO implements Serializable {
    private int textid;
    private String textTitle;


    private int audioid;
    private String audioTitle;
    private String audioLocation;
    /**
     * Stored separately from audioLocation; nothing here builds one from the other, so whoever
     * fills the object has to keep the two consistent.
     */
    private String audioLocationFullurl;

    public String getAudioLocationFullurl() {
        return audioLocationFullurl;
    }

    public void setAudioLocationFullurl(String audioLocationFullurl) {
        this.audioLocationFullurl = audioLocationFullurl;
    }

    public int getTextid() {
        return textid;
    }

    public void setTextid(int textid) {
        this.textid = textid;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public int getAudioid() {
        return audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioLocation() {
        return audioLocation;
    }

    public void setAudioLocation(String audioLocation) {
        this.audioLocation = audioLocation;
    }
}
