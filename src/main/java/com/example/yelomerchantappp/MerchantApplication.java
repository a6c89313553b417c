/*
 * Runs once at process start. It initialises Paper storage, then loads the saved language strings
 * into TextUtil for every screen's getString.
 */
package com.example.yelomerchantappp;

import android.app.Application;

import com.example.yelomerchantappp.Utils.TextUtil;

import io.paperdb.Paper;

public class MerchantApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        TextUtil.setLanguageStrings();
    }
}
