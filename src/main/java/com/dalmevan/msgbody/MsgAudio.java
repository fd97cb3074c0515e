/*
 * Audio message payload holding a URL and an integer duration, filled through the two-argument
 * constructor or the setters; the no-argument constructor leaves the URL null and the duration 0.
 */
package com.dalmevan.msgbody;

public class MsgAudio {
    /**
     * Key strings spelled the same as the two fields below.
     */
    public static final String  AUDIO_DURATION="audio_duration";
    public static final String AUDIO_URL="audio_url";

    private String audio_url;
    private int audio_duration;

    public MsgAudio() {
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public MsgAudio(String audio_url, int audio_duration) {
        this.audio_url = audio_url;
        this.audio_duration = audio_duration;
    }
}
