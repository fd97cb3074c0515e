/*
 * Declares the chat HTTP endpoints as a Retrofit interface. Each method returns an unexecuted Call
 * whose body is decoded into a JsonBean wrapping the typed payload. The path constants feed the
 * annotations, and because they begin with "/", Retrofit resolves them against the host root of
 * the base URL and drops any path the base URL has.
 */
package app.common2;

import com.dalmevan.chat.bean.ChatGroupBean;
import com.dalmevan.chat.bean.ChatGroupDetailsBean;
import com.dalmevan.itrade_bean.base.ChatRolInfo;
import com.dalmevan.msgbody.HistoryMsg;
import com.dalmevan.msgbody.MsgBeanRevice;
import com.dalmevan.msgbody.MsgBeanReviceBC;
import com.dalmevan.msgbody.MsgBeanSendBC;
import com.dalmevan.msgbody.MsgUser;
import com.renladex.api.gson.JsonBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ChatApi {

    String pathGetChatGroupInfo = "/chat/getChatGroupInfo";
    String pathMyChatInfo = "/chat/myChatInfo";
    String pathChatGroupList = "/chat/chatGroupList";
    /**
     * Shared by updateNickName and updateHeadImage, which differ only in sending new_nick_name or
     * new_head_image; in both, the first argument goes out as advisor_id and the second as
     * chat_group_id.
     */
    String pathUpdateMemberInfo = "/chat/updateMemberInfo";
    String pathMessageList = "/chat/messageList";
    String pathScrollMessages = "/chat/scrollMessages";
    String pathOneToOneSayMsg = "/chat/oneToOne/sayMsg";
    String pathOneToOneMessageList = "/chat/oneToOne/messageList";

    @GET(pathScrollMessages)
    Call<JsonBean<ChatRolInfo>> scrollMessages(@Query("source_id") String chatId, @Query("type") String type);


    // 通过聊天id和消息id，查询聊天信息
    @GET(pathMessageList)
    Call<JsonBean<HistoryMsg<MsgBeanRevice>>> messageList(@Query("chat_group_id") String chatId, @Query("id") String msgId, @Query("count") int count);

    /**
     * Asks by advisor and chat group together; Retrofit leaves a null for either out of the query
     * instead of sending it empty.
     */
    @GET(pathGetChatGroupInfo)
    Call<JsonBean<ChatGroupDetailsBean>> getChatGroupInfo(@Query("advisor_id") String userId, @Query("chat_group_id") String chatId);

    // 上传公共文件
    @Multipart
    @POST("/web/upload/public")
    Call<JsonBean<String>> uploadPublicFile(@Part MultipartBody.Part file);

    // 修改群组昵称
    @GET(pathUpdateMemberInfo)
    Call<JsonBean<Object>> updateNickName(@Query("advisor_id") String chatId, @Query("chat_group_id") String msgId, @Query("new_nick_name") String nickName);

    /**
     * The whole MsgBeanSendBC is serialized as the request body by whichever converter the
     * Retrofit instance was built with.
     */
    @POST(pathOneToOneSayMsg)
    Call<JsonBean<Object>> sayMsg(@Body MsgBeanSendBC msgSend);

    /**
     * Boxed Integer parameters let callers pass null, which Retrofit omits from the query string.
     */
    @GET(pathChatGroupList)
    Call<JsonBean<ChatGroupBean>> chatGroupList(@Query("chat_group_type") Integer type, @Query("page_num") Integer page_num, @Query("page_size") Integer page_size, @Query("search_word") String word);

    // 获取投顾ID和群id，获取投顾信息在聊天绑定
    @GET(pathMyChatInfo)
    Call<JsonBean<MsgUser>> myChatInfo(@Query("advisor_id") String chatId, @Query("chat_group_id") String msgId);

    // 修改群组头像
    @GET(pathUpdateMemberInfo)
    Call<JsonBean<Object>> updateHeadImage(@Query("advisor_id") String chatId, @Query("chat_group_id") String msgId, @Query("new_head_image") String nickName);

    // 单人聊天
    @GET(pathOneToOneMessageList)
    Call<JsonBean<HistoryMsg<MsgBeanReviceBC>>> oneToOneMessageList(@Query("id") String msgId, @Query("from") String fromId, @Query("to") String toId, @Query("count") int count);
}
