/*
 * Small screen helpers shared by activities: snackbars over the activity's content view, keyboard
 * hiding, link intents, the app label, the analytics page URL and logout. Both snackbar helpers go
 * through makeSnackBar, which builds a long snackbar and pins it to the content view.
 */
package com.example.yelomerchantappp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.google.android.material.snackbar.Snackbar;

public class Utils {

    public static void snackBar(Activity activity, String message) {
        makeSnackBar(activity, message).show();
    }

    public static void snackBarSuccess(Activity activity, String message) {
        Snackbar snackbar = makeSnackBar(activity, message);
        snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.colorSuccess));
        snackbar.show();
    }

    private static Snackbar makeSnackBar(Activity activity, String message) {
        View content = activity.findViewById(android.R.id.content);
        // String.valueOf turns a null message into the text "null" rather than failing.
        Snackbar snackbar = Snackbar.make(content, String.valueOf(message), Snackbar.LENGTH_LONG);
        // The snackbar manager holds a waiting snackbar only weakly: the screen keeps the newest.
        content.setTag(snackbar);
        return snackbar;
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Intent openLink(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The admin portal's analytics page for the current app mode.
     */
    public static String getAnalyticUrl(Activity activity) {
        ServerConfig.AppMode mode = ServerConfig.getDefaultAppMode();
        // LIVE and BETA each have their own host, and every other mode falls to the third. The
        // language code follows as a path segment, and the access token as a query parameter.
        return (mode == ServerConfig.AppMode.LIVE ? "https://admin.merchant-portal.example/"
                : (mode == ServerConfig.AppMode.BETA ? "https://admin2.merchant-portal.example/" : "https://dev7.merchant-portal.example/"))
                + CommonData.getLanguageCode() + "/analytics/app?access_token=" + CommonData.getAccessToken();
    }

    /**
     * Clears the stored session and closes the app's screens; signing in again is not part of
     * this program.
     */
    public static void logoutUser(Activity activity) {
        // The stored session is cleared first, so nothing read after this sees the old login.
        // finishAffinity then closes this activity and those below it in its task.
        CommonData.clearData();
        activity.finishAffinity();
    }
}
