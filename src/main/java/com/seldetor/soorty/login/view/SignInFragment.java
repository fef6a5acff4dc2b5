/*
 * Runs the sign-in form: a tap validates the two fields, checks connectivity, then subscribes to
 * SignInModel with the request on an IO thread and results delivered on the main thread. A
 * progress dialog is shown on subscription and hidden on each terminal path. A status of "true"
 * replaces the login screen with MainActivity; any other status shows the server's message in a
 * dialog whose callbacks come back to this fragment. The binding and progress dialog are created
 * in onCreateView and must exist before any click arrives.
 */
package com.seldetor.soorty.login.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.MainActivity;
import com.seldetor.soorty.databinding.SigninFragmentBinding;
import com.seldetor.soorty.login.model.SignInModel;
import com.seldetor.soorty.models.LoginModel;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import java.net.ConnectException;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Email and password sign-in. On success SignInModel has stored the user, and MainActivity opens.
 */
public class SignInFragment extends Fragment implements View.OnClickListener, CustomDialog.AlertDialogCallback {

    // Written by SignInFragment_MembersInjector, so it must stay non-private.
    @Inject
    SignInModel signInModel;

    SigninFragmentBinding binding;
    private CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.signin_fragment, container, false);
        // Nothing injects the fragment, so the model is built here when missing.
        if (signInModel == null) {
            signInModel = new SignInModel(ApiClient.getClient().create(ApiInterface.class), new MyAppPref(getContext()));
        }
        // One dialog per view, created here so onClick and every observer callback can show or
        // dismiss the same instance.
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        binding.btnSignIn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so a field holding only spaces counts as empty and surrounding
        // whitespace is never sent.
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), "Please enter email and password", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked only after the fields pass, so an offline user with an empty field sees the
        // toast rather than the connectivity dialog.
        if (!CheckNetwork.isInternetAvailable(getContext())) {
            CustomDialog.setDialog(getContext(), this, getString(R.string.internet_message), getString(R.string.ok));
            return;
        }
        signIn(email, password);
    }

    private void signIn(String email, String password) {
        // The request and the saving done inside SignInModel run on Schedulers.io(); observeOn
        // moves the callbacks to the main thread, where the dialogs and navigation must run.
        signInModel.signIn(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread, here the main thread of the
                        // click, before the request is scheduled, so the dialog appears at once.
                        customProgressDialog.show();
                    }

                    @Override
                    public void onNext(LoginModel loginModel) {
                        hideProgress();
                        // Only the exact string "true" counts as success; null or any other value
                        // falls through to the message dialog.
                        if ("true".equals(loginModel.getStatus())) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            // Finishing the hosting Login activity means back from MainActivity
                            // does not return to this form.
                            getActivity().finish();
                        } else {
                            // Inside the anonymous Observer, plain this would be the observer, so
                            // the fragment is named explicitly as the dialog callback.
                            CustomDialog.setDialog(getContext(), SignInFragment.this, loginModel.getMessage(), getString(R.string.ok));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // HTTP errors are only logged with their status code and a refused
                        // connection shows a toast; any other error just hides the progress
                        // dialog.
                        if (e instanceof HttpException) {
                            Log.e("sign in", "exception " + ((HttpException) e).code());
                        } else if (e instanceof ConnectException) {
                            Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void hideProgress() {
        // A successful request calls onNext and then onComplete, so this runs twice; the isShowing
        // check makes the second call do nothing.
        if (customProgressDialog.isShowing()) {
            customProgressDialog.dismiss();
        }
    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }
}
