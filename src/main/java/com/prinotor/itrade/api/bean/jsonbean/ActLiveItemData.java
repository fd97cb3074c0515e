package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

/**
 * Response/request bean; fields as the server names them.
 */
public class ActLiveItemData implements Serializable {
    private String id;
    private String logo;
    private String name;
    private String live_time_str;

    /**
     * The live's activity id; the live data details screen is opened with it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLive_time_str() {
        return live_time_str;
    }

    public void setLive_time_str(String live_time_str) {
        this.live_time_str = live_time_str;
    }
}
