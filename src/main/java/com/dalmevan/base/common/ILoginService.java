package com.dalmevan.base.common;

import com.dalmevan.common.BaseIService;

/**
 * des： 登陆服务
 */

public interface ILoginService extends BaseIService {

    /**
     * 设置登录类型
     *
     * @param type 类型
     */
    void setLoginType(int type);

}
