/*
 * Video message payload holding a URL and an integer duration, set through the two-argument
 * constructor or the setters; its two key constants are spelled the same as those fields.
 */
package com.dalmevan.msgbody;

public class MsgVideo {
    public static final String  VIDEO_DURATION="video_duration";
    public static final String VIDEO_URL="video_url";

    private String video_url;
    private int video_duration;

    public MsgVideo() {
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public MsgVideo(String video_url, int video_duration) {
        this.video_url = video_url;
        this.video_duration = video_duration;
    }
}
