/*
 * Serializable bean describing one audio entry: the file reference in two forms, a display name, a
 * size, an ordering index, the text to be read and several descriptive codes. Fields are filled
 * through setters after the no-argument constructor, and no getter validates or derives anything.
 */
package services.course.dto;

import java.io.Serializable;

public class AudrespDTOListBean implements Serializable {
    private String audiofile;
    /**
     * Set separately from audiofile; no code here keeps the two in step.
     */
    private String audiofileFullurl;
    private int audioid;
    private String audioname;
    private int audiosize;
    private String direction;
    private String flag;
    private int oralId;
    /**
     * Position of this entry in its ordering; this class neither sorts nor checks it, so
     * uniqueness among entries is up to whoever fills them.
     */
    private int orderindex;
    private String readtext;
    /**
     * Plain int code with no constants defined here, so its meaning comes from the code that reads
     * it.
     */
    private int type;

    public AudrespDTOListBean() {
    }

    public String getAudiofileFullurl() {
        return audiofileFullurl;
    }

    public void setAudiofileFullurl(String audiofileFullurl) {
        this.audiofileFullurl = audiofileFullurl;
    }

    public int getOralId() {
        return this.oralId;
    }

    public void setOralId(int oralId) {
        this.oralId = oralId;
    }

    public String getDirection() {
        return this.direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getReadtext() {
        return this.readtext;
    }

    public void setReadtext(String readtext) {
        this.readtext = readtext;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAudioid() {
        return this.audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getAudiofile() {
        return this.audiofile;
    }

    public void setAudiofile(String audiofile) {
        this.audiofile = audiofile;
    }

    public String getAudioname() {
        return this.audioname;
    }

    public void setAudioname(String audioname) {
        this.audioname = audioname;
    }

    public int getAudiosize() {
        return this.audiosize;
    }

    public void setAudiosize(int audiosize) {
        this.audiosize = audiosize;
    }

    public int getOrderindex() {
        return this.orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public String getFlag() {
        return this.flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
