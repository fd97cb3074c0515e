/*
 * Carries one row of a card edit screen, with fields for an honor entry (id, time), a work entry
 * (id, position, entry and departure times) and a shared title, plus two int codes that choose the
 * kind of row. Fields are public and also exposed through getters and setters. The no-argument
 * constructor leaves both codes at 0 and every string null.
 */
package com.valvivo.itradeent.bean.card;

import java.io.Serializable;

public class CardEditBeam implements Serializable {
    public int type; //0荣誉 1工作 2标签
    public int itemtype; //三级列表类型 0 添加 1 已有项 2 修改标签
    public String title;
    public String honor_id;
    /**
     * All three times are plain strings, with no parsing or format check here.
     */
    public String honor_time;
    public String departure_time;
    public String entry_time;
    public String position;
    public String work_id;

    public CardEditBeam() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHonor_id() {
        return honor_id;
    }

    public void setHonor_id(String honor_id) {
        this.honor_id = honor_id;
    }

    public String getHonor_time() {
        return honor_time;
    }

    public void setHonor_time(String honor_time) {
        this.honor_time = honor_time;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    /**
     * Assigns all nine fields in one call, in field declaration order; the three time strings
     * (honor, departure, entry) sit side by side with the same type, so they are easy to swap by
     * mistake.
     */
    public CardEditBeam(int type, int itemtype, String title, String honor_id, String honor_time, String departure_time, String entry_time, String position, String work_id) {
        this.type = type;
        this.itemtype = itemtype;
        this.title = title;
        this.honor_id = honor_id;
        this.honor_time = honor_time;
        this.departure_time = departure_time;
        this.entry_time = entry_time;
        this.position = position;
        this.work_id = work_id;
    }
}
