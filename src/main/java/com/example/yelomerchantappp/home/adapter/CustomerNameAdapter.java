/*
 * Binds a list of names to RecyclerView rows. Each row is a platform simple_list_item_1 whose
 * text1 view shows the name at that position.
 */
package com.example.yelomerchantappp.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The customer names of CustomerNameDialog, one row each.
 */
public class CustomerNameAdapter extends RecyclerView.Adapter<CustomerNameAdapter.ViewHolder> {

    private final List<String> customerNames;

    public CustomerNameAdapter(List<String> customerNames) {
        // The list is held, not copied, so changes to it show only after the owner notifies the
        // adapter.
        this.customerNames = customerNames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(customerNames.get(position));
    }

    @Override
    public int getItemCount() {
        return customerNames.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1.
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
