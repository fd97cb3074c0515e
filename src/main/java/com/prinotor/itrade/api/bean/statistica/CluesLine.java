package com.prinotor.itrade.api.bean.statistica;

import java.io.Serializable;
import java.util.List;

/**
 * Response/request bean; fields as the server names them.
 */
public class CluesLine implements Serializable {
    private List<Object> xaxis;
    private String chart_series_vo;

    public List<Object> getXaxis() {
        return xaxis;
    }

    public void setXaxis(List<Object> xaxis) {
        this.xaxis = xaxis;
    }

    public String getChart_series_vo() {
        return chart_series_vo;
    }

    public void setChart_series_vo(String chart_series_vo) {
        this.chart_series_vo = chart_series_vo;
    }
}
