/*
 * Holds summary figures for a live session together with a TimeData series of three parallel
 * string lists. Counts such as viewers and share_count are Strings, so arithmetic or comparison
 * needs parsing that copes with null. is_show_chart_and_overview is a primitive boolean that reads
 * false until set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.ArrayList;

public class ActLiveData implements Serializable {

    private String duration;
    private String barrage_count;
    private String share_count;
    private String viewers;
    private TimeData series_data;

    private boolean is_show_chart_and_overview;

    public String getDuration() {
        return duration;
    }

    public String getBarrage_count() {
        return barrage_count;
    }

    public TimeData getSeries_data() {
        return series_data;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getViewers() {
        return viewers;
    }

    public boolean isIs_show_chart_and_overview() {
        return is_show_chart_and_overview;
    }

    public void setBarrage_count(String barrage_count) {
        this.barrage_count = barrage_count;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIs_show_chart_and_overview(boolean is_show_chart_and_overview) {
        this.is_show_chart_and_overview = is_show_chart_and_overview;
    }

    public void setSeries_data(TimeData series_data) {
        this.series_data = series_data;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setViewers(String viewers) {
        this.viewers = viewers;
    }


    /**
     * TimeData is an inner, non-static class, so creating one needs an enclosing ActLiveData
     * instance, as in outer.new TimeData(). Java serialization of a TimeData also writes that
     * enclosing object.
     */
    public class TimeData implements Serializable {
        /**
         * Nothing keeps time_list, online_count_list and cumulative_count_list the same length, so
         * code that reads them position by position, for example index 3 of each, must first check
         * that every list has more than 3 entries.
         */
        private ArrayList<String> time_list;
        private ArrayList<String> online_count_list;
        private ArrayList<String> cumulative_count_list;

        public ArrayList<String> getCumulative_count_list() {
            return cumulative_count_list;
        }

        public ArrayList<String> getOnline_count_list() {
            return online_count_list;
        }

        public ArrayList<String> getTime_list() {
            return time_list;
        }

        public void setCumulative_count_list(ArrayList<String> cumulative_count_list) {
            this.cumulative_count_list = cumulative_count_list;
        }

        public void setOnline_count_list(ArrayList<String> online_count_list) {
            this.online_count_list = online_count_list;
        }

        public void setTime_list(ArrayList<String> time_list) {
            this.time_list = time_list;
        }
    }
}
