package com.example.yelomerchantappp.retrofit2;

import com.example.yelomerchantappp.database.CommonData;

public class ServerConfig {

    /**
     * DEV is the merchant backend stand-in on this machine (stubs/merchantbackend).
     */
    public enum AppMode {
        LIVE("https://api.merchant-live.example/"),
        BETA("https://api.merchant-beta.example/"),
        DEV("http://localhost:8089/");

        private final String baseUrl;

        AppMode(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }

    /**
     * The mode stored with CommonData.setAppMode, else LIVE.
     */
    public static AppMode getDefaultAppMode() {
        AppMode appMode = CommonData.getAppMode();
        return appMode != null ? appMode : AppMode.LIVE;
    }
}
