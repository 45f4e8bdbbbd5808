package services.course.dto;

import java.util.List;
import java.io.Serializable;

/**
 * Speaking part of a page: the answer time and the audio-response entries.
 */
public class SpeakDTO implements Serializable {
    /**
     * Answer time for the speaking part. audresp holds the audio-response entries and is null
     * until set.
     */
    private int time;
    private List<AudrespDTOListBean> audresp;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<AudrespDTOListBean> getAudresp() {
        return audresp;
    }

    public void setAudresp(List<AudrespDTOListBean> audresp) {
        this.audresp = audresp;
    }
}
