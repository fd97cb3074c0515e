package com.dalmevan.base.common;

import com.dalmevan.common.BaseIService;

/**
 * des： 聊天服务
 */

public interface IChatService extends BaseIService {

    /**
     * 初始化聊天
     */
    void initChat();

    /**
     * 发送消息
     *
     * @param accountId
     * @param mobile
     */
    void sendMessage(String accountId, String mobile);

}
