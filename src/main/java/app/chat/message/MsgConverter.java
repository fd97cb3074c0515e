/*
 * Converts chat messages between wire beans and the MyMessage objects shown in the message list,
 * and wraps outgoing beans in Packets. Incoming JSON goes through parseReceivedMessage to
 * toReceivedMessage, which calls parseContent to turn the content map into a typed body. The BC
 * variants do the same for MsgBeanReviceBC. Outgoing content is wrapped by toSendBean, serialized
 * by toPacket and echoed locally by toLocalMessage. All JSON work shares the single Gson in
 * jsonCodec.
 */
package app.chat.message;

import cn.jiguang.imui.commons.models.IMessage;

import com.dalmevan.chat.tools.MsgTypeEnum;
import com.dalmevan.msgbody.MsgAudio;
import com.dalmevan.msgbody.MsgBeanRevice;
import com.dalmevan.msgbody.MsgBeanReviceBC;
import com.dalmevan.msgbody.MsgBeanSend;
import com.dalmevan.msgbody.MsgBeanSendBC;
import com.dalmevan.msgbody.MsgImg;
import com.dalmevan.msgbody.MsgText;
import com.dalmevan.msgbody.MsgUser;
import com.dalmevan.msgbody.MsgVideo;
import com.dalmevan.msgbody.MyMessage;

import java.util.HashMap;

import com.google.gson.Gson;
import protocol.Packet;

public class MsgConverter {

    /**
     * Shared by toPacket and parseReceivedMessage. A Gson instance can be used from several
     * threads at once.
     */
    private static Gson jsonCodec = new Gson();

    // 消息内容解析
    public static <T> T parseContent(MsgBeanRevice msgBean) {
        // The type code chooses the content class and its map keys. Any code other than image,
        // audio or video, known or not, yields MsgText from "text_content". The result is cast
        // unchecked to whatever T the caller assigns, so the caller must expect the class that
        // matches the type. A missing or non-numeric duration makes Integer.valueOf throw, and the
        // catch below turns the whole result into null. For example, "audio_duration" of "12"
        // gives MsgAudio(url, 12), while "12s" gives null.
        try {
            int type = msgBean.getType();
            HashMap<String, String> content = msgBean.getContent();

            if (type == MsgTypeEnum.IMG.getType()) {
                return (T) new MsgImg(content.get("image_url"));
            }

            if (type == MsgTypeEnum.AUDIO.getType()) {
                return (T) new MsgAudio(content.get("audio_url"),
                        Integer.valueOf(content.get("audio_duration")));
            }

            if (type == MsgTypeEnum.VIDEO.getType()) {
                return (T) new MsgVideo(content.get("video_url"),
                        Integer.valueOf(content.get("video_duration")));
            }

            return (T) new MsgText(content.get("text_content"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 消息内容解析
    public static <T> T parseContentBC(MsgBeanReviceBC msgBean) {
        // Uses the same mapping and keys as parseContent, read from the BC bean's content map. A
        // bad duration again produces null.
        try {
            int type = msgBean.getType();
            HashMap<String, String> content = msgBean.getContent();

            if (type == MsgTypeEnum.IMG.getType()) {
                return (T) new MsgImg(content.get("image_url"));
            }

            if (type == MsgTypeEnum.AUDIO.getType()) {
                return (T) new MsgAudio(content.get("audio_url"),
                        Integer.valueOf(content.get("audio_duration")));
            }

            if (type == MsgTypeEnum.VIDEO.getType()) {
                return (T) new MsgVideo(content.get("video_url"),
                        Integer.valueOf(content.get("video_duration")));
            }

            return (T) new MsgText(content.get("text_content"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for any type code other than text, image, audio or video. The sender decides
     * the direction: a message whose from.advisor_id equals advisorId becomes SEND_*, any other
     * becomes RECEIVE_*. The sender and its advisor_id must be non-null, because equals is called
     * on it.
     */
    public static MyMessage toReceivedMessage(MsgBeanRevice msgBean, String advisorId) {
        MyMessage message = null;
        MsgUser user = msgBean.getFrom();

        // 文本消息
        if (msgBean.getType() == MsgTypeEnum.TEXT.getType()) {
            MsgText txt = parseContent(msgBean);
            if (user.getAdvisor_id().equals(advisorId)) {
                // The type is passed as the ordinal of IMessage.MessageType, so the stored value
                // depends on that enum's declaration order.
                message = new MyMessage(msgBean.getId(), txt.getText_content(), IMessage.MessageType.SEND_TEXT.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), txt.getText_content(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
            }
        }
        // 图片消息
        else if (msgBean.getType() == MsgTypeEnum.IMG.getType()) {
            MsgImg img = parseContent(msgBean);
            if (user.getAdvisor_id().equals(advisorId)) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_IMAGE.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_IMAGE.ordinal());
            }
            // Media messages carry no text. The URL goes into the media file path, and audio and
            // video also copy their duration.
            message.setMediaFilePath(img.getImage_url());
        }
        // 音频消息
        else if (msgBean.getType() == MsgTypeEnum.AUDIO.getType()) {
            MsgAudio audio = parseContent(msgBean);
            if (user.getAdvisor_id().equals(advisorId)) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_VOICE.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_VOICE.ordinal());
            }
            message.setMediaFilePath(audio.getAudio_url());
            message.setDuration(audio.getAudio_duration());
        }
        // 视频消息
        else if (msgBean.getType() == MsgTypeEnum.VIDEO.getType()) {
            MsgVideo video = parseContent(msgBean);
            if (user.getAdvisor_id().equals(advisorId)) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_VIDEO.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_VIDEO.ordinal());
            }
            message.setMediaFilePath(video.getVideo_url());
            message.setDuration(video.getVideo_duration());
        }
        else {
            return null;
        }

        // The timestamp is stored as its plain decimal string, so 1500 becomes "1500", with no
        // date formatting.
        message.setTimeString(String.valueOf(msgBean.getTimestamp()));
        message.setUserInfo(msgBean.getFrom());
        message.setMsg_id(msgBean.getMsg_id());
        return message;
    }

    /**
     * Performs the same conversion for BC beans, but talker_type decides the direction: 1 becomes
     * SEND_*, every other value becomes RECEIVE_*. With no advisor id to compare, the sender
     * MsgUser is built from talker_id, nick_name and head_image.
     */
    public static MyMessage toReceivedMessageBC(MsgBeanReviceBC msgBean) {
        MyMessage message = null;


        // 文本消息
        if (msgBean.getType() == MsgTypeEnum.TEXT.getType()) {
            MsgText txt = parseContentBC(msgBean);
            if (msgBean.getTalker_type() == 1 ) {
                message = new MyMessage(msgBean.getId(), txt.getText_content(), IMessage.MessageType.SEND_TEXT.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), txt.getText_content(), IMessage.MessageType.RECEIVE_TEXT.ordinal());
            }
        }
        // 图片消息
        else if (msgBean.getType() == MsgTypeEnum.IMG.getType()) {
            MsgImg img = parseContentBC(msgBean);
            if (msgBean.getTalker_type() == 1) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_IMAGE.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_IMAGE.ordinal());
            }
            message.setMediaFilePath(img.getImage_url());
        }
        // 音频消息
        else if (msgBean.getType() == MsgTypeEnum.AUDIO.getType()) {
            MsgAudio audio = parseContentBC(msgBean);
            if (msgBean.getTalker_type() == 1) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_VOICE.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_VOICE.ordinal());
            }
            message.setMediaFilePath(audio.getAudio_url());
            message.setDuration(audio.getAudio_duration());
        }
        // 视频消息
        else if (msgBean.getType() == MsgTypeEnum.VIDEO.getType()) {
            MsgVideo video = parseContentBC(msgBean);
            if (msgBean.getTalker_type() == 1) {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.SEND_VIDEO.ordinal());
            } else {
                message = new MyMessage(msgBean.getId(), null, IMessage.MessageType.RECEIVE_VIDEO.ordinal());
            }
            message.setMediaFilePath(video.getVideo_url());
            message.setDuration(video.getVideo_duration());
        }
        else {
            return null;
        }

        message.setTimeString(String.valueOf(msgBean.getTimestamp()));
        MsgUser user = new MsgUser(msgBean.getTalker_id(), msgBean.getNick_name(), msgBean.getHead_image());
        message.setUserInfo(user);
        // Unlike toReceivedMessage, msg_id is filled from the bean's id.
        message.setMsg_id(msgBean.getId());
        return message;
    }

    /**
     * The runtime class of content chooses the type code. Anything that is not MsgImg, MsgAudio or
     * MsgVideo, including null, is marked TEXT.
     */
    public static <T> MsgBeanSend<T> toSendBean(T content) {
        MsgBeanSend<T> msgBean = new MsgBeanSend<>();

        if (content instanceof MsgImg) {
            msgBean.setType(MsgTypeEnum.IMG.getType());
        } else if (content instanceof MsgAudio) {
            msgBean.setType(MsgTypeEnum.AUDIO.getType());
        } else if (content instanceof MsgVideo) {
            msgBean.setType(MsgTypeEnum.VIDEO.getType());
        } else {
            msgBean.setType(MsgTypeEnum.TEXT.getType());
        }

        // The sender is whatever user MqttClientManager.getInstance().getUser() returns at call
        // time.
        msgBean.setFrom(MqttClientManager.getInstance().getUser());
        msgBean.setTimestamp(System.currentTimeMillis());
        // timestamp and msg_id come from separate reads of the millisecond clock, so they can
        // differ by one if the clock ticks between them.
        msgBean.setMsg_id(System.currentTimeMillis());
        msgBean.setContent(content);
        return msgBean;
    }

    public static Packet toPacket(MsgBeanSend msgBean) {
        Packet packet = new Packet();
        packet.setType(2);
        // The packet timestamp is in whole seconds: the millisecond clock is divided by 1000 and
        // cast to int, so 12345 ms becomes 12.
        packet.setTimestamp((int)(System.currentTimeMillis() / 1000));
        // The payload is the Gson JSON of the whole bean. Because getBytes has no argument, it
        // uses the platform default charset.
        packet.setPayload(jsonCodec.toJson(msgBean).getBytes());
        return packet;
    }

    /**
     * Builds the sender's own copy of an outgoing bean, so every branch uses a SEND_* type and the
     * constructor without an id. Content is cast according to the type code, so it must be of the
     * matching class. A TEXT bean whose content is not MsgText throws ClassCastException. Unknown
     * type codes return null.
     */
    public static MyMessage toLocalMessage(MsgBeanSend msgBean) {
        MyMessage message = null;
        if (msgBean.getType() == MsgTypeEnum.TEXT.getType()) {
            MsgText txt = (MsgText) msgBean.getContent();
            message = new MyMessage(txt.getText_content(), IMessage.MessageType.SEND_TEXT.ordinal());
        } else if (msgBean.getType() == MsgTypeEnum.IMG.getType()) {
            MsgImg img = (MsgImg) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_IMAGE.ordinal());
            message.setMediaFilePath(img.getImage_url());
        } else if (msgBean.getType() == MsgTypeEnum.AUDIO.getType()) {
            MsgAudio audio = (MsgAudio) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_VOICE.ordinal());
            message.setMediaFilePath(audio.getAudio_url());
            message.setDuration(audio.getAudio_duration());
        } else if (msgBean.getType() == MsgTypeEnum.VIDEO.getType()) {
            MsgVideo video = (MsgVideo) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_VIDEO.ordinal());
            message.setMediaFilePath(video.getVideo_url());
            message.setDuration(video.getVideo_duration());
        }
        else {
            return null;
        }
        // msg_id, timestamp and sender are copied from the bean, so the local copy carries the
        // values toPacket serializes for the same bean.
        message.setMsg_id(msgBean.getMsg_id());
        message.setTimeString(String.valueOf(msgBean.getTimestamp()));
        message.setUserInfo(msgBean.getFrom());
        return message;
    }

    /**
     * Works like toLocalMessage for BC beans, except the sender shown is the user passed in rather
     * than one read from the bean.
     */
    public static MyMessage toLocalMessageBC(MsgBeanSendBC msgBean, MsgUser user) {
        MyMessage message = null;
        if (msgBean.getType() == MsgTypeEnum.TEXT.getType()) {
            MsgText txt = (MsgText) msgBean.getContent();
            message = new MyMessage(txt.getText_content(), IMessage.MessageType.SEND_TEXT.ordinal());
        } else if (msgBean.getType() == MsgTypeEnum.IMG.getType()) {
            MsgImg img = (MsgImg) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_IMAGE.ordinal());
            message.setMediaFilePath(img.getImage_url());
        } else if (msgBean.getType() == MsgTypeEnum.AUDIO.getType()) {
            MsgAudio audio = (MsgAudio) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_VOICE.ordinal());
            message.setMediaFilePath(audio.getAudio_url());
            message.setDuration(audio.getAudio_duration());
        } else if (msgBean.getType() == MsgTypeEnum.VIDEO.getType()) {
            MsgVideo video = (MsgVideo) msgBean.getContent();
            message = new MyMessage(null, IMessage.MessageType.SEND_VIDEO.ordinal());
            message.setMediaFilePath(video.getVideo_url());
            message.setDuration(video.getVideo_duration());
        }
        else {
            return null;
        }
        message.setMsg_id(msgBean.getMsg_id());
        message.setTimeString(String.valueOf(msgBean.getTimestamp()));
        message.setUserInfo(user);
        return message;
    }

    // 解析JSON数据为MyMessage对象
    public static MyMessage parseReceivedMessage(String jsonString, String advisorId) {
        // 第一步：将JSON字符串转换为消息实体对象
        MsgBeanRevice msgBean = jsonCodec.fromJson(jsonString, MsgBeanRevice.class);

        // 第二步：将实体对象转换为应用层需要的MyMessage对象
        return toReceivedMessage(msgBean, advisorId);
    }
}
