/*
 * Serializable holder for one work-history entry on a card: company, position, work id, and entry
 * and departure times. The sample in the block comment shows the times as year-month-day
 * hours:minutes:seconds strings, but they are stored and returned unparsed.
 */
package com.valvivo.itradeent.bean.card;

import java.io.Serializable;

public class CardWork implements Serializable {

    /**
     * company_name : str
     * departure_time : 1900-01-01 00:00:00
     * entry_time : 1900-01-01 00:00:00
     * position : str
     * work_id : 1
     */

    private String company_name;
    /**
     * Nothing here checks that departure comes after entry, and either time is null if it was
     * never set.
     */
    private String departure_time;
    private String entry_time;
    private String position;
    private String work_id;

    public String getCompany_name() {
        return company_name;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public String getPosition() {
        return position;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }
}
