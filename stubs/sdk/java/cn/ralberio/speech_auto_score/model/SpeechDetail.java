/*
 * Stand-in for the speech-scoring SDK, which can't be had here (it scores speech with a native
 * engine and its acoustic models): the scores of one evaluation and the recording it was made from.
 */
package cn.ralberio.speech_auto_score.model;

import java.util.List;

public class SpeechDetail {
    public float score;
    public float pronunciation;
    public float fluency;
    public float coherence;
    public float speed;
    public String localRecPath;
    public List<SpeechContentDetail> speechContentDetails;
}
