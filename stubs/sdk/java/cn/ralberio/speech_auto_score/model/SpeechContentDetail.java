/*
 * Stand-in for the speech-scoring SDK, which can't be had here (it scores speech with a native
 * engine and its acoustic models): the score of one word of the text.
 */
package cn.ralberio.speech_auto_score.model;

public class SpeechContentDetail {
    public String text;
    public float score;
}
