// Stand-in for the Baidu map SDK, an outside service that can't be had here: the map controller of
// a MapView. It keeps what was asked (map type, overlays added, the last map status) and draws
// nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private int mapType = MAP_TYPE_NORMAL;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private LatLng center;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void addOverlay(OverlayOptions options) {
        if (options != null) {
            overlays.add(options);
        }
    }

    /** The overlays added so far, oldest first. */
    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.target != null) {
            center = update.target;
        }
    }

    /** The centre the last map status update asked for, or null. */
    public LatLng getCenter() {
        return center;
    }
}
