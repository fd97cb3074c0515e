// Stand-in for the app's backend server (not available): the messages tab (notices, announcements) and chat endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.Store.bool;
import static stub.server.Store.num;
import static stub.server.Store.str;

/**
 * Notices ("notices" table: advisor_id, type, sub_type, title, is_read, jump_type, create_time...;
 * id is what the notice opens, e.g. an order notice's order number, and msg_id the notice's own id),
 * announcements ("announcements"), chat groups ("chat_groups": id, chat_group_type 1 product /
 * 2 activity / 3 course, source_id, topic...), their members ("chat_members": chat_group_id,
 * advisor_id, nick_name, head_image, unread_num), group messages ("chat_messages": chat_group_id,
 * from {advisor_id, nick_name, head_image}, type, content, timestamp) and one-to-one messages
 * ("chat_bc_messages": from, to, from_type, type, content, timestamp).
 * Seed: seed-chat.json. Live group messages go over the MQTT broker (mosquitto, port 1883 on the
 * API host); the stand-in keeps the HTTP side (history, groups, members).
 */
final class ChatHandlers {
    private ChatHandlers() {
    }

    static void register(Router r) {
        // messages tab, notice lists, announcements
        r.get("/app/notice/mylist", ChatHandlers::myNotices);
        r.post("/app/notice/list", ChatHandlers::noticesOfType);
        r.post("/app/notice/read/all", ChatHandlers::readAllNotices);
        r.get("/app/notice/announcement/detail", ChatHandlers::announcement);
        // group chat
        r.get("/chat/chatGroupList", ChatHandlers::chatGroupList);
        r.get("/chat/myChatInfo", ChatHandlers::myChatInfo);
        r.get("/chat/messageList", ChatHandlers::messageList);
        r.get("/chat/getChatGroupInfo", ChatHandlers::chatGroupInfo);
        r.get("/chat/updateMemberInfo", ChatHandlers::updateMemberInfo);
        r.get("/chat/scrollMessages", ChatHandlers::scrollMessages);
        // one-to-one chat
        r.get("/chat/oneToOne/messageList", ChatHandlers::oneToOneMessages);
        r.post("/chat/oneToOne/sayMsg", ChatHandlers::sayMsg);
    }

    // ---------------------------------------------------------------- notices

    /** A stored notice as the app's NoticeList (type / create_time also read from notice_type / created_at). */
    static JsonObject notice(JsonObject row) {
        JsonObject n = Store.without(row, "advisor_id", "notice_type", "created_at");
        n.addProperty("type", str(row, "type").isEmpty() ? str(row, "notice_type") : str(row, "type"));
        n.addProperty("create_time", str(row, "create_time").isEmpty() ? str(row, "created_at") : str(row, "create_time"));
        n.addProperty("msg_id", str(row, "msg_id").isEmpty() ? str(row, "id") : str(row, "msg_id"));
        n.addProperty("is_read", bool(row, "is_read"));
        n.addProperty("jump_type", num(row, "jump_type", 1));
        return n;
    }

    static List<JsonObject> noticesOf(Req req, String type) {
        String me = str(req.requireAdvisor(), "id");
        List<JsonObject> rows = req.store.where("notices", n -> me.equals(str(n, "advisor_id"))
                && (type == null || type.equals(notice(n).get("type").getAsString())));
        rows.sort(Comparator.comparing((JsonObject n) -> str(notice(n), "create_time")).reversed());
        return rows;
    }

    /** HomeMyList: notice_list (newest first, paged), is_last_page, un_read_num of all my notices. */
    static Object myNotices(Req req) {
        List<JsonObject> rows = noticesOf(req, null);
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20));
        JsonArray list = new JsonArray();
        for (JsonObject n : page.items) list.add(notice(n));
        JsonObject out = new JsonObject();
        out.add("notice_list", list);
        out.addProperty("is_last_page", page.last);
        out.addProperty("un_read_num", (int) rows.stream().filter(n -> !bool(n, "is_read")).count());
        return out;
    }

    /** BodyNoticeList{page_num, page_size, type} → HomeHotLIst{list, is_last_page} of that type. */
    static Object noticesOfType(Req req) {
        String type = req.required("type", "缺少消息类型");
        Store.Page<JsonObject> page = Store.page(noticesOf(req, type), req.intParam("page_num", 1), req.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (JsonObject n : page.items) list.add(notice(n));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("is_last_page", page.last);
        out.addProperty("page_size", String.valueOf(page.items.size()));
        return out;
    }

    /** Marks every notice of the advisor read; answers how many changed. */
    static Object readAllNotices(Req req) {
        return markRead(noticesOf(req, null));
    }

    /** POST /app/notice/read with {type} (no notice_id): marks the advisor's notices of that type read. */
    static Object readNoticesOfType(Req req) {
        return markRead(noticesOf(req, req.required("type", "缺少消息类型")));
    }

    private static String markRead(List<JsonObject> rows) {
        int changed = 0;
        for (JsonObject n : rows) {
            if (!bool(n, "is_read")) changed++;
            n.addProperty("is_read", true);
        }
        return String.valueOf(changed);
    }

    /** Announcement{title, create_at, content, url}; the request's id is a notice id or an announcement id. */
    static Object announcement(Req req) {
        String id = req.required("announcement_id", "缺少公告id");
        JsonObject a = req.store.find("announcements", "id", id);
        if (a == null) a = req.store.find("announcements", "notice_id", id);
        if (a == null) throw new ApiError(ApiError.NOT_FOUND, "公告不存在");
        return Store.without(a, "notice_id");
    }

    // ---------------------------------------------------------------- group chat

    static JsonObject member(Req req, String groupId, String advisorId) {
        for (JsonObject m : req.store.table("chat_members")) {
            if (str(m, "chat_group_id").equals(groupId) && str(m, "advisor_id").equals(advisorId)) return m;
        }
        return null;
    }

    /** The signed-in advisor's membership of the group named by chat_group_id; 404 when not a member. */
    static JsonObject myMembership(Req req) {
        String me = str(req.requireAdvisor(), "id");
        String groupId = req.required("chat_group_id", "缺少群id");
        if (req.store.find("chat_groups", "id", groupId) == null) throw new ApiError(ApiError.NOT_FOUND, "群组不存在");
        JsonObject m = member(req, groupId, me);
        if (m == null) throw ApiError.failed("您不在该群组中");
        return m;
    }

    static List<JsonObject> messagesOf(Req req, String groupId) {
        List<JsonObject> rows = req.store.where("chat_messages", m -> groupId.equals(str(m, "chat_group_id")));
        rows.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "id"))).reversed());
        return rows;
    }

    /** ChatGroupListBean fields of a group as the advisor sees it (last message, unread count, members). */
    static JsonObject groupRow(Req req, JsonObject g, JsonObject membership) {
        JsonObject o = g.deepCopy();
        List<JsonObject> msgs = messagesOf(req, str(g, "id"));
        JsonObject last = msgs.isEmpty() ? null : msgs.get(0);
        String lastText = "";
        if (last != null) {
            JsonObject c = last.getAsJsonObject("content");
            lastText = num(last, "type", 1) == 1 ? str(c, "text_content") : num(last, "type", 1) == 2 ? "[图片]" : "[媒体]";
        }
        o.addProperty("last_msg", lastText);
        o.addProperty("member_num", String.valueOf(req.store.where("chat_members", m -> str(m, "chat_group_id").equals(str(g, "id"))).size()));
        o.addProperty("unread_num", String.valueOf(num(membership, "unread_num", 0)));
        return o;
    }

    /** ChatGroupBean: my groups of chat_group_type, names containing search_word, 20 a page. */
    static Object chatGroupList(Req req) {
        String me = str(req.requireAdvisor(), "id");
        String type = req.text("chat_group_type");
        String word = req.text("search_word");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : req.store.table("chat_groups")) {
            JsonObject m = member(req, str(g, "id"), me);
            if (m == null || (!type.isEmpty() && !type.equals(str(g, "chat_group_type")))) continue;
            if (!word.isEmpty() && !str(g, "chat_group_name").contains(word)) continue;
            rows.add(groupRow(req, g, m));
        }
        Store.Page<JsonObject> page = Store.page(rows, req.intParam("page_num", 1), req.intParam("page_size", 20));
        return ProductHandlers.pageJson(page, "chat_group_vo_list");
    }

    /** MsgUser of the signed-in advisor in the group; opening the chat clears the group's unread count. */
    static Object myChatInfo(Req req) {
        JsonObject m = myMembership(req);
        m.addProperty("unread_num", 0);
        return user(m);
    }

    static JsonObject user(JsonObject member) {
        JsonObject u = new JsonObject();
        u.addProperty("advisor_id", str(member, "advisor_id"));
        u.addProperty("nick_name", str(member, "nick_name"));
        u.addProperty("head_image", str(member, "head_image"));
        return u;
    }

    /** HistoryMsg: up to count messages older than id (newest first), last_id = the oldest one sent. */
    static Object messageList(Req req) {
        myMembership(req);
        String groupId = req.param("chat_group_id");
        String before = req.text("id");
        int count = Math.max(1, req.intParam("count", 20));
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject m : messagesOf(req, groupId)) {
            if (before.isEmpty() || Long.parseLong(str(m, "id")) < Long.parseLong(before)) older.add(m);
        }
        List<JsonObject> page = older.subList(0, Math.min(count, older.size()));
        JsonArray list = new JsonArray();
        for (JsonObject m : page) {
            JsonObject o = Store.without(m, "chat_group_id");
            o.addProperty("msg_id", str(m, "msg_id").isEmpty() ? str(m, "id") : str(m, "msg_id"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("internal_message_list", list);
        out.addProperty("is_last_page", page.size() >= older.size());
        out.addProperty("last_id", page.isEmpty() ? before : str(page.get(page.size() - 1), "id"));
        return out;
    }

    /** ChatGroupDetailsBean: the group, my nickname / avatar in it and its members. */
    static Object chatGroupInfo(Req req) {
        JsonObject me = myMembership(req);
        JsonObject g = req.store.find("chat_groups", "id", req.param("chat_group_id"));
        JsonObject out = g.deepCopy();
        out.addProperty("chat_group_avatar", str(g, "chat_group_icon"));
        out.addProperty("nick_name", str(me, "nick_name"));
        out.addProperty("head_image", str(me, "head_image"));
        JsonArray members = new JsonArray();
        for (JsonObject m : req.store.where("chat_members", x -> str(x, "chat_group_id").equals(str(g, "id")))) {
            members.add(Store.without(m, "unread_num"));
        }
        out.addProperty("members_count", String.valueOf(members.size()));
        out.add("chat_group_members_list", members);
        return out;
    }

    /** new_nick_name or new_head_image: changes my member record in the group. */
    static Object updateMemberInfo(Req req) {
        JsonObject m = myMembership(req);
        String nick = req.param("new_nick_name");
        String head = req.param("new_head_image");
        if (nick == null && head == null) throw ApiError.failed("没有要修改的内容");
        if (nick != null) {
            nick = nick.trim();
            if (nick.isEmpty()) throw ApiError.failed("群昵称不能为空");
            if (nick.length() > 16) throw ApiError.failed("群昵称不能超过16个字");
            m.addProperty("nick_name", nick);
        }
        if (head != null) {
            if (head.trim().isEmpty()) throw ApiError.failed("头像地址为空");
            m.addProperty("head_image", head.trim());
        }
        return user(m);
    }

    /** ChatRolInfo of the group tied to a product (type 1), activity (2) or course (3): its latest messages; none when it has no group. */
    static Object scrollMessages(Req req) {
        String source = req.required("source_id", "缺少来源id");
        String type = req.required("type", "缺少类型");
        JsonObject g = null;
        for (JsonObject x : req.store.table("chat_groups")) {
            if (source.equals(str(x, "source_id")) && type.equals(str(x, "chat_group_type"))) g = x;
        }
        if (g == null) return null; // content without a group: no body, the screen keeps its chat entry closed
        JsonObject out = new JsonObject();
        out.addProperty("chat_group_id", str(g, "id"));
        out.addProperty("chat_group_name", str(g, "chat_group_name"));
        out.addProperty("topic", str(g, "topic"));
        List<JsonObject> msgs = messagesOf(req, str(g, "id"));
        out.addProperty("count", String.valueOf(msgs.size()));
        JsonArray list = new JsonArray();
        for (JsonObject m : msgs.subList(0, Math.min(5, msgs.size()))) {
            JsonObject o = new JsonObject();
            JsonObject from = m.getAsJsonObject("from");
            o.addProperty("head_image", str(from, "head_image"));
            o.addProperty("msg_content", num(m, "type", 1) == 1 ? str(m.getAsJsonObject("content"), "text_content") : "[图片]");
            list.add(o);
        }
        out.add("simple_msg_vo_list", list);
        return out;
    }

    // ---------------------------------------------------------------- one-to-one chat

    /** HistoryMsg<MsgBeanReviceBC>: the conversation between from and to, older than id, newest first. */
    static Object oneToOneMessages(Req req) {
        req.requireAdvisor();
        String a = req.required("from", "缺少发送方");
        String b = req.required("to", "缺少接收方");
        String before = req.text("id");
        int count = Math.max(1, req.intParam("count", 20));
        List<JsonObject> rows = req.store.where("chat_bc_messages", m ->
                (str(m, "from").equals(a) && str(m, "to").equals(b)) || (str(m, "from").equals(b) && str(m, "to").equals(a)));
        rows.sort(Comparator.comparingLong((JsonObject m) -> Long.parseLong(str(m, "id"))).reversed());
        if (!before.isEmpty()) rows.removeIf(m -> Long.parseLong(str(m, "id")) >= Long.parseLong(before));
        List<JsonObject> page = rows.subList(0, Math.min(count, rows.size()));
        JsonArray list = new JsonArray();
        for (JsonObject m : page) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Long.parseLong(str(m, "id")));
            o.addProperty("msg_id", Long.parseLong(str(m, "msg_id").isEmpty() ? str(m, "id") : str(m, "msg_id")));
            o.addProperty("talker_id", str(m, "from"));
            o.addProperty("talker_type", num(m, "from_type", 2));
            o.addProperty("type", num(m, "type", 1));
            o.add("content", m.get("content"));
            o.addProperty("nick_name", str(m, "nick_name"));
            o.addProperty("head_image", str(m, "head_image"));
            o.addProperty("timestamp", Long.parseLong(str(m, "timestamp").isEmpty() ? "0" : str(m, "timestamp")));
            o.addProperty("doc_id", str(m, "id"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("internal_message_list", list);
        out.addProperty("is_last_page", page.size() >= rows.size());
        out.addProperty("last_id", page.isEmpty() ? before : str(page.get(page.size() - 1), "id"));
        out.addProperty("last_doc_id", out.get("last_id").getAsString());
        return out;
    }

    /** MsgBeanSendBC: stores the advisor's message to the visitor "to". */
    static Object sayMsg(Req req) {
        JsonObject me = req.requireAdvisor();
        JsonObject body = req.body();
        String to = str(body, "to");
        if (to.isEmpty()) throw ApiError.failed("缺少接收方");
        JsonElement content = body.get("content");
        if (content == null || !content.isJsonObject() || content.getAsJsonObject().size() == 0) throw ApiError.failed("消息内容为空");
        JsonObject row = new JsonObject();
        row.addProperty("from", str(body, "from").isEmpty() ? str(me, "id") : str(body, "from"));
        row.addProperty("to", to);
        row.addProperty("from_type", str(body, "from_type").isEmpty() ? "1" : str(body, "from_type"));
        row.addProperty("type", num(body, "type", 1));
        row.add("content", content);
        row.addProperty("msg_id", str(body, "msg_id"));
        row.addProperty("timestamp", str(body, "timestamp"));
        row.addProperty("nick_name", str(me, "name"));
        row.addProperty("head_image", str(me, "head_img"));
        req.store.insert("chat_bc_messages", row);
        return "true";
    }
}
