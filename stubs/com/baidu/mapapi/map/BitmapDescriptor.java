// Stand-in for the Baidu map SDK, an outside service that can't be had here: a marker image, kept
// as the drawable resource id it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
