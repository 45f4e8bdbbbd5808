/*
 * Serializable bean that pairs one audio resource with one text resource. It holds an id and a
 * title for each, plus the audio's location both as given and as a full URL. There is only a
 * no-argument constructor and plain getters and setters, so each field is filled one setter at a
 * time.
 */
package services.course.dto;

import java.io.Serializable;

public class AudioTextDTO implements Serializable {
    private String audioLocation;
    /**
     * Independent of audioLocation: nothing here derives one from the other, so both must be set.
     */
    private String audioLocationFullurl;
    private String audioTitle;
    private int audioid;
    private String textTitle;
    private int textid;

    public AudioTextDTO() {
    }

    public String getAudioLocationFullurl() {
        return audioLocationFullurl;
    }

    public void setAudioLocationFullurl(String audioLocationFullurl) {
        this.audioLocationFullurl = audioLocationFullurl;
    }

    public int getTextid() {
        return this.textid;
    }

    public void setTextid(int textid) {
        this.textid = textid;
    }

    public String getTextTitle() {
        return this.textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public int getAudioid() {
        return this.audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getAudioTitle() {
        return this.audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioLocation() {
        return this.audioLocation;
    }

    public void setAudioLocation(String audioLocation) {
        this.audioLocation = audioLocation;
    }
}
