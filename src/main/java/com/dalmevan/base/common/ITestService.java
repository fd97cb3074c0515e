package com.dalmevan.base.common;

import com.dalmevan.common.BaseIService;

/**
 * des： 测试服务
 */

public interface ITestService extends BaseIService {

    /**
     * 服务内容打印
     *
     * @param msg
     */
    void logTest(String msg);

}
