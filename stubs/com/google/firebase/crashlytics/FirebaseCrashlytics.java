/*
 * Stand-in for Firebase Crashlytics (a crash-reporting service, not rebuilt here): it sends
 * nothing, and keeps the user id and custom keys that the app sets.
 */
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new HashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public String getUserId() {
        return userId;
    }
}
