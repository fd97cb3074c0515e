package com.dalmevan.app.order.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvivo.itradeent.order.MyOrderParticulars;

/**
 * Order detail for the order types without a screen of their own (everything but insurance "3",
 * US insurance "5" and fund "6"): Navigator.openOrderDetail, the order notice (type 4) and the
 * "view order" button after booking for a client open it with the order number under "intent_id".
 * It is the generic advisor order detail of MyOrderParticulars (getOrderDetailOfAdvisor, progress,
 * signing links, cancel), reached under the order group's route.
 */
@Route(path = "/order/OtherOrderActivity")
public class OtherOrderActivity extends MyOrderParticulars {
}
