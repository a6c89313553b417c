/*
 * Shows the Projects page: a single text view holding the merchant's own term for projects, taken
 * from the terminology cached in TextUtil.
 */
package com.example.yelomerchantappp.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.yelomerchantappp.R;
import com.example.yelomerchantappp.Utils.TextUtil;
import com.example.yelomerchantappp.base.fragment.BaseFragment;

/**
 * The Projects page of freelance onboarding.
 */
public class ProjectsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The terminology comes from the stored login, so this page needs a signed-in session that
        // carries terminology data.
        View view = inflater.inflate(R.layout.fragment_projects, container, false);
        ((TextView) view.findViewById(R.id.tvProjects)).setText(TextUtil.getTerminology().getPROJECTS());
        return view;
    }
}
