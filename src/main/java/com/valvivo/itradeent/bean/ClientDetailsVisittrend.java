/*
 * Pairs a VisittrendInfo chart series with a list of x-axis label Strings. Both are public fields
 * and are stored independently of each other.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientDetailsVisittrend implements Serializable {
    
    public VisittrendInfo getChart_series_vo() {
        return chart_series_vo;
    }

    public void setChart_series_vo(VisittrendInfo chart_series_vo) {
        this.chart_series_vo = chart_series_vo;
    }

    public ArrayList<String> getXaxis() {
        return xaxis;
    }

    public void setXaxis(ArrayList<String> xaxis) {
        this.xaxis = xaxis;
    }

    public VisittrendInfo chart_series_vo;
    public ArrayList<String> xaxis;
}
