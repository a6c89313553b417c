/*
 * Supplies display text. Strings from the server-loaded language map override app resources by
 * entry name, terminology is cached from the stored login on first use, and amounts are formatted
 * to two decimals. Both caches are static, so after a new sign-in they keep the old values until
 * their clear methods run.
 */
package com.example.yelomerchantappp.Utils;

import android.content.Context;

import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.login.model.loginResponseModel.Terminology;

import java.util.Locale;
import java.util.Map;

public class TextUtil {

    private static Map<String, String> languageStrings;
    private static Terminology terminology;

    /**
     * The server's string for the resource's entry name, when one is loaded, else the resource.
     */
    public static String getString(Context context, int id) {
        if (languageStrings != null) {
            // Keyed by the resource's entry name, so R.string.text_billing looks up
            // "text_billing".
            String string = languageStrings.get(context.getResources().getResourceEntryName(id));
            if (string != null)
                return string;
        }
        return context.getString(id);
    }

    public static void setLanguageStrings() {
        languageStrings = CommonData.getLanguageStrings();
    }

    public static void clearLanguageStrings() {
        languageStrings = null;
    }

    public static Terminology getTerminology() {
        if (terminology == null)
            terminology = CommonData.getLoginResponseData().getTerminology();
        return terminology;
    }

    public static void clearTerminology() {
        terminology = null;
    }

    public static String getCurrencySymbol() {
        return CommonData.getCurrency();
    }

    /**
     * Two decimals, e.g. "25.5" gives "25.50".
     */
    public static String getDoubleValue(String value) {
        // Parses as a double and prints two places in US form, e.g. "3.4" gives "3.40" and "1234"
        // gives "1234.00". Text that isn't a number throws NumberFormatException, and null throws
        // NullPointerException.
        return String.format(Locale.US, "%.2f", Double.parseDouble(value));
    }
}
