package com.dalmevan.base.common;

import com.dalmevan.common.BaseIService;

/**
 * des： 产品服务
 */

public interface IProductService extends BaseIService {

    /**
     * 添加产品
     *
     * @param productId
     * @param productType
     */
    void addProduct(String productId, String productType, int sourceType);

    /**
     * 修改产品
     *
     * @param accountId
     * @param mobile
     */
    void updateProduct(String accountId, String mobile, int progress, int invest_amount);


}
