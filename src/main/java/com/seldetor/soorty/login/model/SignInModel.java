/*
 * Wraps the sign-in request so that the user's details are persisted as a side effect of the
 * response, before any subscriber of the returned Observable sees it.
 */
package com.seldetor.soorty.login.model;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.LoginData;
import com.seldetor.soorty.models.LoginModel;
import com.seldetor.soorty.utills.AppConstant;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Signs the user in and, on status "true", stores the token, user id, email and name that the
 * later calls read from MyAppPref.
 */
public class SignInModel {

    private final ApiInterface apiInterface;
    private final MyAppPref myAppPref;

    public SignInModel(ApiInterface apiInterface, MyAppPref myAppPref) {
        this.apiInterface = apiInterface;
        this.myAppPref = myAppPref;
    }

    public Observable<LoginModel> signIn(String email, String password) {
        // doOnNext sits upstream of any observeOn the caller adds, so saveUser finishes on the
        // request thread before the emission is handed on; a subscriber that opens the next screen
        // on success therefore finds the stored values already in place.
        return apiInterface.signIn(AppConstant.AUTHORIZATION, email, password)
                .doOnNext(new Consumer<LoginModel>() {
                    @Override
                    public void accept(LoginModel loginModel) {
                        // The constant comes first so a null status is simply unequal; a "true"
                        // status with no data object saves nothing but still reaches the
                        // subscriber unchanged.
                        if ("true".equals(loginModel.getStatus()) && loginModel.getData() != null) {
                            saveUser(loginModel.getData());
                        }
                    }
                });
    }

    /**
     * Each value is handed to MyAppPref exactly as it came in the response, including a null for a
     * key the server left out.
     */
    void saveUser(LoginData data) {
        myAppPref.setAccessToken(data.getAccessToken());
        myAppPref.setUserId(data.getUserId());
        myAppPref.setEmail(data.getEmail());
        myAppPref.setUserName(data.getName());
    }
}
