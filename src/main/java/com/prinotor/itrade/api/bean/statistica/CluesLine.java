/*
 * Chart data: xaxis holds the x-axis entries as strings and chart_series_vo a VisittrendInfo. Both
 * are stored and returned as the same references, not copies.
 */
package com.prinotor.itrade.api.bean.statistica;

import com.valvivo.itradeent.bean.VisittrendInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Response/request bean; fields as the server names them.
 */
public class CluesLine implements Serializable {
    private List<String> xaxis;
    private VisittrendInfo chart_series_vo;

    public List<String> getXaxis() {
        return xaxis;
    }

    public void setXaxis(List<String> xaxis) {
        this.xaxis = xaxis;
    }

    public VisittrendInfo getChart_series_vo() {
        return chart_series_vo;
    }

    public void setChart_series_vo(VisittrendInfo chart_series_vo) {
        this.chart_series_vo = chart_series_vo;
    }
}
