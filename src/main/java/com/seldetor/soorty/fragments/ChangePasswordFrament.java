/*
 * Lets the user change the password for the user id kept in MyAppPref. Each of the three password
 * fields has a Show/Hide label that toggles whether its text is visible. The update button checks
 * the new and retyped values before sending them. The request is an RxJava observable from the
 * Retrofit service: it runs on the io scheduler and reports on the main thread. The progress bar
 * shows on subscribe and hides on error or completion. The saved Disposable is disposed in
 * onDestroyView, and a success dialog's confirm callback pops this screen off the back stack.
 */
package com.seldetor.soorty.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.utills.CustomDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import retrofit2.HttpException;

public class ChangePasswordFrament extends Fragment implements CustomDialog.AlertDialogCallback {

    private TextView tvCurrentPass,tvShowNewPass,tvRetypeNewPass;
    private CustomDialog customDialog;
    private RelativeLayout rlUpdatePassBtn;
    private EditText etCurrentPass, etNewPass, etRetypePass;
    private ProgressBar progressBar;
    private MyAppPref myAppPref;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    /**
     * Text read by the most recent Show click; all three toggles share and overwrite it.
     */
    private String password;
    /**
     * Set in onSubscribe of the latest update request, so only that request is disposed when the
     * view is destroyed.
     */
    private Disposable disposable;

    public ChangePasswordFrament() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_change_password_frament, container, false);
        // Every field and listener is bound here, so this must run before the view is returned and
        // shown.
        initView(view);

        return view;
    }

    void initView(View view)
    {
        tvShowNewPass = (TextView) view.findViewById(R.id.tv_show_new_pass);
        tvRetypeNewPass = (TextView) view.findViewById(R.id.tv_retype_new_pass);
        tvCurrentPass = (TextView) view.findViewById(R.id.tv_current_pass);
        rlUpdatePassBtn = (RelativeLayout) view.findViewById(R.id.rl_update_pass_btn);
        etCurrentPass = (EditText) view.findViewById(R.id.et_current_pass);
        etNewPass = (EditText) view.findViewById(R.id.et_new_pass);
        etRetypePass = (EditText) view.findViewById(R.id.et_retype_pass);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        customDialog=new CustomDialog();
        myAppPref = new MyAppPref(getContext());
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        tvShowNewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle state lives only in the label text: "Show" means the field is masked,
                // and "Hide" means it is visible.
                if (tvShowNewPass.getText().equals("Show")) {

                    password = etNewPass.getText().toString();
                    isPasswordValid(password);
                    boolean isDone = isPasswordValid(password);
                    // Text shorter than 4 characters, empty included, gets a toast from
                    // isPasswordValid and stays masked.
                    if (isDone) {
                        // The visible-password variation reveals the characters, and the label
                        // flip sends the next click to the Hide branch.
                        etNewPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                        tvShowNewPass.setText("Hide");
                    }
                } else if (tvShowNewPass.getText().equals("Hide")) {


                    // Hiding also needs valid text, so with fewer than 4 characters the field
                    // stays visible and the label stays "Hide".
                    if (isPasswordValid(etNewPass.getText().toString())) {
                        etNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        tvShowNewPass.setText("Show");

                    }

                }


            }
        });

        // Same Show/Hide toggle as above, applied to the current-password field.
        tvCurrentPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvCurrentPass.getText().equals("Show")) {

                    password = etCurrentPass.getText().toString();
                    isPasswordValid(password);
                    boolean isDone = isPasswordValid(password);
                    if (isDone) {
                        etCurrentPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                        tvCurrentPass.setText("Hide");
                    }
                } else if (tvCurrentPass.getText().equals("Hide")) {


                    if (isPasswordValid(etCurrentPass.getText().toString())) {
                        etCurrentPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        tvCurrentPass.setText("Show");

                    }

                }
            }
        });

        // Same Show/Hide toggle, applied to the retype field.
        tvRetypeNewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRetypeNewPass.getText().equals("Show")) {

                    password = etRetypePass.getText().toString();
                    isPasswordValid(password);
                    boolean isDone = isPasswordValid(password);
                    if (isDone) {
                        etRetypePass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                        tvRetypeNewPass.setText("Hide");
                    }
                } else if (tvRetypeNewPass.getText().equals("Hide")) {


                    if (isPasswordValid(etRetypePass.getText().toString())) {
                        etRetypePass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        tvRetypeNewPass.setText("Show");

                    }

                }
            }
        });


        rlUpdatePassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String newPass = etNewPass.getText().toString();
                String retypePass = etRetypePass.getText().toString();

                // The checks run in order: both empty, then both short, then equality. Example:
                // "ab"/"ab" fails the length check. "abc"/"abcd" passes it, because "abcd" has 4
                // characters, then fails on mismatch.
                if (newPass.isEmpty() && retypePass.isEmpty()) {
                    Toast.makeText(getContext(), "Field will not be empty ", Toast.LENGTH_SHORT).show();

                } else if (((newPass.length()) < 4) && ((retypePass.length()) < 4)) {
                    Toast.makeText(getContext(), "Please type at least 4 character..", Toast.LENGTH_SHORT).show();

                } else if (newPass.equals(retypePass)) {
                    // Both values go to the server, which receives the retyped copy as well.
                    callNetworkApi(newPass, retypePass);
                } else {
                    Toast.makeText(getContext(), "New and Confirm Password Not Match..", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }


    void callNetworkApi(String newPass, String retypePass) {
        // The current password is read from its field at send time. The user id comes from stored
        // preferences.
        apiInterface.updatePassword(myAppPref.getUserId(),etCurrentPass.getText().toString(),newPass,retypePass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<APIResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before the request starts, so the progress bar appears
                        // immediately and the handle is kept for disposal.
                        disposable = d;
                        showProgress();
                    }

                    @Override
                    public void onNext(APIResponse apiResponse) {
                        // Success is the status string "true". Any other status shows the server's
                        // message, and a null response shows nothing.
                        if (apiResponse != null && apiResponse.getStatus().equals("true")) {


                            customDialog.setDialog(getContext(),ChangePasswordFrament.this,"Password Changed Successfully","DONE");
                        } else if (apiResponse != null) {
                            Toast.makeText(getContext(), apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // HTTP error codes are only logged. A HttpException is not a
                        // ConnectException, so it also gets the generic toast below.
                        if (e instanceof HttpException) {
                            Log.e("error m ", "exception " + ((HttpException) e).code());
                        }
                        if (e instanceof ConnectException) {
                            showNetworkError();
                        } else {
                            Toast.makeText(getContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                        }
                        // RxJava calls either onError or onComplete, not both, so the progress bar
                        // is hidden in each.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);

    }

    public void showNetworkError() {
        Toast.makeText(getActivity(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns true only when the length is 4 or more; otherwise it toasts the reason. Example:
     * "abc" has length 3, so the "at least 4" toast shows and it returns false.
     */
    private boolean isPasswordValid(String password) {

        if (password.length() == 0) {
            Toast.makeText(getContext(), "Password can not be empty", Toast.LENGTH_LONG).show();
            return false;
        } else if (password.length() < 4) {
            Toast.makeText(getContext(), "Please enter at least 4 characters,", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void alertDialogCallback() {

        // Pops the back-stack entry named "changepasswordfrag" and every entry above it. This only
        // works if the fragment was added under that name.
        getActivity().getSupportFragmentManager().popBackStack("changepasswordfrag", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void alertCancelDialog() {}
}
