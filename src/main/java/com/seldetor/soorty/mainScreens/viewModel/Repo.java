/*
 * ViewModel that forwards intro-data requests to an ApiInterface, passing
 * AppConstant.AUTHORIZATION, and returns that call's RxJava Observable of IntroMain unchanged, so
 * subscribing and threading are left to the caller.
 */
package com.seldetor.soorty.mainScreens.viewModel;

import android.arch.lifecycle.ViewModel;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.mainScreens.model.IntroMain;
import com.seldetor.soorty.utills.AppConstant;

import io.reactivex.Observable;

public class Repo extends ViewModel {

    ApiInterface apiInterface;
    public Repo(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }
    public Observable<IntroMain> getIntroData(){
     return   apiInterface.getIntroData(AppConstant.AUTHORIZATION);
    }
}
