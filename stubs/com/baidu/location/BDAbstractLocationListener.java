// Stand-in for the Baidu location SDK, an outside service that can't be had here: the listener
// that LocationClient hands its (fixed, "unknown") result to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
