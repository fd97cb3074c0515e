package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root table ARouter's compiler writes next to the group tables: names each route group and
 * the table class that loads it. Loaded by the Application (com.prinotor.itrade.utils.MyApplication).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("app_home", ARouter$$Group$$app_home.class);
    routes.put("chat", ARouter$$Group$$chat.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("order", ARouter$$Group$$order.class);
  }
}
