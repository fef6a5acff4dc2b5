/*
 * Stores the ApiInterface and MyAppPref passed to its constructor in private fields; it has no
 * other members.
 */
package com.seldetor.soorty.profile.model;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;

public class ProfileModel {
    private ApiInterface apiInterface;
    private MyAppPref myAppPref;

    public ProfileModel(ApiInterface apiInterface, MyAppPref myAppPref) {
        this.apiInterface = apiInterface;
        this.myAppPref = myAppPref;
    }
}
