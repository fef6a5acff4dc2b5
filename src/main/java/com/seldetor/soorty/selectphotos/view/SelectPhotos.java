package com.seldetor.soorty.selectphotos.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldetor.soorty.R;
import com.seldetor.soorty.databinding.SelectPhotoBinding;
import com.seldetor.soorty.dropboxChooser.Select_Photo_DropBox;

/**
 * Lets the user pick photos from three sources shown as tabs: the device, Google Drive and
 * Dropbox. The tab fragments read the product extras from this activity's intent.
 */
public class SelectPhotos extends AppCompatActivity {

    private static final String[] TITLES = {"Photos", "Google Drive", "Dropbox"};
    /**
     * Request code Select_Photo_DropBox launches the Dropbox chooser with, from this activity.
     */
    private static final int DBX_CHOOSER_REQUEST = 0;
    private SelectPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.actvity_select_photos);
        initView();
    }

    private void initView() {
        binding.viewPager.setAdapter(new SourcesPagerAdapter(getSupportFragmentManager()));
        // All three sources stay alive, so a chooser result always finds its fragment's views.
        binding.viewPager.setOffscreenPageLimit(TITLES.length - 1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The Dropbox chooser is launched from this activity, so its result arrives here and is handed
     * on to the Dropbox fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DBX_CHOOSER_REQUEST) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof Select_Photo_DropBox) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private static class SourcesPagerAdapter extends FragmentPagerAdapter {

        SourcesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new SelectPhoto_Drive();
                case 2:
                    return new Select_Photo_DropBox();
                default:
                    return new SelectPhoto_Photos();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
