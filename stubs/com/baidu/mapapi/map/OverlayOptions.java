// Stand-in for the Baidu map SDK, an outside service that can't be had here: what to draw over the
// map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
