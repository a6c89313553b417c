/*
 * Builds a two-button alert with chained setters after with(activity). Each call to show then
 * creates and displays a new AlertDialog. Either button dismisses the dialog and calls the
 * matching method of the callback.
 */
package com.example.yelomerchantappp.Utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with a positive and a negative button, each answered through the callback.
 */
public class DoubleBtnDialog {

    private final Activity activity;
    /**
     * Unset texts stay null, and a null button text leaves that button out of the dialog.
     */
    private String message, optionPositive, optionNegative;
    /**
     * Must be set before a button is pressed, because the click handlers call it without a null
     * check.
     */
    private OnActionPerformed callback;

    public interface OnActionPerformed {
        void positive();

        void negative();
    }

    private DoubleBtnDialog(Activity activity) {
        this.activity = activity;
    }

    public static DoubleBtnDialog with(Activity activity) {
        return new DoubleBtnDialog(activity);
    }

    public DoubleBtnDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public DoubleBtnDialog setOptionPositive(String optionPositive) {
        this.optionPositive = optionPositive;
        return this;
    }

    public DoubleBtnDialog setOptionNegative(String optionNegative) {
        this.optionNegative = optionNegative;
        return this;
    }

    public DoubleBtnDialog setCallback(OnActionPerformed callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reads the fields at the moment of the call, so setters called later affect only the next
     * show.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(optionPositive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.positive();
                    }
                })
                .setNegativeButton(optionNegative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.negative();
                    }
                })
                .show();
    }
}
