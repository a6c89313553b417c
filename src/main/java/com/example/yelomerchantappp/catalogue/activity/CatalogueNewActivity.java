package com.example.yelomerchantappp.catalogue.activity;

import android.os.Bundle;

import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.base.activity.BaseActivity;

/**
 * Only the header of this screen is part of this program.
 */
public class CatalogueNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHeaderScreen(TextUtil.getTerminology().getCATALOGUE());
    }
}
