/*
 * Plain holder for a push URL, a pull URL and an IM group id, all kept as strings and returned
 * unchanged; unlike ActLiveData, it does not implement Serializable.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class ActLiveSimpleInfo {

    private String push_url;
    private String pull_url;
    private String im_group_id;

    public String getIm_group_id() {
        return im_group_id;
    }

    public String getPull_url() {
        return pull_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setIm_group_id(String im_group_id) {
        this.im_group_id = im_group_id;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

}
