/*
 * Base for fragments: it keeps the host activity from onAttach and resolves strings through
 * TextUtil with it.
 */
package com.example.yelomerchantappp.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.yelomerchantappp.Utils.TextUtil;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity is null before attach, so getStrings needs an attached fragment.
        mActivity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
    }

    public String getStrings(int id) {
        return TextUtil.getString(mActivity, id);
    }
}
