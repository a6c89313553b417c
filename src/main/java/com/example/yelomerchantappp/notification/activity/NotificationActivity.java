package com.example.yelomerchantappp.notification.activity;

import android.os.Bundle;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.base.activity.BaseActivity;

/**
 * Only the header of this screen is part of this program.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderScreen(getStrings(R.string.text_notifications));
    }
}
