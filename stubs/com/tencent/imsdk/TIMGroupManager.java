// Stand-in for the Tencent IM SDK (com.tencent.imsdk), an outside service that can't be had here
// (see TIMManager): joins the signed-in user to a group (a live room's group comes into being with
// its first member; joining a group one is in already answers 10013, "already a group member") and
// lists a group's members. Answers come on the main thread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TIMGroupManager {

    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_ALREADY_GROUP_MEMBER = 10013;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
        } else if (!manager.members(groupId, true).add(user)) {
            manager.post(() -> cb.onError(ERR_ALREADY_GROUP_MEMBER, "already group member"));
        } else {
            manager.post(cb::onSuccess);
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        TIMManager manager = TIMManager.getInstance();
        Set<String> members = manager.members(groupId, false);
        if (manager.getLoginUser() == null) {
            manager.post(() -> cb.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
        } else if (members == null) {
            manager.post(() -> cb.onError(ERR_GROUP_NOT_FOUND, "group not found"));
        } else {
            List<TIMGroupMemberInfo> list = new ArrayList<>();
            for (String member : members) {
                list.add(new TIMGroupMemberInfo(member));
            }
            manager.post(() -> cb.onSuccess(list));
        }
    }
}
