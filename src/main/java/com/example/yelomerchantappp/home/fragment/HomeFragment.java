/*
 * Drives the merchant home screen: it inflates the layout, fills static labels, then runs two
 * network requests whose callbacks fill the views. fetchHomeData loads order and revenue counts
 * into homeData, and setHomeData writes them out and picks between the empty-store panel and the
 * stats panel. apiHitToGetBillingPlans loads the plan list into billinPlanList, and setBannerData
 * prices the trial upgrade banner from its first entry. Both response callbacks write to views
 * found in init, so init must find every view before it starts either request. Click handling
 * shares one onClick that branches on the tapped view id.
 */
package com.example.yelomerchantappp.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.ApiUtil;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.UserUtil;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.base.fragment.BaseFragment;
import com.example.yelomerchantappp.billingPlan.activity.BillingPlanActivity;
import com.example.yelomerchantappp.billingPlan.model.Datum;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.home.model.homeAnalyticsData.HomeData;
import com.example.yelomerchantappp.model.BaseModel;
import com.example.yelomerchantappp.retrofit2.APIError;
import com.example.yelomerchantappp.retrofit2.CommonParams;
import com.example.yelomerchantappp.retrofit2.ResponseResolver;
import com.example.yelomerchantappp.retrofit2.RestClient;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.example.yelomerchantappp.webview.WebviewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Home tab fragment; it relies on mActivity from BaseFragment being set before any request or
 * webview launch uses it.
 */
public class HomeFragment extends BaseFragment {

    private CardView cvBanner;
    private LinearLayout llShare, llTrialContainer;
    private RelativeLayout noDataRL, withDataRL;
    private TextView tvAmount, tvUpgradeMessage, tvCancelledOrdersLabel, tvCancelledOrdersValue,
            tvTodaysDealLabel, tvCancelledAmount, tvOrders, tvPendingOrdersLabel, tvPendingOrdersValue,
            tvOngoingOrdersLabel, tvOngoingOrdersValue, tvTodaySales, tvTotalSales,
            tvSales, tvTodaySalesValue, tvTotalSalesValue, tvGettingStarted, tvVisitYourtWebsiteHome;
    private SwipeRefreshLayout layoutRefresh;
    /**
     * Plans parsed from the billing response; only the first entry is ever read, to build the
     * banner.
     */
    private ArrayList<Datum> billinPlanList;
    /**
     * Latest analytics snapshot, replaced on each successful fetch, both the first load and every
     * pull-to-refresh.
     */
    private HomeData homeData;
    private TextView tvVisitWebsite, getReadyTV, welcomeTV, tvShareStore;
    private Button visitWebsiteBT;
    public static final int REQUEST_CODE_TO_GET_STARTED = 111;

    /**
     * Builds the whole screen on every view creation, so each recreation of the view fires both
     * network requests again.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        init(view);
        return view;
    }

    /**
     * onAttach runs before onCreateView, so mActivity is already set when init starts the
     * home-data request that uses it. The cast requires the host context to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Finds every view before any setter, listener or request touches it; the two requests at the
     * end fill views from this list when they return.
     */
    private void init(View view) {

        llTrialContainer = view.findViewById(R.id.llTrialContainer);
        tvGettingStarted = view.findViewById(R.id.tvGettingStarted);
        final Animation animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_inf);
        tvGettingStarted.startAnimation(animShake);
        tvShareStore = view.findViewById(R.id.tvShareStore);
        tvVisitWebsite = view.findViewById(R.id.tvVisitWebsite);
        tvVisitYourtWebsiteHome = view.findViewById(R.id.tvVisitYourtWebsiteHome);
        llShare = view.findViewById(R.id.llShare);
        cvBanner = view.findViewById(R.id.cvBanner);
        noDataRL = view.findViewById(R.id.noDataRL);
        withDataRL = view.findViewById(R.id.withDataRL);

        getReadyTV = view.findViewById(R.id.getReadyTV);
        welcomeTV = view.findViewById(R.id.welcomeTV);

        tvVisitWebsite.setText(getStrings(R.string.text_visit_website));
        // Requires the login data to hold at least one domain name, since only index 0 is read;
        // the share and visit-site actions read the same entry.
        tvVisitYourtWebsiteHome.setText(CommonData.getLoginResponseData().getDomainNames().get(0));
        // ORing the flag keeps the TextView's existing paint flags and adds the underline.
        tvVisitYourtWebsiteHome.setPaintFlags(tvVisitYourtWebsiteHome.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        getReadyTV.setText(getStrings(R.string.text_ready_to_sell));
        welcomeTV.setText(getStrings(R.string.text_welcome_to_yelo) + " " + Utils.getAppName(getActivity()));
        tvShareStore.setText(getStrings(R.string.text_share));
        tvTodaysDealLabel = view.findViewById(R.id.tvTodaysDealLabel);
        tvCancelledAmount = view.findViewById(R.id.tvCancelledAmount);
        tvAmount = view.findViewById(R.id.tvAmount);
        tvUpgradeMessage = view.findViewById(R.id.tvUpgradeMessage);
        layoutRefresh = view.findViewById(R.id.layoutRefresh);
        tvSales = view.findViewById(R.id.tvSales);
        tvTodaySales = view.findViewById(R.id.tvTodaySales);
        tvTodaySalesValue = view.findViewById(R.id.tvTodaySalesValue);
        tvTotalSales = view.findViewById(R.id.tvTotalSales);
        tvTotalSalesValue = view.findViewById(R.id.tvTotalSalesValue);
        tvOrders = view.findViewById(R.id.tvOrders);
        tvCancelledOrdersLabel = view.findViewById(R.id.tvCancelledOrdersLabel);
        tvCancelledOrdersValue = view.findViewById(R.id.tvCancelledOrdersValue);
        tvPendingOrdersLabel = view.findViewById(R.id.tvPendingOrdersLabel);
        tvPendingOrdersValue = view.findViewById(R.id.tvPendingOrdersValue);
        tvOngoingOrdersLabel = view.findViewById(R.id.tvOngoingOrdersLabel);
        tvOngoingOrdersValue = view.findViewById(R.id.tvOngoingOrdersValue);
        // The refresh listener passes false because the swipe spinner already shows activity,
        // while the first load below passes true to show the resolver's progress dialog.
        addSwipeListener();
        setDataOnViews();
        fetchHomeData(true);
        apiHitToGetBillingPlans();
        setOnClickListener();
    }

    /**
     * Every listener is this fragment, so each tap goes through the single onClick switch.
     */
    private void setOnClickListener() {
        tvGettingStarted.setOnClickListener(this);
        tvAmount.setOnClickListener(this);
        tvVisitYourtWebsiteHome.setOnClickListener(this);
        llShare.setOnClickListener(this);
    }

    private void addSwipeListener() {
        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchHomeData(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Lets BaseFragment handle the click first, then the switch adds this screen's actions.
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.llShare:
                // Sharing is skipped when no login data is stored; the other branches read the
                // login data without this check.
                if (CommonData.getLoginResponseData() != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the localized prefix followed directly by the first
                    // domain name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, TextUtil.getString(getContext(), R.string.text_share_message_prefix) +
                            CommonData.getLoginResponseData().getDomainNames().get(0));
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                break;
            case R.id.tvAmount:
                startActivity(new Intent(getContext(), BillingPlanActivity.class));
                break;
            case R.id.tvGettingStarted:
                intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("HEADER_WEBVIEW", getStrings(R.string.text_get_started));
                intent.putExtra("URL_WEBVIEW", getStartedUrl());
                intent.setAction("ACTION_GET_STARTED");
                // Launching through mActivity sends the result, with request code 101, to the host
                // activity's onActivityResult and not to this fragment's.
                mActivity.startActivityForResult(intent, 101);
                break;

            case R.id.tvVisitYourtWebsiteHome:
                String url = CommonData.getLoginResponseData().getDomainNames().get(0);
                if (!url.contains("https://")) {
                    url = "https://" + url;
                }
                // Adds the "/en/" path and passes the customer's app access token and vendor id as
                // query parameters, so the opened page receives both values.
                String finalUrl = url + "/en/?access_token_web=" + CommonData.getLoginResponseData().getCustomerInfo().getAppAccessToken() + "&vendor_id_web=" + CommonData.getLoginResponseData().getCustomerInfo().getVendorId();
                startActivity(Utils.openLink(finalUrl));
                break;
        }
    }

    private void setDataOnViews() {
        tvGettingStarted.setText(getStrings(R.string.text_get_started));
        // Builds the label from localized parts: the sales word, an opening bracket, the "in"
        // word, a space, the currency symbol and a closing bracket. With a dollar currency it
        // reads like "Sales(in $)".
        tvSales.setText(getStrings(R.string.text_sales) + getStrings(R.string.left_bracket) + getStrings(R.string.text_in) + getStrings(R.string.empty_space) + TextUtil.getCurrencySymbol() + getStrings(R.string.right_bracket));
        tvOrders.setText(TextUtil.getTerminology().getORDERS());

        tvTodaySales.setText(getStrings(R.string.text_today));
        tvTotalSales.setText(getStrings(R.string.text_total));

        // Status labels come from the merchant's terminology set, not from string resources, so
        // they follow the store's configured wording.
        tvCancelledOrdersLabel.setText(TextUtil.getTerminology().getCANCELLED());
        tvPendingOrdersLabel.setText(TextUtil.getTerminology().getPENDING());
        tvOngoingOrdersLabel.setText(TextUtil.getTerminology().getOngoing());

    }

    /**
     * showProgress only controls the resolver's progress dialog; the request itself is the same
     * either way.
     */
    private void fetchHomeData(boolean showProgress) {
        CommonParams.Builder builder = ApiUtil.getBuilder(true);
        Call<BaseModel> call = RestClient.getApiInterface(mActivity).fetchHomeData(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(mActivity, showProgress, true) {
            @Override
            public void success(BaseModel baseModel) {
                // The response body is converted into HomeData before setHomeData reads it, so the
                // views always show the latest snapshot.
                homeData = baseModel.toResponseModel(HomeData.class);
                setHomeData();
                // Both success and failure clear the refresh spinner, so a pull-to-refresh never
                // stays stuck spinning.
                layoutRefresh.setRefreshing(false);
            }

            @Override
            public void failure(APIError error) {
                layoutRefresh.setRefreshing(false);
            }
        });
    }

    private void setHomeData() {
        // Revenue values pass through String.valueOf and then TextUtil.getDoubleValue before the
        // currency symbol is put in front.
        tvTodaySalesValue.setText(TextUtil.getCurrencySymbol() + TextUtil.getDoubleValue(String.valueOf(homeData.getTodayRevenue())));
        tvTotalSalesValue.setText(TextUtil.getCurrencySymbol() + TextUtil.getDoubleValue(String.valueOf(homeData.getRevenue())));
        tvCancelledOrdersValue.setText(String.valueOf(homeData.getCancelOrders()));
        tvPendingOrdersValue.setText(String.valueOf(homeData.getPendingOrders()));
        // The ongoing count shown is the dispatched-orders figure from the response.
        tvOngoingOrdersValue.setText(String.valueOf(homeData.getDispatchedOrders()));

        // The empty-store screen is shown only to merchants of user type 2 outside freelance onboarding
        if ((homeData.getCancelOrders() + homeData.getPendingOrders() + homeData.getDispatchedOrders()) > 0) {
            noDataRL.setVisibility(View.GONE);
            withDataRL.setVisibility(View.VISIBLE);
        } else if (CommonData.getLoginResponseData().getUserType() == 2 && !UserUtil.isFreelanceOnboarding()) {
            noDataRL.setVisibility(View.VISIBLE);
            withDataRL.setVisibility(View.GONE);
        } else {
            noDataRL.setVisibility(View.GONE);
            withDataRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a non-empty list, since only index 0 is read. The struck-through text is the plan's
     * display amount and the plain text is its amount, each with the plan's currency symbol and
     * "/mo". A plan with display amount 20 and amount 10 in dollars shows a crossed-out "$20/mo"
     * next to "$10/mo".
     */
    private void setBannerData(ArrayList<Datum> dataList) {
        tvTodaysDealLabel.setText(getStrings(R.string.text_enjoys_todays_deal));
        tvCancelledAmount.setPaintFlags(tvCancelledAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvCancelledAmount.setText(dataList.get(0).getCurrencySymbol() + dataList.get(0).getDisplayAmount()
                + "/mo");
        tvAmount.setText(dataList.get(0).getCurrencySymbol() + dataList.get(0).getAmount()
                + "/mo");
        tvUpgradeMessage.setText(getStrings(R.string.text_you_are_on_trial));
    }

    /**
     * This request builds its parameters by hand from the stored access token instead of through
     * ApiUtil.getBuilder, and it always shows the progress dialog.
     */
    private void apiHitToGetBillingPlans() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("access_token", CommonData.getAccessToken());
        Call<BaseModel> call = RestClient.getApiInterface(getContext()).getBillingPLans(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(getActivity(), true, true) {
            @Override
            public void success(BaseModel baseModel) {
                Gson gson = new Gson();
                // Serializing baseModel.data back to JSON and parsing it with a TypeToken yields a
                // typed ArrayList<Datum>, because the TypeToken keeps the generic element type
                // that a plain class literal would lose.
                billinPlanList = gson.fromJson(gson.toJson(baseModel.data), new TypeToken<ArrayList<Datum>>() {
                }.getType());
                // Called on every successful response, so the banner is refreshed only when the
                // fragment's view is recreated, not on pull-to-refresh.
                setBannerData(billinPlanList);
            }

            @Override
            public void failure(APIError error) {

            }
        });
    }

    // Picks the get-started page host by the current app mode
    private String getStartedUrl() {

        // Builds the host, then the language code, then "/get-started/app?access_token=" and the
        // token. Any mode other than LIVE or BETA falls through to the dev host.
        return (ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.LIVE ? "https://admin.merchant-portal.example/"
                :
                (ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.BETA ? "https://admin2.merchant-portal.example/" : "https://dev7.merchant-portal.example/"))
                + CommonData.getLanguageCode() + "/get-started/app?access_token="
                + CommonData.getAccessToken();
    }
}
