/*
 * Shows a dialog built from the dialog_customer_name layout, holding a customer-name list and a
 * search field that are looked up once when the dialog is created.
 */
package com.example.yelomerchantappp.home.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.home.adapter.CustomerNameAdapter;

public class CustomerNameDialog extends Dialog {

    private RecyclerView rvCustomerName;
    private CustomerNameAdapter adapter;
    private EditText etSearch;

    public CustomerNameDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns a new dialog on each call; nothing is cached or shared between callers.
     */
    public static Dialog getInstance(Context context) {
        return new CustomerNameDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_name);
        init();
    }

    /**
     * Runs from onCreate after setContentView, because findViewById only finds views once the
     * layout is in place.
     */
    private void init() {
        rvCustomerName = findViewById(R.id.rvCustomerName);
        etSearch = findViewById(R.id.etSearch);

    }
}
