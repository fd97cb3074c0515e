/*
 * Runs a one-to-one chat screen between the signed-in user, read from shared preferences, and the
 * peer id passed in "intent_data". History is fetched in pages of 20 through ChatApi, with last_id
 * as the paging cursor: null selects the first-page path, and each response supplies the next
 * cursor and doc id. Text is posted directly, while media payloads go through upFile, which
 * uploads the file, stores the returned URL on the payload and then posts it the same way. Every
 * successful post reloads history. Keyboard and input-menu events resize the message list, and
 * MessageStore is filled as messages arrive and cleared in onDestroy.
 */
package com.dalmevan.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.ptr.PtrDefaultHeader;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.chat.tools.MsgTypeEnum;
import com.dalmevan.chat.widget.InputView;
import com.dalmevan.msgbody.HistoryMsg;
import com.dalmevan.msgbody.MsgAudio;
import com.dalmevan.msgbody.MsgBeanReviceBC;
import com.dalmevan.msgbody.MsgBeanSendBC;
import com.dalmevan.msgbody.MsgImg;
import com.dalmevan.msgbody.MsgText;
import com.dalmevan.msgbody.MsgUser;
import com.dalmevan.msgbody.MsgVideo;
import com.dalmevan.msgbody.MyMessage;

import adapter.MessageAdapter;

import app.common2.ChatApi;

import app.util.ScreenUtils2;

import keyboard.SoftKeyboardHelper;

import listener.MenuClickListener;

import app.chat.message.MediaUploader;
import app.chat.message.MsgConverter;

import cn.jiguang.imui.messages.MsgListAdapter;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import cn.jiguang.imui.messages.ptr.PtrHandler;

import prinotor.com.admini.ittade.R;

import store.MessageStore;

import app.links.AppUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

@Route(path = "/chat/Chat_bcActivity",name = "bc问答聊天")
public class Chat_bcActivity extends ToolbarActivity {
    @BindView(R.id.inputView)
    public InputView inputView;
    @BindView(R.id.msg_list)
    public MessageList mMsgList;
    @BindView(R.id.pull_to_refresh_layout)
    public PullToRefreshLayout mPtrLayout;
    public MessageAdapter mAdapter;

    /**
     * Peer id from the launching intent; it is the recipient of every send and the other party in
     * the history query.
     */
    public String wxid;

    public String selfId;

    /**
     * Paging cursor for history. null selects the first-page branch of getHisMessage, and each
     * successful response replaces it.
     */
    public String last_id;
    /**
     * Doc id from the latest history response, copied into every outgoing message; it is null
     * until the first response arrives.
     */
    public String last_doc_id;

    /**
     * The signed-in user, built in onCreate and attached as sender to locally shown upload
     * messages.
     */
    private MsgUser msgUser;
    private void updateProgress(long total, long progress, MyMessage msg) {
        // Integer percentage computed from the bytes not yet transferred: total 200 and progress
        // 50 give (150*100)/200 = 75.
        long count = (total - progress) * 100 / total;
        System.out.print(count+"%");
        msg.setProgress(String.valueOf(count));
        mAdapter.updateMessage(msg);
    }
    private void postProgress(MyMessage msg, long total, long progress, boolean done) {
        // This is the progress listener handed to MediaUploader in upFile; it moves the adapter
        // update onto the UI thread.
        activity.runOnUiThread(()->updateProgress(total,progress,msg));
    }

    private void getHisMessage(){
        // Asks for a page of 20 between selfId and wxid, starting from the cursor last_id.
        enqueueCall(RetrofitClient.getService(ChatApi.class).oneToOneMessageList(last_id,selfId, wxid,20), new ToastCallback<HistoryMsg<MsgBeanReviceBC>>() {
            @Override
            public void onResponse(HistoryMsg<MsgBeanReviceBC> response) {
                super.onResponse(response);
                ArrayList<MsgBeanReviceBC>msgs=response.getInternal_message_list();
                // The server's last-page flag switches off pull-to-refresh, so no further pages
                // can be requested by pulling.
                if(response.isIs_last_page()){
                    mPtrLayout.setPullToRefresh(false);
                }
                // First load: messages already in the adapter are skipped, and each new one is
                // recorded in MessageStore. The list is then scrolled to position 0 after 200 ms,
                // once the adapter changes have been laid out.
                if(last_id==null){
                    ArrayList<MyMessage>uis=new ArrayList<>();
                    for (MsgBeanReviceBC msg : msgs) {
                        MyMessage m=MsgConverter.toReceivedMessageBC(msg);
                        if(m!=null){
                            if(!mAdapter.containsMessage(m)) {
                                uis.add(m);
                                mAdapter.addMessage(m, true);
                                MessageStore.getInstance().record(m.getFromUser(), m.getMsg_id());
                            }
                        }
                    }
                    mAdapter.addMessageList(uis, true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMsgList.scrollToPosition(0);
                        }
                    },200);

                }else{
                    // Later pages insert each converted message, passing whatever
                    // MessageStore.record returns for it as insertMessage's third argument.
                    for (MsgBeanReviceBC msg : msgs) {
                        MyMessage m=MsgConverter.toReceivedMessageBC(msg);
                        if(m!=null){
                            boolean msgrecord=MessageStore.getInstance().record(m.getFromUser(), m.getMsg_id());
                            mAdapter.insertMessage(m,true,msgrecord);
                        }
                    }
                }
                // The cursors advance only after the messages are placed, and only inside
                // onResponse.
                last_id=response.getLast_id();
                last_doc_id=response.getLast_doc_id();
            }
            @Override
            public void onAfter() {
                super.onAfter();
                mPtrLayout.refreshComplete();
            }
        });
    }
    private void initMsgAdapter() {
        mMsgList.setHasFixedSize(true);
        mAdapter=new MessageAdapter(this);
        mAdapter.setOnMessageClickListener(new MsgListAdapter.OnMsgClickListener<MyMessage>() {
            @Override
            public void onMessageClick(MyMessage data) {
                // Video opens VideoActivity only when a local media path exists. Images open
                // BrowserImageActivity with the ids and paths of all images in the adapter. Any
                // other type shows a hint toast.
                if (data.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() ||
                        data.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    if (!TextUtils.isEmpty(data.getMediaFilePath())) {
                        Intent intent = new Intent(activity, VideoActivity.class);
                        intent.putExtra("VIDEO_PATH", data.getMediaFilePath());
                        startActivity(intent);
                    }
                } else if (data.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() ||
                        data.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    Intent intent = new Intent(activity, BrowserImageActivity.class);
                    intent.putExtra("msgId", data.getMsgId());
                    intent.putStringArrayListExtra("pathList",
                            mAdapter.getImagePaths());
                    intent.putStringArrayListExtra("idList",
                            mAdapter.getImageIds());
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getApplicationContext().getString(R.string.message_click_hint),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each pull loads the next history page using the current last_id.
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PullToRefreshLayout frame) {
                getHisMessage();
            }
        });
        mAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                Log.e("dd", "onLoadMore");
            }
        });
        mMsgList.setAdapter(mAdapter);
    }
    private void initPullView() {
        // The header and layout are linked both ways: the header gets the layout, and the layout
        // takes the header as its header view and as a UI handler for pull-state changes.
        PtrDefaultHeader header = new PtrDefaultHeader(activity);
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        header.setLayoutParams(params);
        header.setPadding(0, ScreenUtils2.dpToPx(activity, 15.0F), 0,
                ScreenUtils2.dpToPx(activity, 10.0F));
        header.setPtrFrameLayout(mPtrLayout);

        // The loading state stays visible for at least 1000 ms, the header takes 1500 ms to close,
        // and the content is pinned while the header is pulled.
        mPtrLayout.setLoadingMinTime(1000);
        mPtrLayout.setDurationToCloseHeader(1500);
        mPtrLayout.setHeaderView(header);
        mPtrLayout.addPtrUIHandler(header);
        mPtrLayout.setPinContent(true);
    }

    private <T>  MsgBeanSendBC<T> initSendMsg(T data){
        MsgBeanSendBC<T>msgBeanSendBC=new MsgBeanSendBC<T>();

        // The message type follows the payload class; anything that is not an image, audio or
        // video, MsgText included, is sent as text.
        if(data instanceof MsgImg){
            msgBeanSendBC.setType(MsgTypeEnum.IMG.getType());
        }else if(data instanceof MsgAudio){
            msgBeanSendBC.setType(MsgTypeEnum.AUDIO.getType());
        }else if(data instanceof MsgVideo){
            msgBeanSendBC.setType(MsgTypeEnum.VIDEO.getType());
        }else{
            msgBeanSendBC.setType(MsgTypeEnum.TEXT.getType());
        }
        msgBeanSendBC.setFrom(selfId);
        msgBeanSendBC.setTo(wxid);
        msgBeanSendBC.setFrom_type("1");

        msgBeanSendBC.setDoc_id(last_doc_id);
        msgBeanSendBC.setTimestamp(System.currentTimeMillis());
        // msg_id and timestamp come from two separate clock reads, so they can differ by a
        // millisecond.
        msgBeanSendBC.setMsg_id(System.currentTimeMillis());
        msgBeanSendBC.setContent(data);
        return msgBeanSendBC;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch down outside the input panel, the list returns to full height and any open menu
        // is closed. Touches inside the panel skip that step. Either way, the event still goes
        // through normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (inputView.isTouchInside(event.getX(), event.getY())) {
                return super.dispatchTouchEvent(event);
            }
            setMsgListHeight(true);
            inputView.updateSoftInputMode();
            if(inputView.isMenuShowing())
            {
                inputView.hideAllMenus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_bc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        wxid = intent.getStringExtra("intent_data");
        // Missing preferences give empty strings, not null, for the self id, name and head image.
        selfId=AppUtils.getCollectPrefs().getString("id", "");
        String selfName=AppUtils.getCollectPrefs().getString("name", "");
        String title=intent.getStringExtra("intent_extra1");
        if(!TextUtils.isEmpty(title))
        {
            setTitle(title);
        }
        String selfHeadImg=AppUtils.getCollectPrefs().getString("head_img", "");
        msgUser=new MsgUser(selfId, selfName,selfHeadImg);
        // Registers the signed-in user in MessageStore with the current time before any history is
        // loaded.
        MessageStore.getInstance().record(msgUser, System.currentTimeMillis());
        // The pull header and the adapter are set up before the first history request at the end
        // of onCreate, because that request's callback uses mPtrLayout and mAdapter.
        initPullView();
        initMsgAdapter();
        SoftKeyboardHelper.register(activity, new SoftKeyboardHelper.OnSoftKeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardSize) {
                inputView.setSoftShow(false);
                if(!inputView.isMenuShowing())
                {
                    setMsgListHeight(true);
                }
            }

            @Override
            public void onKeyboardShown(int keyboardSize) {
                // The keyboard height is stored as the menu height, so setMsgListHeight(false) can
                // later shrink the list by that amount.
                inputView.setMenuHeight(keyboardSize);
                inputView.setSoftShow(true);
                scrollToBottom();
            }
        });
        inputView.setMenuClickListener(new MenuClickListener() {
            @Override
            public boolean onSendText(CharSequence captcha) {
                // Empty input returns false and sends nothing; otherwise the text is wrapped,
                // posted, and true is returned.
                if (captcha.length() == 0) {
                    return false;
                }
                MsgText msgText=new MsgText(captcha.toString());
                MsgBeanSendBC<MsgText> msgBeanSendBC=initSendMsg(msgText);
                senMessage(msgBeanSendBC);
                return true;
            }
            @Override
            public boolean onEmojiMenuChanged(boolean open) {
                // Opening the menu shrinks the list and scrolls to position 0, and closing it
                // restores full height; false is returned in both cases.
                if(open)
                {
                    scrollToBottom();
                }else{
                    setMsgListHeight(true);
                }
                return false;
            }
            @Override
            public boolean onActionMenuChanged(boolean open) {
                if(open)
                {
                    scrollToBottom();
                }else{
                    setMsgListHeight(true);
                }
                return false;
            }
        });
        getHisMessage();
    }
    private void scrollToBottom() {
        // Shrinks the list first, then waits 200 ms before scrolling so the new height has been
        // applied.
        setMsgListHeight(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMsgList.smoothScrollToPosition(0);
            }
        }, 200);
    }

    private void senMessage(MsgBeanSendBC msgBeanSendBC){
        // A loading indicator covers the request, and onAfter hides it.
        showLoding("");
        enqueueCall(RetrofitClient.getService(ChatApi.class).sayMsg(msgBeanSendBC), new ToastCallback<Object>() {
            @Override
            public void onResponse(Object response) {
                super.onResponse(response);
                // Resets the cursor to an empty string, not null, so the reload that follows goes
                // through the insertMessage branch of getHisMessage.
                last_id="";
                getHisMessage();
            }
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });
    }
    private void setMsgListHeight(boolean hideMenu) {
        // With hideMenu false, the list loses the menu's height: a max of 1600 and a menu of 600
        // give 1000. If no menu height is known yet, the height is left as it is. With true, the
        // list returns to its max height.
        if(!hideMenu)
        {
            ViewGroup.LayoutParams menuParams = mMsgList.getLayoutParams();
            if (inputView.getMenuHeight() > 0) {
                menuParams.height = mMsgList.getMaxHeight() - inputView.getMenuHeight();
                mMsgList.setLayoutParams(menuParams);
            }
        }else
        {
            ViewGroup.LayoutParams menuParams = mMsgList.getLayoutParams();
            menuParams.height = mMsgList.getMaxHeight();
            mMsgList.setLayoutParams(menuParams);
        }

    }
    private <T> void upFile(T data,String path) {
        MsgBeanSendBC<T> msg=initSendMsg(data);
        //local_msg
        MyMessage message = MsgConverter.toLocalMessageBC(msg,msgUser);
        // The message is shown as CREATED before the upload starts, and it is appended on the UI
        // thread.
        message.setMessageStatus(IMessage.MessageStatus.CREATED);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.appendMessage(message, true);
            }
        });
        File file=new File(path);
        // Uploads the file as part "file", and each progress report updates this same message's
        // percentage.
        MultipartBody.Part part=MediaUploader.createMultipartPart("file", file, (total, progress, done) -> postProgress(message, total, progress, done));
        enqueueCall(RetrofitClient.getUploadApi().uploadFile(part), new ToastCallback<String>(){
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both failure paths mark the local message SEND_FAILED and post no chat message.
                message.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                mAdapter.updateMessage(message);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                message.setMessageStatus(IMessage.MessageStatus.SEND_FAILED);
                mAdapter.updateMessage(message);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                message.setMessageStatus(IMessage.MessageStatus.SEND_SUCCEED);
                mAdapter.updateMessage(message);
                // The returned string is stored as the payload's URL before sending; a payload
                // that is not an image, audio or video returns here without posting.
                if(data instanceof MsgImg){
                    ((MsgImg) data).setImage_url(response);
                }else if(data instanceof MsgAudio){
                    ((MsgAudio) data).setAudio_url(response);
                }else if(data instanceof MsgVideo){
                    ((MsgVideo) data).setVideo_url(response);
                }else{
                    return;
                }
                senMessage(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared MessageStore filled by onCreate and getHisMessage.
        MessageStore.getInstance().clear();
    }
}
