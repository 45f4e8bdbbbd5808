/*
 * Serializable bean for one audio entry: its id, file, display name, size, order position, flag,
 * type, read-aloud text, direction and an oral id. The accessors only store and return values,
 * with no validation, defaults or links between fields. Some fields are declared between the
 * accessors, so the full set of fields is spread through the class.
 */
package cn.mivatro.services.course.dto;

import java.io.Serializable;

public  class AudrespDTOListBean implements Serializable {

    private int audioid;
    private String audiofile;
    /**
     * Kept apart from audiofile; no accessor derives one from the other or checks them against
     * each other.
     */
    private String audiofileFullurl;

    public String getAudiofileFullurl() {
        return audiofileFullurl;
    }

    public void setAudiofileFullurl(String audiofileFullurl) {
        this.audiofileFullurl = audiofileFullurl;
    }

    public int getOralId() {
        return oralId;
    }

    public void setOralId(int oralId) {
        this.oralId = oralId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Declared here among the accessors but handled like every other field; an unset int reads as
     * 0.
     */
    private int oralId;

    public String getReadtext() {
        return readtext;
    }

    public void setReadtext(String readtext) {
        this.readtext = readtext;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String direction;
    private String readtext;
    private int type;
    private String audioname;
    private int audiosize;
    /**
     * Read and written only through its accessors; nothing in this class sorts by it or checks it
     * for duplicates.
     */
    private int orderindex;
    private String flag;

    public int getAudioid() {
        return audioid;
    }

    public void setAudioid(int audioid) {
        this.audioid = audioid;
    }

    public String getAudiofile() {
        return audiofile;
    }

    public void setAudiofile(String audiofile) {
        this.audiofile = audiofile;
    }

    public String getAudioname() {
        return audioname;
    }

    public void setAudioname(String audioname) {
        this.audioname = audioname;
    }

    public int getAudiosize() {
        return audiosize;
    }

    public void setAudiosize(int audiosize) {
        this.audiosize = audiosize;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
