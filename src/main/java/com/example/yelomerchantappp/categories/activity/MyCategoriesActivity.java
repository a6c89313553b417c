package com.example.yelomerchantappp.categories.activity;

import android.os.Bundle;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.base.activity.BaseActivity;

/**
 * Only the header of this screen is part of this program.
 */
public class MyCategoriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderScreen(getStrings(R.string.text_my_categories));
    }
}
