/*
 * Checks that the dialog made by CustomerNameDialog.getInstance opens as the latest dialog, with
 * its search field and customer list visible. NotificationActivity only serves as a plain host
 * activity, though BackendTestCase still starts the backend and signs in first.
 */
package com.example.yelomerchantappp.home;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yelomerchantappp.BackendTestCase;
import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.home.Dialog.CustomerNameDialog;
import com.example.yelomerchantappp.notification.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CustomerNameDialogTest extends BackendTestCase {

    @Test
    public void opensWithTheSearchFieldAndTheList() {
        CustomerNameDialog.getInstance(Robolectric.buildActivity(NotificationActivity.class).setup().get()).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText search = dialog.findViewById(R.id.etSearch);
        RecyclerView list = dialog.findViewById(R.id.rvCustomerName);
        // isShown holds only when the view and all of its parents are visible, so this also proves
        // the dialog's layout is on screen.
        assertTrue(dialog instanceof CustomerNameDialog && dialog.isShowing() && search.isShown() && list.isShown());
    }
}
