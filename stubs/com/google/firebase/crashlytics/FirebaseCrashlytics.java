/*
 * Stand-in for Firebase Crashlytics (a crash-reporting service, not rebuilt here): it sends
 * nothing, and keeps only the user id that the app sets.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // Nothing is sent, so the keys are not kept.
    public void setCustomKey(String key, String value) {
    }

    public String getUserId() {
        return userId;
    }
}
