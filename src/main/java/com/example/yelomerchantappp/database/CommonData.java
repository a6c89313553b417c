/*
 * Keeps session and settings data as static fields backed by Paper storage, mostly in a named book
 * with a few keys in the default book. Device token, login data and app mode are read from storage
 * once, then served from memory until they are saved again or cleared. All login-derived getters
 * go through getLoginResponseData. clearData ends the login session but leaves the stored device
 * token, app mode and language code in place.
 */
package com.example.yelomerchantappp.database;

import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.filter.activity.OrderFilterActivity;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.CustomField;
import com.example.yelomerchantappp.retrofit2.ServerConfig;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Map;

public class CommonData {

    /**
     * Fallback returned by getLanguageCode when nothing non-empty is stored; it also keeps the
     * last stored value.
     */
    private static String languageCode = "en";
    private static String deviceToken;
    private static LoginData loginData;
    private static ServerConfig.AppMode appMode;

    public static void saveDeviceToken(String deviceToken) {
        CommonData.deviceToken = deviceToken;
        Paper.book("com.eoo.merchant").write(DbConstants.PAPER_DB_DEVICE_TOKEN, CommonData.deviceToken);
    }

    public static String readDeviceToken() {
        // Lazy read in which null means not loaded yet, so a token that is missing from storage is
        // re-read on every call.
        if (deviceToken == null)
            deviceToken = Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DB_DEVICE_TOKEN);
        return deviceToken;
    }

    public static void saveLoginResponseData(LoginData loginData) {
        CommonData.loginData = loginData;
        Paper.book("com.eoo.merchant").write(DbConstants.PAPER_DB_LOGIN_RESPONSE_DATA, loginData);
    }

    public static LoginData getLoginResponseData() {
        // Same lazy pattern as the device token; the getters below dereference the result, so they
        // need a saved login.
        if (loginData == null)
            loginData = Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DB_LOGIN_RESPONSE_DATA);
        return loginData;
    }

    public static String getAccessToken() {
        return getLoginResponseData().getAccessToken();
    }

    public static boolean isAdmin() {
        // User type 2 counts as admin and 8 as manager; ConfigurationActivity compares the string
        // form of the same value.
        return getLoginResponseData().getUserType() == 2;
    }

    public static boolean isManager() {
        return getLoginResponseData().getUserType() == 8;
    }

    public static String getMarketplaceUserId() {
        return String.valueOf(getLoginResponseData().getMarketplaceUserId());
    }

    public static String getUserType() {
        return String.valueOf(getLoginResponseData().getUserType());
    }

    public static String getUserId() {
        return String.valueOf(getLoginResponseData().getUserId());
    }

    public static String getCurrency() {
        // Takes the symbol of the first payment setting, so an empty list throws
        // IndexOutOfBoundsException.
        return String.valueOf(getLoginResponseData().getPaymentSettings().get(0).getSymbol());
    }

    public static void saveLanguageStrings(Map<String, String> stringMap) {
        Paper.book("com.eoo.merchant").write(DbConstants.PAPER_DB_LANGUAGE_STRINGS, stringMap);
        TextUtil.setLanguageStrings();
    }

    public static Map<String, String> getLanguageStrings() {
        return Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DB_LANGUAGE_STRINGS);
    }

    public static void clearData() {
        // Also resets in-memory caches held by other classes, but deletes only the login key from
        // storage.
        OrderFilterActivity.merchantListData = null;
        loginData = null;
        TextUtil.clearTerminology();
        TextUtil.clearLanguageStrings();
        Paper.book("com.eoo.merchant").delete(DbConstants.PAPER_DB_LOGIN_RESPONSE_DATA);
    }

    public static ServerConfig.AppMode getAppMode() {
        if (appMode == null)
            appMode = Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DB_APP_MODE);
        return appMode;
    }

    public static void setAppMode(ServerConfig.AppMode appModes) {
        appMode = appModes;
        Paper.book("com.eoo.merchant").write(DbConstants.PAPER_DB_APP_MODE, appMode);
    }

    public static String getLanguageCode() {
        // Reads storage on every call; a null or empty stored value leaves the previous in-memory
        // code, initially "en", in place.
        if (Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DP_LANGUAGE_CODE) != null
                && !Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DP_LANGUAGE_CODE).toString().isEmpty())
            languageCode = Paper.book("com.eoo.merchant").read(DbConstants.PAPER_DP_LANGUAGE_CODE);
        return languageCode;
    }

    public static void setLanguageCode(String languageCodes) {
        languageCode = languageCodes;
        // Stores the code under two keys: the selected-language key in the default book and the
        // language-code key in the named book.
        saveLanguage(languageCode);
        Paper.book("com.eoo.merchant").write(DbConstants.PAPER_DP_LANGUAGE_CODE, languageCode);
    }

    public static void setCustomFields(ArrayList<CustomField> fields) {
        // Custom fields, selected language and IP data live in the default Paper book rather than
        // the named one, and are never cached in memory.
        Paper.book().write(DbConstants.PAPER_DB_CUSTOME_FIELDS, fields);
    }

    public static ArrayList<CustomField> getCustomeField() {
        return Paper.book().read(DbConstants.PAPER_DB_CUSTOME_FIELDS);
    }

    public static void saveLanguage(String language) {
        Paper.book().write(DbConstants.PAPER_DB_LANGUAGE_SELECTED, language);
    }

    public static String getLanguage() {
        return Paper.book().read(DbConstants.PAPER_DB_LANGUAGE_SELECTED, null);
    }

    public static void saveIPData(String data) {
        Paper.book().write(DbConstants.PAPER_DB_IP_DATA, data);
    }

    public static String getIpData() {
        return Paper.book().read(DbConstants.PAPER_DB_IP_DATA, null);
    }
}
