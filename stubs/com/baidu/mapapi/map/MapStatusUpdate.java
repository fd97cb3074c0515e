// Stand-in for the Baidu map SDK, an outside service that can't be had here: a requested change of
// the map's status (here only its centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
