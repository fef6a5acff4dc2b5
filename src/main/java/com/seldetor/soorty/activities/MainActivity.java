/*
 * Hosts the app's main screen, a bottom navigation bar whose tabs swap fragments in the
 * R.id.content container, while the cart tab opens a separate activity with a slide animation.
 * Opening the notifications tab while an unread count is positive calls the seen-notification API,
 * which clears that count and its badge on success. Other code can put badges on the cart and
 * notifications items through the public badge methods. Back press returns to the home fragment
 * from any other fragment, and from home it leaves the screen.
 */
package com.seldetor.soorty.activities;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.seldetor.soorty.HomeScreen.view.Home_Fragment;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.fragments.AllCategoriesFragment;
import com.seldetor.soorty.fragments.BaseNotificationFragment;
import com.seldetor.soorty.fragments.Notification_Fragments;
import com.seldetor.soorty.models.SeenNotification;
import com.seldetor.soorty.profile.view.Profile_Fragment;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, CustomDialog.AlertDialogCallback {


    /**
     * Found in onCreate only after the first home fragment is loaded, so the badge methods check
     * it for null.
     */
    private BottomNavigationView navigation;
    private String nameFragment;
    Fragment fragment;
    private int count = 1;
    boolean isPresend;
    BottomNavigationItemView bottomNavigationItemView;
    private ApiClient apiClient;
    private CustomProgressDialog customProgressDialog;
    private CustomDialog customDialog;
    private MyAppPref myAppPref;

    /**
     * Returning true lets the bar mark the tapped item as checked; every case except the cart
     * returns the result of loadFragment.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            isPresend=false;
            switch (item.getItemId()) {


                case R.id.navigation_home:
                    fragment = new Home_Fragment();
                    break;


                case R.id.naviagation_cart:


                    Intent intent=new Intent(MainActivity.this, CartActvity.class);
                    startNewActivity(intent);
                    // The cart opens its own screen, so the tab that shows stays selected.
                    return false;

                case R.id.navigation_notifications:
                    fragment = new BaseNotificationFragment();
                    nameFragment = "";


                    // The count is positive only after showBadgeNotification got a value above
                    // zero, e.g. showBadgeNotification(3) then a tap calls the API; once that
                    // succeeds the count is 0, so a later tap makes no call.
                    if (notificationValue != null && notificationValue > 0) {
                        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                            callseenNotificationApi();
                        } else {
                            // Offline, only a dialog is shown; the break below still loads the
                            // notification fragment.
                            customDialog.setDialog(MainActivity.this, MainActivity.this, getString(R.string.internet_message),
                                    getString(R.string.ok));

                        }
                    }


                    break;



                case R.id.navigation_categories:

                    fragment = new AllCategoriesFragment();
                    nameFragment = "AllCategories";
                    break;


                case R.id.navigation_profile:
                    fragment = new Profile_Fragment();
                    nameFragment = "Profile_Fragment";
                    break;


            }

            // The fragment field keeps its last value, so loadFragment returns true, and the item
            // is checked, whenever a fragment has been set.
            return loadFragment(fragment, nameFragment);
        }
    };

    /**
     * Shows the progress dialog, runs the request on the io scheduler and handles the result on
     * the main thread; the dialog is closed in onError or onComplete.
     */
    private void callseenNotificationApi() {
        customProgressDialog.show();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.seenNotification(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeenNotification>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SeenNotification seenNotification) {

                        // Status arrives as text and is compared with "true" ignoring case.
                        if (seenNotification.getStatus().equalsIgnoreCase("true")) {

                            // Resetting the count before removing the badge keeps a later tap on
                            // the tab from calling the API again.
                            notificationValue = 0;
                            removeBadge();


                        } else {
                            // The progress dialog is closed afterwards by onComplete.
                            customDialog.setDialog(MainActivity.this, MainActivity.this, seenNotification.getMessage(),
                                    getString(R.string.ok));
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The count and badge are left as they were, so the next tap on the tab
                        // tries again.
                        customProgressDialog.cancel();
                    }

                    @Override
                    public void onComplete() {
                        customProgressDialog.cancel();
                    }
                });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The dialogs and preferences are created before any tab can be tapped, because the
        // listener and the API callbacks use them.
        customProgressDialog = new CustomProgressDialog(this, R.drawable.progress_s);
        customDialog = new CustomDialog();
        myAppPref = new MyAppPref(this);


        nameFragment = "Home_Fragment";
        loadFragment(new Home_Fragment(), nameFragment);
        customProgressDialog.setCancelable(true);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * Each call inflates a fresh badge view and puts it on the cart item in place of an earlier one.
     */
    public void showBadge(String carttSize) {
        // Does nothing when navigation has not been found yet.
        BottomNavigationItemView itemView = null;
        View badgetextview = null;
        if (navigation != null) {
            itemView = navigation.findViewById(R.id.naviagation_cart);
            if (itemView.getChildCount() == 3) itemView.removeViewAt(2); // replace an earlier badge
            badgetextview = LayoutInflater.from(this).inflate(R.layout.layout_news_badge, navigation, false);
            TextView bageTextView = badgetextview.findViewById(R.id.badge_text_view);
            bageTextView.setText(carttSize);
            itemView.addView(badgetextview);
        }
    }


    private Integer notificationValue = 0;

    public void showBadgeNotification(int notificationLength) {
        // Stored even when navigation is null, so the notifications tab can still trigger the API
        // call.
        this.notificationValue = notificationLength;
        BottomNavigationItemView itemView = null;
        View badgetextview = null;
        if (navigation != null) {
            itemView = navigation.findViewById(R.id.navigation_notifications);
            if (itemView.getChildCount() == 3) itemView.removeViewAt(2); // replace an earlier badge
            badgetextview = LayoutInflater.from(this).inflate(R.layout.layout_news_badge, navigation, false);
            TextView bageTextView = badgetextview.findViewById(R.id.badge_text_view);
            // The int is turned into text by concatenation; showBadgeNotification(0) shows "0" and
            // stores 0, so the tab then makes no API call.
            bageTextView.setText(notificationLength + "");
            itemView.addView(badgetextview);
        }
    }

    /**
     * Removes only the notifications badge, taken as the third child at index 2; the cart badge
     * stays.
     */
    public void removeBadge() {
        if (navigation != null) {
            bottomNavigationItemView = navigation.findViewById(R.id.navigation_notifications);
        }

        if (bottomNavigationItemView.getChildCount() == 3)
            bottomNavigationItemView.removeViewAt(2);


    }


    /**
     * Loads the given fragment unless the container already shows one of the same class; if the
     * current fragment is none of the four checked types, nothing is loaded. The name passed is
     * the field nameFragment.
     */
    void getCurrentFragment(Fragment fragment) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment instanceof Home_Fragment) {
            if (fragment instanceof Home_Fragment) {
                // same fragment is already shown, don't load it again
            } else
                loadFragment(fragment, nameFragment);

        } else if (currentFragment instanceof AllCategoriesFragment) {
            if (fragment instanceof AllCategoriesFragment) {
            } else
                loadFragment(fragment, nameFragment);

        } else if (currentFragment instanceof Notification_Fragments) {
            if (fragment instanceof Notification_Fragments) {
            } else
                loadFragment(fragment, nameFragment);

        } else if (currentFragment instanceof Profile_Fragment) {

            if (fragment instanceof Profile_Fragment) {
            } else
                loadFragment(fragment, nameFragment);

        }
    }


    /**
     * Replace without a back stack entry, so the back key is handled by onBackPressed rather than
     * by popping transactions; the name argument plays no part in the transaction. A null fragment
     * loads nothing and returns false.
     */
    private boolean loadFragment(Fragment fragment, String name) {
        // load fragment
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();

            return true;
        }


        return false;
    }


    public void startNewActivity(Intent intent) {
        // Slides the new screen in from the right while this one slides out to the left.
        startActivity(intent, ActivityOptions.makeCustomAnimation(MainActivity.this, R.anim.right_in_transition, R.anim.left_out_transition).toBundle());

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // on the home fragment leave the app, otherwise go back to the home fragment
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (currentFragment instanceof Home_Fragment) {
            super.onBackPressed();
            // With a stored, non-empty email every activity in the task is finished too.
            if (myAppPref.getEmail() != null && !myAppPref.getEmail().isEmpty()) {
                finishAffinity();
            }

        } else {

            // A new home fragment replaces the current one without a back stack entry.
            Home_Fragment homeFragment = new Home_Fragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content, homeFragment).commit();
            if (navigation != null) {
                // Checks the first menu item so the bar shows the home tab again.
                navigation.getMenu().getItem(0).setChecked(true);
            }

        }
    }


    /**
     * Looks the fragment up by tag; loadFragment adds fragments without a tag.
     */
    public boolean getFragment(String fragment_name) {

        if (getSupportFragmentManager().findFragmentByTag(fragment_name) != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void alertCancelDialog() {

    }

    @Override
    public void alertDialogCallback() {

    }


    /**
     * Tests only the class of the argument, true for any Home_Fragment instance, whatever the
     * container shows.
     */
    public boolean isCurrentFragment(Fragment fragment) {
        if (fragment instanceof Home_Fragment) {
            return true;
        }
        return false;

    }
}
