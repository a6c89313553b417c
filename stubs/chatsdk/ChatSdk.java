/*
 * Stand-in for the chat SDK behind HippoUtil (a chat service, not rebuilt here). It opens no
 * conversation screen: it logs the conversation asked for and keeps it as the open one.
 */
package chatsdk;

import android.app.Activity;
import android.util.Log;

public final class ChatSdk {

    private static String openConversation;

    public static void openConversations(Activity activity, String title) {
        open(title);
    }

    public static void openAdminChat() {
        open("admin");
    }

    private static void open(String conversation) {
        openConversation = conversation;
        Log.i("ChatSdk", "conversation opened: " + conversation);
    }

    public static String getOpenConversation() {
        return openConversation;
    }
}
