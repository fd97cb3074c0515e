package com.dalmevan.base.common;

import com.dalmevan.common.BaseIService;

/**
 * Order calls pass every value as a String, including price and status.
 */
public interface IOrderService extends BaseIService {

    /**
     * 创建订单
     *
     * @param accountId
     * @param mobile
     */
    void createOrder(String productId, String accountId, String mobile, String name, String price);

    /**
     * 更新订单
     *
     * @param accountId
     * @param mobile
     */
    void updateOrder(String accountId, String mobile, String status);


}
