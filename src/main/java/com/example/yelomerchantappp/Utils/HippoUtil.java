/*
 * Wraps the chat SDK for the merchant. It checks the login's chat flag and has calls that open
 * either the conversation list under a title or the admin chat.
 */
package com.example.yelomerchantappp.Utils;

import android.app.Activity;

import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;

import chatsdk.ChatSdk;

/**
 * The merchant's chat, over the chat SDK.
 */
public class HippoUtil {

    public static boolean isHippoEnabled(LoginData loginData) {
        return loginData.getIsHippoEnabled();
    }

    public static void openHippoChat(Activity activity, String title) {
        ChatSdk.openConversations(activity, title);
    }

    public static void openAdminChat() {
        ChatSdk.openAdminChat();
    }
}
