/*
 * Wraps the FAQ REST call: getFaq asks ApiInterface for the FAQ list with the app's fixed
 * authorization value and returns that Observable as is, leaving scheduling and subscription to
 * the caller.
 */
package com.seldetor.soorty.helpScreen.ViewModel;

import android.arch.lifecycle.ViewModel;

import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.helpScreen.Model.FaqMain;
import com.seldetor.soorty.utills.AppConstant;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FaqViewModel extends ViewModel {
    private ApiInterface apiInterface;



    @Inject
    public FaqViewModel(ApiInterface apiInterface) {
        this.apiInterface = apiInterface;
    }
    public Observable<FaqMain> getFaq() {
        return apiInterface.getFaqList(AppConstant.AUTHORIZATION);
    }
}
