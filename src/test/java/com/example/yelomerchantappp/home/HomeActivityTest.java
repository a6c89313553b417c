/*
 * Exercises HomeActivity against the local backend. Each test builds the screen for whoever is
 * signed in, optionally with an intent, then reads the bottom bar, the header, the view pager and
 * any started activities. Signing in before start decides the tabs. onActivityResult is driven
 * through the shadow with the request codes the screen handles: 100, 101, 200, 7000 and 7001.
 */
package com.example.yelomerchantappp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.accountDetail.activity.AccountDetailActivity;
import com.example.yelomerchantappp.database.CommonData;
import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.example.yelomerchantappp.notification.activity.NotificationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import chatsdk.ChatSdk;

public class HomeActivityTest extends BackendTestCase {

    private HomeActivity start(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Joins the tab titles with single spaces, giving for example "Home Orders Profile".
     */
    private static String tabs(HomeActivity activity) {
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottonNavigationBar)).getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++)
            titles.append(menu.getItem(i).getTitle()).append(' ');
        return titles.toString().trim();
    }

    private static String header(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvHeader)).getText().toString();
    }

    /**
     * User 0 gets three tabs and both header icons, and is set as Crashlytics user 101. User 1 has
     * no Home tab, so the first page is Orders. A freelancer with user_type 3 gets Projects and
     * Contracts, and with is_hippo_enabled 0 no chat icon.
     */
    @Test
    public void tabsAndHeaderFollowTheUserType() {
        HomeActivity activity = start(null);
        assertEquals("Home Orders Profile", tabs(activity));
        assertEquals("Home", header(activity));
        assertTrue(activity.findViewById(R.id.ivNotification).isShown());
        assertTrue(activity.findViewById(R.id.ivChat).isShown());
        assertEquals("101", FirebaseCrashlytics.getInstance().getUserId());

        signIn(backend.user(1));
        activity = start(null);
        assertEquals("Orders Profile", tabs(activity));
        assertEquals("Orders", header(activity));

        JsonObject freelancer = backend.user(0);
        freelancer.addProperty("is_freelance_onboarding", 1);
        freelancer.addProperty("user_type", 3);
        freelancer.addProperty("is_hippo_enabled", 0);
        signIn(freelancer);
        activity = start(null);
        assertEquals("Home Projects Contracts Profile", tabs(activity));
        assertFalse(activity.findViewById(R.id.ivChat).isShown());
        ((BottomNavigationView) activity.findViewById(R.id.bottonNavigationBar)).setSelectedItemId(R.id.icProjects);
        // The tab switch posts work to the main looper, and idling runs it before the header is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Projects", header(activity));
        assertTrue(BackendTestCase.shows(activity.findViewById(R.id.pagerHome), "Projects"));
    }

    /**
     * A string saved with saveLanguageStrings replaces the resource of the same name, here
     * text_home, in what the screen shows.
     */
    @Test
    public void serverLanguageStringsReplaceTheResources() {
        CommonData.saveLanguageStrings(Collections.singletonMap("text_home", "Inicio"));
        assertEquals("Inicio", header(start(null)));
    }

    /**
     * Selecting a tab moves the pager at once: Orders is page 1 and Profile page 2, where the
     * profile bar replaces the action bar. The notification icon starts NotificationActivity, and
     * the chat icon opens the conversation named "Chat".
     */
    @Test
    public void bottomBarAndHeaderIconsNavigate() {
        HomeActivity activity = start(null);
        BottomNavigationView bar = activity.findViewById(R.id.bottonNavigationBar);
        ViewPager pager = activity.findViewById(R.id.pagerHome);
        bar.setSelectedItemId(R.id.icOrders);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Orders", header(activity));
        bar.setSelectedItemId(R.id.icProfile);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.profileViewRL).isShown());
        assertFalse(activity.findViewById(R.id.actionBarViewRL).isShown());

        bar.setSelectedItemId(R.id.icHome);
        activity.findViewById(R.id.ivNotification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ivChat).performClick();
        assertEquals("Chat", ChatSdk.getOpenConversation());
    }

    /**
     * The first press only shows the prompt. After 2.1 s that press has expired, so the second
     * press again only prompts, and the third, within two seconds of it, finishes the screen.
     */
    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        HomeActivity activity = start(null);
        activity.onBackPressed();
        assertTrue(shows(activity.getWindow().getDecorView(), "Press back again to exit"));
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The message from a JSON push is shown, while a push that is not JSON must leave the screen
     * open.
     */
    @Test
    public void pushMessageIsShownAndMalformedPushIgnored() {
        HomeActivity activity = start(new Intent().putExtra("EXTRA_PUSH_DATA", "{\"message\":\"New order #1008\"}"));
        assertTrue(shows(activity.getWindow().getDecorView(), "New order #1008"));
        assertFalse(start(new Intent().putExtra("EXTRA_PUSH_DATA", "not json")).isFinishing());
    }

    /**
     * Request 101 is the domain purchase, and RESULT_OK shows the success text. A cancel with null
     * data starts nothing. A cancel with data opens AccountDetailActivity for result 1001,
     * carrying the add-card prompt.
     */
    @Test
    public void domainPurchaseResults() {
        HomeActivity activity = start(null);
        ShadowActivity shadow = shadowOf(activity);
        shadow.callOnActivityResult(101, Activity.RESULT_OK, new Intent());
        assertTrue(shows(activity.getWindow().getDecorView(), "Domain purchased successfully"));

        shadow.callOnActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadow.getNextStartedActivity());
        shadow.callOnActivityResult(101, Activity.RESULT_CANCELED, new Intent());
        ShadowActivity.IntentForResult addCard = shadow.getNextStartedActivityForResult();
        assertEquals(AccountDetailActivity.class.getName(), addCard.intent.getComponent().getClassName());
        assertEquals(1001, addCard.requestCode);
        assertEquals("Please add a card to proceed", addCard.intent.getStringExtra("EXTRA_ADD_CARD_MESSAGE"));
    }

    /**
     * Request 200 with RESULT_OK finishes the screen and starts a new HomeActivity. Built from
     * that intent, the new screen opens on page 2 and shows the success text.
     */
    @Test
    public void profileUpdateRestartsOnTheProfileTabWithTheMessage() {
        HomeActivity activity = start(null);
        shadowOf(activity).callOnActivityResult(200, Activity.RESULT_OK, new Intent());
        assertTrue(activity.isFinishing());
        HomeActivity restarted = start(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, ((ViewPager) restarted.findViewById(R.id.pagerHome)).getCurrentItem());
        assertEquals("Profile", header(restarted));
        assertTrue(shows(restarted.getWindow().getDecorView(), "Profile updated successfully"));
    }

    /**
     * The Orders tab lists the backend's 7 orders, each row being id, name, status and amount
     * separated by two spaces. Code 7001 with status pending narrows the list to 2 rows. Code 7000
     * with the updated-status flag reloads the list, so removing one order first gives 6. Code 100
     * on the profile tab refetches the store details.
     */
    @Test
    public void resultsReloadTheShownPage() {
        HomeActivity activity = start(null);
        BottomNavigationView bar = activity.findViewById(R.id.bottonNavigationBar);
        bar.setSelectedItemId(R.id.icOrders);
        ListView orders = activity.findViewById(R.id.lvOrders);
        waitFor(() -> orders.getCount() == 7);
        assertEquals("#1001  Kiran Patel  pending  $25.50", orders.getItemAtPosition(0));

        shadowOf(activity).callOnActivityResult(7001, Activity.RESULT_OK, new Intent().putExtra("status", "pending"));
        waitFor(() -> orders.getCount() == 2);
        // Removing an order from the backend state makes the next reload show one fewer: 7 becomes
        // 6.
        backend.state().getAsJsonArray("orders").remove(0);
        shadowOf(activity).callOnActivityResult(7000, Activity.RESULT_OK, new Intent());
        shadowOf(activity).callOnActivityResult(7000, Activity.RESULT_OK, new Intent().putExtra(HomeActivity.EXTRA_IS_UPDATED_ORDER_STATUS, true));
        waitFor(() -> orders.getCount() == 6);

        bar.setSelectedItemId(R.id.icProfile);
        JsonArray fields = new Gson().fromJson("[{\"label\":\"PAN\",\"value\":\"ABCDE1234F\"}]", JsonArray.class);
        backend.state().getAsJsonObject("marketplace").add("custom_fields", fields);
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("IS_CLOSED", true));
        // The fields are compared as JSON trees, so the check passes once CommonData holds the
        // same label and value.
        waitFor(() -> new Gson().toJsonTree(CommonData.getCustomeField()).equals(fields));
        // A result with null data must be handled without throwing.
        shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK, null);
    }
}
