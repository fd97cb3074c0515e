/*
 * Describes one user's figures, with every count held as a String, and nests further ActLiveUser
 * entries in subordinate_tracks to form a tree. Code that walks it recursively must treat a null
 * subordinate_tracks as a leaf, and the type does not implement Serializable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.util.ArrayList;

public class ActLiveUser {

    private String duration;
    private String barrage_count;
    private String track_count;
    private String avatar;
    private String name;
    private String phone;
    /**
     * Each element is the same class and may carry its own subordinate_tracks, so this class puts
     * no limit on the depth.
     */
    private ArrayList<ActLiveUser> subordinate_tracks;

    public String getAvatar() {
        return avatar;
    }

    public String getBarrage_count() {
        return barrage_count;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public ArrayList<ActLiveUser> getSubordinate_tracks() {
        return subordinate_tracks;
    }

    public String getTrack_count() {
        return track_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBarrage_count(String barrage_count) {
        this.barrage_count = barrage_count;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSubordinate_tracks(ArrayList<ActLiveUser> subordinate_tracks) {
        this.subordinate_tracks = subordinate_tracks;
    }

    public void setTrack_count(String track_count) {
        this.track_count = track_count;
    }
}
