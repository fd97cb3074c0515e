/*
 * Puts the five activities of route group "order" into ARouter's path map, and the root table
 * names this class as the loader for "order". Each map key is the path that callers navigate to.
 * Each value tells ARouter to start the given activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalmevan.app.order.activity.OrderFileListActivity;
import com.dalmevan.app.order.activity.OrderPreviewImgActivity;
import com.dalmevan.app.order.activity.OrderSimpleActivity;
import com.dalmevan.app.order.activity.OrderSimpleActivity2;
import com.dalmevan.app.order.activity.OtherOrderActivity;

import java.util.Map;

/**
 * The route table of group "order", in the form ARouter's compiler gives the other groups: one
 * entry for each @Route(path = "/order/...") in the tree. Registered in ARouter$$Root$$app.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  /**
   * Each entry goes in with Map.put, so a repeated path would replace the entry before it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build gets the route type, the destination class, the path in lower case, the
    // group name, null for no declared parameter types, priority -1 and Integer.MIN_VALUE as the
    // extra flags.
    atlas.put("/order/OrderFileListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderFileListActivity.class, "/order/orderfilelistactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderPreviewImgActivity", RouteMeta.build(RouteType.ACTIVITY, OrderPreviewImgActivity.class, "/order/orderpreviewimgactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderSimpleActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSimpleActivity.class, "/order/ordersimpleactivity", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OrderSimpleActivity2", RouteMeta.build(RouteType.ACTIVITY, OrderSimpleActivity2.class, "/order/ordersimpleactivity2", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/OtherOrderActivity", RouteMeta.build(RouteType.ACTIVITY, OtherOrderActivity.class, "/order/otherorderactivity", "order", null, -1, Integer.MIN_VALUE));
  }
}
