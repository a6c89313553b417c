/*
 * Exercises the profile tab of HomeActivity: which rows show for each kind of user, which screen
 * or web page each row opens, how the store details load, and how logout asks for confirmation.
 * open() signs in a copy of a backend user with chosen fields changed, builds a fresh
 * HomeActivity, switches the bottom bar to the profile tab and keeps the ProfileFragmentNew it
 * finds in page. The helpers start, opens and web each click a view and then pop the next started
 * intent from Robolectric's queue, so every click that starts a screen needs one such check, in
 * order.
 */
package com.example.yelomerchantappp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.billingPlan.activity.BillingPlanActivity;
import com.example.yelomerchantappp.catalogue.activity.CatalogueNewActivity;
import com.example.yelomerchantappp.categories.activity.MyCategoriesActivity;
import com.example.yelomerchantappp.configuration.activity.ConfigurationActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.example.yelomerchantappp.home.fragment.ProfileFragmentNew;
import com.example.yelomerchantappp.notification.activity.NotificationActivity;
import com.example.yelomerchantappp.profile.activity.ProfileDetailActivity;
import com.example.yelomerchantappp.profile.activity.marketplaceSfDetail.MarketplaceSfData;
import com.example.yelomerchantappp.webview.WebviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import chatsdk.ChatSdk;

public class ProfileFragmentNewTest extends BackendTestCase {

    /**
     * Both fields are replaced on every open() call, and row() reads from page, so rows always
     * come from the most recently opened activity.
     */
    private HomeActivity home;
    private ProfileFragmentNew page;

    /**
     * changes is read as key, value pairs: open(0, "user_type", 3) sets user_type to 3 on user 0,
     * and an odd count throws ArrayIndexOutOfBoundsException. Each value goes through
     * Gson.toJsonTree, and add replaces any property of the same name.
     */
    private void open(int user, Object... changes) {
        JsonObject u = backend.user(user);
        for (int i = 0; i < changes.length; i += 2)
            u.add((String) changes[i], new Gson().toJsonTree(changes[i + 1]));
        signIn(u);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottonNavigationBar)).setSelectedItemId(R.id.icProfile);
        for (var f : home.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFragmentNew p)
                page = p;
    }

    private View row(int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Gives one digit per row, 1 when shown, in the order of the array: analytics, catalogue,
     * billing plan, check store, buy domain, account detail, configuration, my categories, chat
     * with admin. So "110000101" means only analytics, catalogue, configuration and chat are
     * visible.
     */
    private String rows() {
        String s = "";
        for (int id : new int[]{R.id.tvAnalytics, R.id.cvCatalogue, R.id.cvBillingPlan, R.id.llCheckStore, R.id.llBuyDomain,
                R.id.llAccountDetail, R.id.cvConfiguration, R.id.cvMyCategories, R.id.cvChatWithAdmin})
            s += row(id).isShown() ? 1 : 0;
        return s;
    }

    /**
     * Android's startActivity goes through startActivityForResult with request code -1, so code -1
     * means the row used a plain start; if nothing was started, started is null and the next line
     * throws.
     */
    private Intent start(View view, int code, Class<?> screen) {
        view.performClick();
        var started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /**
     * Beyond start, launches the target screen with that same intent, checks its title and back
     * button, and checks that back finishes it.
     */
    private Intent opens(View view, int code, Class<? extends Activity> screen, String title) {
        Intent intent = start(view, code, screen);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(shows(a.getWindow().getDecorView(), title));
        assertTrue(a.findViewById(R.id.ivBack).isShown());
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
        return intent;
    }

    private Intent web(View view, int code, String header, String url) {
        Intent intent = start(view, code, WebviewActivity.class);
        assertEquals(header, intent.getStringExtra("HEADER_WEBVIEW"));
        assertEquals(url, intent.getStringExtra("URL_WEBVIEW"));
        return intent;
    }

    /**
     * The logo loads asynchronously, so the check waits for the progress bar to go; it then tests
     * whether the image was created from the placeholder resource.
     */
    private void logo(boolean placeholder) {
        waitFor(() -> home.pbProfileImage.getVisibility() == View.GONE);
        assertEquals(placeholder, shadowOf(home.ivProfileImage.getDrawable()).getCreatedFromResId() == R.drawable.ic_image_placeholder);
    }

    @Test
    public void headerShowsUserAndLogo() {
        open(0);
        assertTrue(shows(home.tvProfileName, "Asha Rao"));
        assertTrue(shows(home.tvProfileEmail, "asha.rao@example.com"));
        logo(false);
        // the signed-in logo's URL (404)
        backend.state().getAsJsonObject("marketplace").addProperty("logo", "http://localhost:8089/logo-missing.png");
        open(1);
        assertTrue(shows(home.tvProfileName, "Ravi Kumar"));
        // A user with no email gets an underlined prompt in its place.
        assertTrue(shows(home.tvProfileEmail, "Connect your email"));
        assertTrue(home.tvProfileEmail.getPaint().isUnderlineText());
        logo(true);
    }

    @Test
    public void rowsFollowUserTypeAndPermission() {
        open(0);
        assertEquals("111111100", rows());
        open(1);
        assertEquals("000000000", rows());
        // Copies user 0's permissions onto user 1, which makes only the analytics row appear.
        open(1, "permissions", backend.user(0).get("permissions"));
        assertEquals("100000000", rows());
        open(0, "user_type", 3);
        assertEquals("110000101", rows());
        row(R.id.cvChatWithAdmin).performClick();
        // ChatSdk keeps the last conversation it was asked to open, so this shows that the chat
        // row asked for the admin conversation.
        assertEquals("admin", ChatSdk.getOpenConversation());
        // Turning chat off and freelance onboarding on hides catalogue and chat and shows my
        // categories: "110000101" becomes "100000110".
        open(0, "user_type", 3, "is_hippo_enabled", 0, "is_freelance_onboarding", 1);
        assertEquals("100000110", rows());
        opens(row(R.id.cvMyCategories), -1, MyCategoriesActivity.class, "My categories");
    }

    @Test
    public void merchantRowsOpenTheirScreens() {
        synchronized (backend) { // holds the stand-in's answers back
            open(0);
            // While the backend's monitor is held, the store details have not arrived, so this
            // click starts nothing yet.
            row(R.id.cvConfiguration).performClick();
            assertNull(shadowOf(home).getNextStartedActivityForResult());
        }
        // Waiting for the logo makes sure the details have loaded before the row is tried again.
        logo(false);
        // Configuration now opens with code 100 and receives the store data as a MarketplaceSfData
        // under EXTRA_IS_CLOSED; its logo is kept for the profile check below.
        String logo = ((MarketplaceSfData) start(row(R.id.cvConfiguration), 100, ConfigurationActivity.class)
                .getSerializableExtra("EXTRA_IS_CLOSED")).getLogo();
        start(row(R.id.llAccountDetail), -1, AccountDetailActivity.class);
        opens(row(R.id.cvBillingPlan), -1, BillingPlanActivity.class, "Billing");
        opens(row(R.id.cvCatalogue), -1, CatalogueNewActivity.class, "Catalogue");
        row(R.id.llCheckStore).performClick();
        // toUri(0) leaves out only ACTION_VIEW
        assertEquals("https://asha-store.shop.example/en/?access_token_web=web-token-101&vendor_id_web=7001",
                shadowOf(home).getNextStartedActivity().toUri(0));
        web(row(R.id.cvAnalytics), -1, "Analytics",
                "https://dev7.merchant-portal.example/en/analytics/app?access_token=merchant-token-101");
        // Buy domain is the only web row here started with a result code, 101, and it carries its
        // own action.
        assertEquals("ACTION_BUY_DOMAIN", web(row(R.id.llBuyDomain), 101, "Buy domain", "https://admin.merchant-dev.example/en/"
                + "buy-custom-domain/app?marketplace_user_id=101&access_token=merchant-token-101&language=en").getAction());
        Intent profile = opens(home.profileViewRL, 123, ProfileDetailActivity.class, "Profile");
        // The profile screen must receive the same store data, compared through the logo.
        assertEquals(logo, ((MarketplaceSfData) profile.getSerializableExtra("EXTRA_MODEL_CLASS")).getLogo());
        opens(home.findViewById(R.id.ivNotification), -1, NotificationActivity.class, "Notifications");
    }

    @Test
    public void detailsLoadOnEveryViewCreation() {
        var store = backend.state().getAsJsonObject("marketplace");
        // Emptying custom_fields before the first load leaves the app with no stored custom
        // fields, so getCustomeField stays null; the removed array is kept so it can be restored.
        var fields = store.remove("custom_fields");
        store.add("custom_fields", new JsonArray());
        open(1);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        logo(false);
        assertNull(CommonData.getCustomeField());
        assertEquals("{\"role_id\":3,\"role_name\":\"Store manager\"}", new Gson().toJson(
                start(home.profileViewRL, 123, ProfileDetailActivity.class).getSerializableExtra("EXTRA_MODEL_CLASS_MANAGER")));
        store.add("custom_fields", fields);
        // Detaching and attaching with commitNow destroys and recreates the fragment's view at
        // once, and the new view loads the details again, now with the restored custom fields.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        waitFor(() -> CommonData.getCustomeField() != null);
        // Serialising the stored fields with Gson must give exactly the JSON the backend holds.
        assertEquals(fields.toString(), new Gson().toJson(CommonData.getCustomeField()));
    }

    @Test
    public void logoutAsksFirst() {
        open(0);
        row(R.id.cvLogout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Are you sure you want to log out?"));
        // Cancelling keeps the activity open and the access token in place.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("merchant-token-101", CommonData.getAccessToken());
        row(R.id.cvLogout).performClick();
        // Confirming finishes the home activity and clears the stored login data.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        assertNull(CommonData.getLoginResponseData());
    }
}
