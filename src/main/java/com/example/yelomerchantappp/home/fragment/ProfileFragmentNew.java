/*
 * Builds the merchant profile screen shown inside HomeActivity and routes taps on its rows to
 * other screens. onCreateView calls init, which binds the rows, shows or hides them by user type,
 * permissions and onboarding flags, registers this fragment as click listener and calls setData to
 * fill the host's header (name, e-mail, logo) and compute the store link. onCreateView then starts
 * two network calls: manager details (managers only) and marketplace details. Their results land
 * in managerDataList and data, which onClick later hands to the profile and configuration screens.
 * The code casts mActivity to HomeActivity throughout, so the fragment must be hosted by that
 * activity.
 */
package com.example.yelomerchantappp.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.ApiUtil;
import com.example.yelomerchantappp.Utils.GlideUtil;
import com.example.yelomerchantappp.Utils.HippoUtil;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.Utils.UserUtil;
import com.example.yelomerchantappp.Utils.Utils;
import com.example.yelomerchantappp.Utils.dialog.DoubleBtnDialog;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.base.fragment.BaseFragment;
import com.example.yelomerchantappp.billingPlan.activity.BillingPlanActivity;
import com.example.yelomerchantappp.catalogue.activity.CatalogueNewActivity;
import com.example.yelomerchantappp.categories.activity.MyCategoriesActivity;
import com.example.yelomerchantappp.configuration.activity.ConfigurationActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.example.yelomerchantappp.home.model.managerData.ManagerData;
import com.example.yelomerchantappp.login.model.loginResponseModel.LoginData;
import com.example.yelomerchantappp.model.BaseModel;
import com.example.yelomerchantappp.plugin.Log;
import com.example.yelomerchantappp.profile.activity.ProfileDetailActivity;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.MarketplaceSfData;
import com.example.yelomerchantappp.retrofit2.APIError;
import com.example.yelomerchantappp.retrofit2.CommonParams;
import com.example.yelomerchantappp.retrofit2.ResponseResolver;
import com.example.yelomerchantappp.retrofit2.RestClient;
import com.example.yelomerchantappp.retrofit2.ServerConfig;
import com.example.yelomerchantappp.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ProfileFragmentNew extends BaseFragment {
    /**
     * Request codes are passed to activity.startActivityForResult, so results are delivered to the
     * host activity's onActivityResult, not to this fragment.
     */
    public static final int REQUEST_CODE_FOR_CONFIGURATION = 100;
    public static final int REQUEST_CODE_TO_BUY_DOMAIN = 101;
    public static final int REQUEST_CODE = 123;
    /**
     * accessToken and vendorID are filled only by setData for user type 2 with signup source 1,
     * and are read when building the store link in onClick.
     */
    private String accessToken;
    private int vendorID;
    private String domain;
    private Activity activity;
    /**
     * Null until the marketplace-details call succeeds; overwritten on each later success.
     */
    private MarketplaceSfData data;
    /**
     * Null until the manager-details call succeeds; only the first entry is ever read.
     */
    private ArrayList<ManagerData> managerDataList;

    public ProfileFragmentNew() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile_new, container, false);
        init(view);
        // Manager details are fetched only for managers. Marketplace details are fetched for every
        // user, without a progress bar.
        if (CommonData.isManager()) {
            apiHitToGetManagerDetail();
        }
        apiHitToGetMarketplaceSfDetails(false);
        return view;
    }

    private void init(View view) {
        llAccountDetail = view.findViewById(R.id.llAccountDetail);
        tvAccountDetail = view.findViewById(R.id.tvAccountDetail);
        tvBuyDomain = view.findViewById(R.id.tvBuyDomain);
        llBuyDomain = view.findViewById(R.id.llBuyDomain);
        tvVisitYourtWebsite = view.findViewById(R.id.tvVisitYourtWebsite);
        tvVisitYourtWebsite.setText(getStrings(R.string.text_view_your_online_store));
        tvBillingPlan = view.findViewById(R.id.tvBillingPlan);
        cvBillingPlan = view.findViewById(R.id.cvBillingPlan);
        cvCatalogue = view.findViewById(R.id.cvCatalogue);
        cvMyCategories = view.findViewById(R.id.cvMyCategories);
        cvChatWithAdmin = view.findViewById(R.id.cvChatWithAdmin);
        tvMyCategory = view.findViewById(R.id.myCategoriesTv);
        tvChatWithAdmin = view.findViewById(R.id.tvChatWithAdmin);
        tvConfiguration = view.findViewById(R.id.tvConfiguration);
        cvConfiguration = view.findViewById(R.id.cvConfiguration);
        llCheckStore = view.findViewById(R.id.llCheckStore);
        tvCatalogue = view.findViewById(R.id.tvCatalogue);
        tvAnalytics = view.findViewById(R.id.tvAnalytics);
        cvAnalytics = view.findViewById(R.id.cvAnalytics);
        tvlogout = view.findViewById(R.id.tvlogout);
        cvLogout = view.findViewById(R.id.cvLogout);
        tvlogout.setText(getStrings(R.string.text_logout));
        // The user type is stored as a string and parsed on each check. For type 8 the analytics
        // label follows the analytics read permission; for every other type it is shown.
        if (Integer.parseInt(CommonData.getUserType()) == 8) {
            if (!CommonData.getLoginResponseData().getPermissions().getAnalyticsPermission().getRead())
                tvAnalytics.setVisibility(View.GONE);
            else
                tvAnalytics.setVisibility(View.VISIBLE);
        } else {
            tvAnalytics.setVisibility(View.VISIBLE);
        }
        // The catalogue row appears only when freelance onboarding is off, the business type is 1
        // and the user type is not 8.
        if (!UserUtil.isFreelanceOnboarding() && CommonData.getLoginResponseData().getBusinessType() == 1 && CommonData.getLoginResponseData()
                .getUserType() != 8) {
            cvCatalogue.setVisibility(View.VISIBLE);
        } else {
            cvCatalogue.setVisibility(View.GONE);
        }
        tvAnalytics.setText(getStrings(R.string.text_analytics));
        // activity must be set before setData and before any click, since both use it for strings,
        // dialogs and startActivityForResult.
        activity = getActivity();
        setOnClickListeners();
        setData();
        // Types 2 and 3 adjust the store, buy-domain and account-detail rows. Other types keep
        // whatever visibility the layout declares.
        if (Integer.parseInt(CommonData.getUserType()) == 2) {
            llCheckStore.setVisibility(View.VISIBLE);
            llBuyDomain.setVisibility(View.VISIBLE);
        }
        if (Integer.parseInt(CommonData.getUserType()) == 3) {
            llCheckStore.setVisibility(View.GONE);
        }
        if (Integer.parseInt(CommonData.getUserType()) == 2) {
            llAccountDetail.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClickListeners() {
        llAccountDetail.setOnClickListener(this);
        llBuyDomain.setOnClickListener(this);
        cvBillingPlan.setOnClickListener(this);
        cvMyCategories.setOnClickListener(this);
        cvChatWithAdmin.setOnClickListener(this);
        cvConfiguration.setOnClickListener(this);
        cvAnalytics.setOnClickListener(this);
        cvLogout.setOnClickListener(this);
        llCheckStore.setOnClickListener(this);
        ((HomeActivity) mActivity).profileViewRL.setOnClickListener(this);
        cvCatalogue.setOnClickListener(this);
    }

    private void setData() {
        tvAccountDetail.setText(getStrings(R.string.text_payment_detail));

        if (CommonData.getLoginResponseData() != null && CommonData.getLoginResponseData().getDomainNames().size() > 0) {
            domain = CommonData.getLoginResponseData().getDomainNames().get(0);
            if (!domain.contains("https://")) {
                domain = "https://" + domain;
            }
        }
        // Token and vendor id come from customerInfo only when it is present. Otherwise they keep
        // their previous values.
        if (Integer.parseInt(CommonData.getUserType()) == 2) {
            if (CommonData.getLoginResponseData().getSignupSource() == 1) {
                if (CommonData.getLoginResponseData().getCustomerInfo() != null) {
                    accessToken = CommonData.getLoginResponseData().getCustomerInfo().getAppAccessToken();
                    vendorID = CommonData.getLoginResponseData().getCustomerInfo().getVendorId();
                }
            }
        }

        // The billing row's visibility is set both ways here, so only user type 2 ever sees it.
        if (Integer.parseInt(CommonData.getUserType()) == 2) {
            cvBillingPlan.setVisibility(View.VISIBLE);
        } else {
            cvBillingPlan.setVisibility(View.GONE);
        }

        tvBillingPlan.setText(getStrings(R.string.text_billing));

        // The name and e-mail checks call getUsername and getEmail without null guards, so both
        // must be non-null in the login data.
        LoginData loginResponseData = CommonData.getLoginResponseData();
        // Strip a literal "undefined" that may be part of the stored user name
        if (loginResponseData.getUsername().contains("undefined")) {
            ((HomeActivity) mActivity).tvProfileName.setText(loginResponseData.getUsername().replace("undefined", "").trim());
        } else {
            ((HomeActivity) mActivity).tvProfileName.setText(loginResponseData.getUsername());
        }
        // A generated placeholder e-mail is replaced by an underlined prompt to connect a real one
        if (loginResponseData.getEmail().contains("@merchant-auth.example")) {
            ((HomeActivity) mActivity).tvProfileEmail.setText(TextUtil.getString(activity, R.string.test_connect_your_email));
            ((HomeActivity) mActivity).tvProfileEmail.setPaintFlags(((HomeActivity) mActivity).tvProfileEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            ((HomeActivity) mActivity).tvProfileEmail.setText(loginResponseData.getEmail());
        }
        tvMyCategory.setText(getStrings(R.string.text_my_categories));
        tvConfiguration.setText(getStrings(R.string.text_my_configuration));
        // The categories row is shown only under freelance onboarding, which is the case in which
        // init hides the catalogue row.
        if (UserUtil.isFreelanceOnboarding()) {
            cvMyCategories.setVisibility(View.VISIBLE);
        } else {
            cvMyCategories.setVisibility(View.GONE);
        }
        tvChatWithAdmin.setText(getStrings(R.string.chat_with_admin));
        // The catalogue label comes from the configurable terminology rather than a string
        // resource.
        tvCatalogue.setText(TextUtil.getTerminology().getCATALOGUE());
        // Admin chat is offered only to users who are neither admin nor manager, and only when
        // Hippo is enabled for this login.
        if (!CommonData.isAdmin() && HippoUtil.isHippoEnabled(CommonData.getLoginResponseData()) && !CommonData.isManager()) {
            cvChatWithAdmin.setVisibility(View.VISIBLE);
        } else {
            cvChatWithAdmin.setVisibility(View.GONE);
        }

        // The configuration row is shown to user types 2 and 3. Its tap is ignored until
        // marketplace data has loaded.
        if (Integer.parseInt(CommonData.getUserType()) == 2 || Integer.parseInt(CommonData.getUserType()) == 3) {
            cvConfiguration.setVisibility(View.VISIBLE);
        } else {
            cvConfiguration.setVisibility(View.GONE);
        }
        tvBuyDomain.setText(getStrings(R.string.text_buy_domain));

        // Shows the logo from login data straight away. imageUpload later replaces it with the
        // marketplace logo once that response arrives.
        new GlideUtil.GlideUtilBuilder(((HomeActivity) mActivity).ivProfileImage)
                .setLoadItem(loginResponseData.getLogo())
                .setError(R.drawable.ic_image_placeholder)
                .setPlaceholder(R.drawable.ic_image_placeholder)
                .build();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the switch then dispatches on the view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llAccountDetail:
                startActivity(new Intent(getContext(), AccountDetailActivity.class));
                break;
            case R.id.llBuyDomain:
                // The web view receives a header, the purchase URL and an action string. The
                // result returns to the host under REQUEST_CODE_TO_BUY_DOMAIN.
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("HEADER_WEBVIEW", getStrings(R.string.text_buy_domain));
                intent.putExtra("URL_WEBVIEW", webViewToBuyDomain());
                intent.setAction("ACTION_BUY_DOMAIN");
                activity.startActivityForResult(intent, REQUEST_CODE_TO_BUY_DOMAIN);
                break;
            case R.id.cvAnalytics:
                Intent intentAnalytics = new Intent(mActivity, WebviewActivity.class);
                intentAnalytics.putExtra("HEADER_WEBVIEW", getStrings(R.string.text_analytics));
                // The analytics URL is built by Utils from the activity; the web view is started
                // normally, with no result expected.
                intentAnalytics.putExtra("URL_WEBVIEW", Utils.getAnalyticUrl(activity));
                startActivity(intentAnalytics);
                break;
            case R.id.cvLogout:
                // Logout happens only on the positive button. The negative callback is empty, so
                // "No" just closes the dialog.
                DoubleBtnDialog.with(activity)
                        .setMessage(getStrings(R.string.alert_sure_to_logout))
                        .setOptionPositive(getStrings(R.string.text_yes))
                        .setOptionNegative(getStrings(R.string.text_no))
                        .setCallback(new DoubleBtnDialog.OnActionPerformed() {
                            @Override
                            public void positive() {
                                Utils.logoutUser(activity);
                            }

                            @Override
                            public void negative() {

                            }
                        }).show();
                break;

            case R.id.cvBillingPlan:
                startActivity(new Intent(getContext(), BillingPlanActivity.class));
                break;

            case R.id.llCheckStore:
                startActivity(Utils.openLink(domain + "/en/?access_token_web=" + accessToken + "&vendor_id_web=" + vendorID));
                break;

            case R.id.cvChatWithAdmin:
                // Opens the admin conversation through the Hippo helper without leaving through an
                // Intent here.
                HippoUtil.openAdminChat();
                break;

            case R.id.cvMyCategories:
                startActivity(new Intent(getActivity(), MyCategoriesActivity.class));
                break;

            case R.id.profileViewRL:
                Intent intentProfile = new Intent(getActivity(), ProfileDetailActivity.class);
                // data is forwarded even when it is still null. The manager role is added only
                // after manager details loaded with at least one entry.
                intentProfile.putExtra("EXTRA_MODEL_CLASS", data);
                if(CommonData.isManager() && managerDataList != null && !managerDataList.isEmpty()){
                    intentProfile.putExtra("EXTRA_MODEL_CLASS_MANAGER",managerDataList.get(0).getRoleData());
                }
                activity.startActivityForResult(intentProfile, REQUEST_CODE);
                break;

            case R.id.cvConfiguration:
                // Taps are ignored until the marketplace-details response has set data.
                if (data != null) {
                    Intent intentConfiguration = new Intent(getContext(), ConfigurationActivity.class);
                    intentConfiguration.putExtra("EXTRA_IS_CLOSED", data);
                    activity.startActivityForResult(intentConfiguration, REQUEST_CODE_FOR_CONFIGURATION);
                }
                break;

            case R.id.cvCatalogue:
                startActivity(new Intent(getContext(), CatalogueNewActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * get manager details
     */
    private void apiHitToGetManagerDetail() {
        // The shared builder gets the common parameters, and manager_id is added from the login
        // data.
        CommonParams.Builder builder = ApiUtil.getBuilder(true);
        builder.add("manager_id", CommonData.getLoginResponseData().getManagerId());
        // The resolver is created with the activity and two true flags, so this call differs from
        // the marketplace call, whose second flag comes from the caller.
        RestClient.getApiInterface(getContext()).getManagerDetail(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(getActivity(), true, true) {
            @Override
            public void success(BaseModel baseModel) {
                // The response body is a JSON array of managers, converted into a mutable list. On
                // failure nothing is stored, so the list stays null.
                ManagerData[] managerDatas = baseModel.toResponseModel(ManagerData[].class);
                managerDataList = new ArrayList<>(Arrays.asList(managerDatas));
            }

            @Override
            public void failure(APIError error) {

            }
        });

    }


    /**
     * API hit to get marketplace detail.
     */
    public void apiHitToGetMarketplaceSfDetails(boolean showProgressBar) {
        CommonParams.Builder builder = ApiUtil.getBuilder(true);
        // The showProgressBar flag goes to the resolver. onCreateView passes false, and each
        // success replaces data.
        RestClient.getApiInterface(getContext()).getMarketplaceSfDetails(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(getActivity(), showProgressBar, true) {
            @Override
            public void success(BaseModel baseModel) {
                data = baseModel.toResponseModel(MarketplaceSfData.class);
                Log.d("-----", "" + data);
                // Reloads the header logo from the marketplace response. This runs only on
                // success; on failure the login-data logo remains.
                imageUpload(data.getLogo());
                // Custom fields are saved globally only when present and non-empty. A null or
                // empty list leaves the previously stored fields unchanged.
                if (data.getCustomFields() != null && data.getCustomFields().size() > 0) {
                    CommonData.setCustomFields(data.getCustomFields());
                }
            }

            // Failures are left to the resolver; data keeps its previous value, possibly null.
            @Override
            public void failure(APIError error) {

            }
        });
    }

    /**
     * Loads the given logo into the host's profile image view. pbProfileImage is hidden whether
     * the load succeeds or fails, so the spinner does not stay visible.
     */
    private void imageUpload(String logo) {
        new GlideUtil.GlideUtilBuilder(((HomeActivity) mActivity).ivProfileImage)
                .setLoadItem(logo)
                .setError(R.drawable.ic_image_placeholder)
                .setPlaceholder(R.drawable.ic_image_placeholder)
                .setLoadCompleteListener(new GlideUtil.OnLoadCompleteListener() {
                    @Override
                    public void onLoadCompleted() {
                        ((HomeActivity) mActivity).pbProfileImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed() {
                        ((HomeActivity) mActivity).pbProfileImage.setVisibility(View.GONE);
                    }
                })
                .build();
    }

    private String webViewToBuyDomain() {
        String baseUrl;
        // The admin host is chosen by app mode: LIVE and BETA have their own hosts, and any other
        // mode falls back to the development host. The language code is then the first path
        // segment.
        if (ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.LIVE) {
            baseUrl = "https://admin.merchant-live.example/" + CommonData.getLanguageCode();
        } else if (ServerConfig.getDefaultAppMode() == ServerConfig.AppMode.BETA) {
            baseUrl = "https://admin.merchant-beta.example/" + CommonData.getLanguageCode();
        } else {
            baseUrl = "https://admin.merchant-dev.example/" + CommonData.getLanguageCode();
        }
        // The query string carries the marketplace user id, the session access token and the
        // language again. For language "en" the path ends in
        // "/en/buy-custom-domain/app?…&language=en".
        return baseUrl + "/buy-custom-domain/app?marketplace_user_id=" + CommonData.getMarketplaceUserId() + "&access_token=" + CommonData.getAccessToken() + "&language=" + CommonData.getLanguageCode();
    }

    /***
     * Profile option rows
     ***/
    private LinearLayout cvCatalogue;
    /**
     * Each row below receives its click listener in setOnClickListeners and its visibility in init
     * or setData.
     */
    private LinearLayout cvMyCategories;
    private LinearLayout cvChatWithAdmin;
    private LinearLayout cvBillingPlan;
    private LinearLayout cvConfiguration;
    private LinearLayout cvAnalytics;
    private LinearLayout cvLogout;
    /***
     * LINEAR LAYOUT
     ***/
    private LinearLayout llCheckStore;
    /**
     * Account detail and buy domain start hidden or shown by layout, and init shows them only for
     * user type 2.
     */
    private LinearLayout llAccountDetail;
    private LinearLayout llBuyDomain;
    /***** TextView ********/
    private TextView tvAnalytics;
    private TextView tvConfiguration;
    private TextView tvBillingPlan;
    private TextView tvChatWithAdmin;
    private TextView tvMyCategory;
    private TextView tvCatalogue;
    private TextView tvlogout;
    /**
     * Only its text is set in init; the tap is handled by its parent llCheckStore.
     */
    private TextView tvVisitYourtWebsite;
    private TextView tvAccountDetail;
    /**
     * Its text is set in setData; taps go to the enclosing llBuyDomain row.
     */
    private TextView tvBuyDomain;
}
