/*
 * Records one track entry: an id, the advisor and user ids it links, its text content, a creation
 * time as text, and a list of attached files. Each file is a map from string keys to string
 * values.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Tracks implements Serializable {

    private String advisor_id;
    private String content;
    private String create_at;
    private String id;
    private String user_id;
    /**
     * Each map holds whatever keys the source data supplied, and nothing here checks them, so
     * readers must handle missing keys. The getter hands back the stored list itself.
     */
    private ArrayList<HashMap<String, String>> user_track_files;

    public String getAdvisor_id() {
        return advisor_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public ArrayList<HashMap<String, String>> getUser_track_files() {
        return user_track_files;
    }

    public void setAdvisor_id(String advisor_id) {
        this.advisor_id = advisor_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_track_files(
            ArrayList<HashMap<String, String>> user_track_files) {
        this.user_track_files = user_track_files;
    }
}
