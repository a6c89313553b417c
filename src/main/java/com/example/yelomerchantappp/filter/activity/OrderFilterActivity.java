package com.example.yelomerchantappp.filter.activity;

import com.example.yelomerchantappp.base.activity.BaseActivity;

import java.util.ArrayList;

/**
 * The order filter screen is not part of this program; only its cached merchant list, which a
 * logout clears, is.
 */
public class OrderFilterActivity extends BaseActivity {

    public static ArrayList<Object> merchantListData;

}
