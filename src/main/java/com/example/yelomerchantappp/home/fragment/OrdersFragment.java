/*
 * Shows the merchant's orders as text rows in a ListView. onCreateView wires an empty ArrayAdapter
 * and loads at once. refreshData can be called again, with or without a bundle of filter extras,
 * to fetch the orders and replace the rows.
 */
package com.example.yelomerchantappp.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.ApiUtil;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.base.fragment.BaseFragment;
import com.example.yelomerchantappp.home.model.orderData.OrderData;
import com.example.yelomerchantappp.model.BaseModel;
import com.example.yelomerchantappp.retrofit2.APIError;
import com.example.yelomerchantappp.retrofit2.CommonParams;
import com.example.yelomerchantappp.retrofit2.ResponseResolver;
import com.example.yelomerchantappp.retrofit2.RestClient;

import java.util.ArrayList;

/**
 * The Orders page: the merchant's orders, one row each.
 */
public class OrdersFragment extends BaseFragment {

    private ArrayAdapter<String> ordersAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        ListView lvOrders = view.findViewById(R.id.lvOrders);
        // Starts with an empty mutable list, because the adapter's add and clear need a list that
        // can change.
        ordersAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvOrders.setAdapter(ordersAdapter);
        refreshData();
        return view;
    }

    public void refreshData() {
        refreshData(null);
    }

    /**
     * Loads the orders again, with the bundle's extras (a filter's choice) as request parameters.
     */
    public void refreshData(Bundle bundle) {
        CommonParams.Builder builder = ApiUtil.getBuilder(true);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                builder.add(key, bundle.get(key));
            }
        }
        // The response arrives later and writes to ordersAdapter, so refreshData needs
        // onCreateView to have run.
        RestClient.getApiInterface(mActivity).getOrders(builder.build().getMap()).enqueue(new ResponseResolver<BaseModel>(mActivity, false, true) {
            @Override
            public void success(BaseModel baseModel) {
                // Cleared on each success so that a reload replaces the rows rather than appending
                // to them.
                ordersAdapter.clear();
                for (OrderData order : baseModel.toResponseModel(OrderData[].class)) {
                    // A row reads like "#101  Customer  Pending  $25.00". An amount that isn't
                    // numeric throws from getDoubleValue.
                    ordersAdapter.add("#" + order.getJobId() + "  " + order.getCustomerName() + "  " + order.getStatus()
                            + "  " + TextUtil.getCurrencySymbol() + TextUtil.getDoubleValue(order.getAmount()));
                }
            }

            // On failure the rows stay as they were.
            @Override
            public void failure(APIError error) {

            }
        });
    }
}
