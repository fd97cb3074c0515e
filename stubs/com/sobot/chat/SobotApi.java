// Stand-in for the Sobot customer-service SDK, an outside service that can't be had here: records
// what was asked (each chat start with its Information, each exit) and opens no chat screen.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

import java.util.ArrayList;
import java.util.List;

public class SobotApi {

    /** Every Information handed to startSobotChat, oldest first. */
    public static final List<Information> startedChats = new ArrayList<>();
    /** How many times exitSobotChat was called. */
    public static int exitCount;
    /** True between a startSobotChat and the next exitSobotChat. */
    public static boolean inChat;

    public static void startSobotChat(Context context, Information info) {
        if (context == null || info == null) {
            return;
        }
        startedChats.add(info);
        inChat = true;
    }

    public static void exitSobotChat(Context context) {
        exitCount++;
        inChat = false;
    }
}
