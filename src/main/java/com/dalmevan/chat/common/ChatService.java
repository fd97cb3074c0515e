/*
 * ARouter-registered service that fetches the chat group tied to some content and then opens it.
 * sendMessage has to complete before initChat can do anything: its response fills chatGroup, and
 * initChat opens that group through ChatGroupNavigator only once chatGroup is non-null.
 */
package com.dalmevan.chat.common;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.base.common.IChatService;
import com.dalmevan.chat.bean.ChatGroupListBean;
import com.dalmevan.common.BaseService;
import com.dalmevan.itrade_bean.base.ChatRolInfo;

import app.common2.ChatApi;
import chat.ChatGroupNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;

@Route(path = "/chat/ChatService", name = "获取内容相关群聊信息")
public class ChatService extends BaseService implements IChatService {
    /**
     * Only id, name and topic are copied into this bean, and every other field stays null.
     */
    public ChatGroupListBean chatGroup;

    @Override
    public void initChat() {

        if (chatGroup != null) {
            ChatGroupNavigator.open((BaseActivity) getContext(), chatGroup);
        }
    }


    @Override
    public void sendMessage(String option_id, String plivuser) {
        ((BaseActivity) getContext()).enqueueCall(RetrofitClient.getService(ChatApi.class).scrollMessages(option_id, plivuser), new ToastCallback<ChatRolInfo>() {
            @Override
            public void onResponse(ChatRolInfo data) {
                super.onResponse(data);
                // A null response leaves any earlier chatGroup in place and skips notifyCallback.
                if (data == null) {
                    return;
                }
                chatGroup = new ChatGroupListBean();
                chatGroup.setId(data.getChat_group_id());
                chatGroup.setChat_group_name(data.getChat_group_name());
                chatGroup.setTopic(data.getTopic());
                notifyCallback(data);
            }

        });
    }
}
