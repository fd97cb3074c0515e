/*
 * Describes one banner entry: its image plus the type, target, sub-target and id that decide which
 * page it opens. All five values are strings kept exactly as set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

// Banner跳转页面的参数
public class ListCarousel {
    /**
     * Null until set, and nothing here checks that the id suits the type.
     */
    private String data_id;     // 相应类型对应的id
    private String img;
    private String sub_target;
    private String target;
    private String type;

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSub_target() {
        return sub_target;
    }

    public void setSub_target(String sub_target) {
        this.sub_target = sub_target;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
