/*
 * Runs the merchant's main screen, where a bottom navigation bar drives a ViewPager whose
 * fragments and tabs both depend on two checks: UserUtil.isFreelanceOnboarding() and whether the
 * login user type is 8. Selecting a tab updates the header through setActionBar and then moves the
 * pager through setPagerItem, which must map each tab to the index getFragmentList gave that
 * fragment. Results from launched screens come back through onActivityResult, which refreshes the
 * fragment on the current page, restarts the activity with a success message, or routes
 * domain-purchase outcomes. Push data passed in the launching intent is parsed and handled once in
 * onCreate.
 */
package com.example.yelomerchantappp.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.yelomerchantappp.Crashlytics.Crashlytics;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.HippoUtil;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.UserUtil;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.base.activity.BaseActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.home.adapter.HomePagerAdapter;
import com.example.yelomerchantappp.home.fragment.HomeFragment;
import com.example.yelomerchantappp.home.fragment.OrdersFragment;
import com.example.yelomerchantappp.home.fragment.ProfileFragmentNew;
import com.example.yelomerchantappp.home.fragment.ProjectsFragment;
import com.example.yelomerchantappp.notification.activity.NotificationActivity;
import com.example.yelomerchantappp.plugin.Log;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity {
    private static final int REQUEST_CODE_TO_ADD_CARD = 1001;
    /**
     * Intent extra set by reStartActivity; when present, profileUpdatedSnackBar shows its text and
     * opens the profile page.
     */
    private static final String EXTRA_SUCCESS_MESSAGE = "EXTRA_SUCCESS_MESSAGE";
    public static final String EXTRA_IS_UPDATED_ORDER_STATUS = "EXTRA_IS_UPDATED_ORDER_STATUS";
    private ViewPager pagerHome;
    private BottomNavigationView bottomNavigationView;
    private HomePagerAdapter homePagerAdapter;
    private ImageView ivBack, ivChat, ivNotification;
    public ImageView ivProfileImage;
    private Crashlytics crashlytics;
    private TextView tvHeader;
    public TextView tvProfileEmail, tvProfileName;
    public RelativeLayout profileViewRL, actionBarViewRL;
    public ProgressBar pbProfileImage;
    /**
     * Parsed from the EXTRA_PUSH_DATA intent extra; stays null when the extra is absent or is not
     * valid JSON.
     */
    private JSONObject pushJsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        crashlytics = new Crashlytics();
        crashlytics.setCrashlyticsCustomKeys();
        // init must run before profileUpdatedSnackBar, which uses pagerHome and
        // bottomNavigationView assigned there.
        init();
        profileUpdatedSnackBar();
        // A malformed push string throws JSONException and is treated as no push, so the screen
        // still opens normally.
        try {
            pushJsonData = getPushData();
        } catch (JSONException e) {
            pushJsonData = null;
        }
        if (pushJsonData != null) {
            Log.e("=====", pushJsonData.toString());
            // Errors while handling the push are only printed, leaving the screen as init already
            // set it up.
            try {
                handlePushNotification(pushJsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void profileUpdatedSnackBar() {
        // Worked case: a freelance user gets page 3, the fourth of HomeFragment, ProjectsFragment,
        // OrdersFragment, ProfileFragmentNew; a non-freelance user whose type is not 8 gets page
        // 2, the profile page in the three-fragment list.
        if (getIntent().hasExtra(EXTRA_SUCCESS_MESSAGE)) {
            Utils.snackBarSuccess(this, getIntent().getStringExtra(EXTRA_SUCCESS_MESSAGE));
            if (UserUtil.isFreelanceOnboarding()) {
                pagerHome.setCurrentItem(3);
                bottomNavigationView.setSelectedItemId(R.id.icProfile);
            } else {
                pagerHome.setCurrentItem(2);
                bottomNavigationView.setSelectedItemId(R.id.icProfile);
            }

        }
    }

    private void init() {
        hideKeyboard(this);
        tvHeader = findViewById(R.id.tvHeader);
        ivBack = findViewById(R.id.ivBack);
        ivChat = findViewById(R.id.ivChat);
        tvProfileEmail = findViewById(R.id.tvProfileEmail);
        tvProfileName = findViewById(R.id.tvProfileName);
        pbProfileImage = findViewById(R.id.pbProfileImage);
        ivProfileImage = findViewById(R.id.ivProfileImage);
        profileViewRL = findViewById(R.id.profileViewRL);
        actionBarViewRL = findViewById(R.id.actionBarViewRL);
        ivNotification = findViewById(R.id.ivNotification);
        pagerHome = findViewById(R.id.pagerHome);
        // With at most four fragments from getFragmentList, a limit of 4 keeps every page within
        // reach of any other, so pages stay created instead of being destroyed when off screen.
        pagerHome.setOffscreenPageLimit(4);
        bottomNavigationView = findViewById(R.id.bottonNavigationBar);
        // The listener is attached before filterUsertype so the selections made there go through
        // setActionBar and setPagerItem; the adapter is set last, after those selections.
        setBottonNavigationBarListener();
        setClickListener();
        filterUsertype();
        setPagerAdapter();
    }

    /**
     * Returns null when the extra is missing; throws JSONException when the string is not valid
     * JSON, which onCreate turns into null.
     */
    private JSONObject getPushData() throws JSONException {
        if (getIntent().hasExtra("EXTRA_PUSH_DATA"))
            return new JSONObject(getIntent().getStringExtra("EXTRA_PUSH_DATA"));
        else return null;
    }

    private void setPagerAdapter() {
        // The order of getFragmentList fixes the page indexes that setPagerItem and
        // profileUpdatedSnackBar rely on.
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getFragmentList());
        pagerHome.setAdapter(homePagerAdapter);
    }

    /**
     * HomeActivity itself is the click listener; onClick below dispatches by view id after
     * BaseActivity's own handling.
     */
    private void setClickListener() {
        ivBack.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        ivNotification.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivChat:
                // Opens the Hippo chat screen with the chat string as its title.
                HippoUtil.openHippoChat(this, getStrings(R.string.chat));
                break;
            case R.id.ivNotification:
                navigateToNotifications();
                break;
        }
    }

    private void navigateToNotifications() {
        startActivity(new Intent(this, NotificationActivity.class));

    }

    private void logoutUser() {
        Utils.logoutUser(this);
    }

    private void setBottonNavigationBarListener() {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Header first, then page; returning true lets the bar show the tapped item as
                // selected.
                setActionBar(item.getItemId());
                setPagerItem(item.getItemId());
                return true;
            }
        });
    }

    /**
     * Each branch skips setCurrentItem when the pager is already on the target page. Indexes
     * follow getFragmentList: freelance users have Home 0, Projects 1, Orders 2, Profile 3; type 8
     * users have Orders 0, Profile 1.
     */
    private void setPagerItem(int id) {
        switch (id) {
            case R.id.icHome:
                if (pagerHome.getCurrentItem() != 0)
                    pagerHome.setCurrentItem(0);
                break;
            case R.id.icOrders:
                if (UserUtil.isFreelanceOnboarding()) {
                    if (pagerHome.getCurrentItem() != 2)
                        pagerHome.setCurrentItem(2);
                } else {
                    // Type 8 users have no HomeFragment, so Orders sits at index 0 instead of 1.
                    if (CommonData.getLoginResponseData().getUserType() == 8) {
                        if (pagerHome.getCurrentItem() != 0)
                            pagerHome.setCurrentItem(0);
                    } else {
                        if (pagerHome.getCurrentItem() != 1)
                            pagerHome.setCurrentItem(1);
                    }
                }
                break;
            case R.id.icProjects:
                // Projects exists only for freelance users; filterUsertype removes this tab for
                // everyone else.
                if (pagerHome.getCurrentItem() != 1)
                    pagerHome.setCurrentItem(1);
                break;
            case R.id.icProfile:
                if (UserUtil.isFreelanceOnboarding()) {
                    if (pagerHome.getCurrentItem() != 3)
                        pagerHome.setCurrentItem(3);
                } else {
                    if (CommonData.getLoginResponseData().getUserType() == 8) {
                        if (pagerHome.getCurrentItem() != 1)
                            pagerHome.setCurrentItem(1);
                    } else {
                        if (pagerHome.getCurrentItem() != 3)
                            pagerHome.setCurrentItem(3);
                    }
                }
                break;
        }
    }

    /**
     * Labels the Orders tab with the contracts or orders terminology, then trims tabs:
     * non-freelance users lose Projects, and type 8 users also lose Home and start on Orders,
     * matching the pages built in getFragmentList.
     */
    private void filterUsertype() {
        if (UserUtil.isFreelanceOnboarding()) {
            bottomNavigationView.setSelectedItemId(R.id.icHome);
            bottomNavigationView.getMenu().findItem(R.id.icOrders).setTitle(TextUtil.getTerminology().getCONTRACTS());
        } else {
            bottomNavigationView.setSelectedItemId(R.id.icHome);
            bottomNavigationView.getMenu().findItem(R.id.icOrders).setTitle(TextUtil.getTerminology().getORDERS());
        }
        if (!UserUtil.isFreelanceOnboarding()) {
            bottomNavigationView.setSelectedItemId(R.id.icHome);
            bottomNavigationView.getMenu().removeItem(R.id.icProjects);
        }
        // Home is removed before Orders is selected, so the bar ends on Orders, which is page 0
        // for this user type.
        if (CommonData.getLoginResponseData().getUserType() == 8) {
            bottomNavigationView.getMenu().removeItem(R.id.icHome);
            bottomNavigationView.getMenu().removeItem(R.id.icProjects);
            bottomNavigationView.setSelectedItemId(R.id.icOrders);
        }
    }

    /**
     * Every header view is reset first so only the case for the chosen tab decides what shows; an
     * id matching no case leaves an empty title with the plain action bar.
     */
    private void setActionBar(int itemId) {
        String title = "";
        ivNotification.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        ivChat.setVisibility(View.GONE);
        profileViewRL.setVisibility(View.GONE);
        actionBarViewRL.setVisibility(View.VISIBLE);
        switch (itemId) {
            case R.id.icHome:
                title = getStrings(R.string.text_home);
                ivNotification.setVisibility(View.VISIBLE);
                profileViewRL.setVisibility(View.GONE);
                actionBarViewRL.setVisibility(View.VISIBLE);
                // Chat shows for admins, or otherwise when Hippo is enabled for the logged-in
                // merchant's data.
                if (CommonData.isAdmin()) {
                    ivChat.setVisibility(View.VISIBLE);
                } else if (HippoUtil.isHippoEnabled(CommonData.getLoginResponseData())) {
                    ivChat.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.icOrders:
                profileViewRL.setVisibility(View.GONE);
                actionBarViewRL.setVisibility(View.VISIBLE);
                if (UserUtil.isFreelanceOnboarding()) {
                    title = TextUtil.getTerminology().getCONTRACTS();
                } else
                    title = TextUtil.getTerminology().getORDERS();
                break;
            case R.id.icProjects:
                profileViewRL.setVisibility(View.GONE);
                actionBarViewRL.setVisibility(View.VISIBLE);
                title = TextUtil.getTerminology().getPROJECTS();
                break;
            // The profile tab swaps the plain action bar for the profile header view.
            case R.id.icProfile:
                profileViewRL.setVisibility(View.VISIBLE);
                actionBarViewRL.setVisibility(View.GONE);
                title = getStrings(R.string.text_profile);
                break;
        }
        tvHeader.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the switch; the domain-purchase checks below run separately and
        // also handle RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ProfileFragmentNew.REQUEST_CODE_FOR_CONFIGURATION:
                    // The IS_CLOSED extra only has to be present for a refresh; its value is not
                    // read.
                    if (data != null && data.hasExtra("IS_CLOSED")) {
                        // Gets the fragment on the current page. The refresh happens only when
                        // that page is a ProfileFragmentNew, otherwise the result is dropped.
                        Fragment fragment = (Fragment) homePagerAdapter.instantiateItem(pagerHome, pagerHome.getCurrentItem());
                        if (fragment instanceof ProfileFragmentNew) {
                            ((ProfileFragmentNew) fragment).apiHitToGetMarketplaceSfDetails(true);
                        }
                    }
                    break;
                case 7000: {
                    // Same lookup as above: only an OrdersFragment on the current page is
                    // refreshed, so a result that arrives while another tab shows is dropped.
                    if (data != null && data.hasExtra(EXTRA_IS_UPDATED_ORDER_STATUS)) {
                        Fragment fragment = (Fragment) homePagerAdapter.instantiateItem(pagerHome, pagerHome.getCurrentItem());
                        if (fragment instanceof OrdersFragment) {
                            ((OrdersFragment) fragment).refreshData();
                        }
                    }
                    break;
                }
                // Rebuilds the whole screen rather than refreshing a single fragment.
                case 200:
                    reStartActivity();
                    break;
                case 7001:
                    if (data != null) {
                        // getExtras returns null when the result carries no extras, and that null
                        // is what OrdersFragment then receives.
                        Bundle bundle = data.getExtras();
                        Fragment fragment = (Fragment) homePagerAdapter.instantiateItem(pagerHome, pagerHome.getCurrentItem());
                        if (fragment instanceof OrdersFragment) {
                            ((OrdersFragment) fragment).refreshData(bundle);
                        }
                    }
                    break;
            }
        }
        // Purchase succeeded: only a success snackbar is shown.
        if (requestCode == ProfileFragmentNew.REQUEST_CODE_TO_BUY_DOMAIN &&
                resultCode == RESULT_OK && data != null) {
            Utils.snackBarSuccess(this, getStrings(R.string.text_alert_domain_purchased_successfully));
        }
        // A cancelled purchase that still returns data sends the user to AccountDetailActivity
        // with an add-card prompt.
        if (requestCode == ProfileFragmentNew.REQUEST_CODE_TO_BUY_DOMAIN &&
                resultCode == RESULT_CANCELED && data != null) {
            Intent intent = new Intent(this, AccountDetailActivity.class);
            intent.putExtra("EXTRA_ADD_CARD_MESSAGE", getStrings(R.string.text_please_add_card_to_proceed));
            startActivityForResult(intent, REQUEST_CODE_TO_ADD_CARD);
        }
    }

    /**
     * The new-task and clear-task flags replace the whole task with a fresh HomeActivity, which
     * rebuilds tabs and fragments from the current user data; the extra makes that new instance
     * show the profile-updated snackbar and open the profile page.
     */
    private void reStartActivity() {
        // Restart current activity
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_SUCCESS_MESSAGE, getStrings(R.string.profile_updated_message));
        startActivity(intent);
        finish();
    }

    /**
     * Worked trace: a freelance user gets four pages; a non-freelance user of type 5 gets
     * HomeFragment, OrdersFragment, ProfileFragmentNew; a type 8 user gets only OrdersFragment and
     * ProfileFragmentNew.
     */
    private ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (UserUtil.isFreelanceOnboarding()) {
            fragments.add(new HomeFragment());
            fragments.add(new ProjectsFragment());
            fragments.add(new OrdersFragment());
            fragments.add(new ProfileFragmentNew());
        } else {
            if (CommonData.getLoginResponseData().getUserType() != 8)
                fragments.add(new HomeFragment());
            fragments.add(new OrdersFragment());
            fragments.add(new ProfileFragmentNew());
        }

        return fragments;
    }

    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Utils.snackBar(this, getString(R.string.backbtn_double_Click_message));
        // Handler() binds to the looper of the calling UI thread; after 2000 ms the flag resets,
        // so a later press warns again instead of exiting.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }
}
