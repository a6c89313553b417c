/*
 * Common base for the app's screens. getStrings goes through TextUtil so server text replaces
 * resources, push messages show as snackbars, and showHeaderScreen gives a screen a titled header
 * whose back arrow acts like the back key.
 */
package com.example.yelomerchantappp.base.activity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Empty, so a subclass overrides it only when it registers this activity as a click listener.
     */
    @Override
    public void onClick(View view) {
    }

    public String getStrings(int id) {
        return TextUtil.getString(this, id);
    }

    /**
     * Sets the window to keep the keyboard hidden. Unlike Utils.hideSoftKeyboard, this needs no
     * view.
     */
    public void hideKeyboard(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Shows the push's message; a push without one throws.
     */
    public void handlePushNotification(JSONObject pushData) throws JSONException {
        Utils.snackBar(this, pushData.getString("message"));
    }

    /**
     * For the screens that show only their header: the title and a back arrow.
     */
    protected void showHeaderScreen(String title) {
        setContentView(R.layout.activity_header);
        ((TextView) findViewById(R.id.tvHeader)).setText(title);
        findViewById(R.id.ivBack).setVisibility(View.VISIBLE);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
