/*
 * Inflates the profile layout, fills in the name and email from MyAppPref, and sends each of five
 * row clicks through a single onClick switch on the view id. Orders and settings open as separate
 * activities. Help and contact us replace the host activity's R.id.content container and add a
 * back-stack entry. Terms opens a web view activity on a URL built from ApiClient's base URL.
 */
package com.seldetor.soorty.profile.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MyOrdersActivity;
import com.seldetor.soorty.activities.SettingsActivity;
import com.seldetor.soorty.databinding.UserProfileBinding;
import com.seldetor.soorty.fragments.ContactUs;
import com.seldetor.soorty.fragments.WebViewActivityInfo;
import com.seldetor.soorty.helpScreen.View.Help_profile;

/**
 * The signed-in user's name and email, and the way into orders, settings, help, contact us and
 * terms.
 */
public class Profile_Fragment extends Fragment implements View.OnClickListener {

    UserProfileBinding binding;
    private MyAppPref myAppPref;

    public Profile_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.user_profile_fragment, container, false);
        myAppPref = new MyAppPref(getContext());
        // The values are read once each time the view is created, so changes made elsewhere appear
        // only after the view is recreated.
        binding.tvUserName.setText(myAppPref.getUserName());
        binding.tvUserEmail.setText(myAppPref.getEmail());
        binding.tvMyOrders.setOnClickListener(this);
        binding.tvSettings.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
        binding.tvContactUs.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the five registered rows fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_my_orders:
                startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                break;
            case R.id.tv_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.tv_help:
                openFragment(new Help_profile());
                break;
            case R.id.tv_contact_us:
                openFragment(new ContactUs());
                break;
            case R.id.tv_terms:
                Intent intent = new Intent(getActivity(), WebViewActivityInfo.class);
                // The path is appended as-is with no separator added, so the resulting URL depends
                // on how getBaseUrl ends.
                intent.putExtra("url", ApiClient.getBaseUrl() + "terms");
                intent.putExtra("title", "Terms & Conditions");
                startActivity(intent);
                break;
        }
    }

    // Help_profile and ContactUs pop "fragment_back" on their back button.
    private void openFragment(Fragment fragment) {
        // Replacing instead of adding removes this fragment's view from R.id.content; the
        // back-stack entry lets Back bring it back.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment).addToBackStack("fragment_back").commit();
    }
}
