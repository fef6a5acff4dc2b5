/*
 * Runs a settings screen whose main control is a notification switch. The switch starts from the
 * code kept in MyAppPref, "1" for on and "2" for off. Flipping it sends that code to the server
 * through an Rx call, and the answer decides the final switch state and the stored code. The
 * switch listener compares each new state with the stored code, so state the code itself puts back
 * sends no request. The screen also opens the change-password screen and closes its activity on
 * back. initView builds the preferences, dialog and API interface, so requests work only after
 * onCreateView.
 */
package com.seldetor.soorty.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.NotificationStatus;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;

import retrofit2.HttpException;

public class SettingsFrgment extends Fragment implements View.OnClickListener {


    /**
     * Holds the server-confirmed notification state, mirrored in MyAppPref as "1" or "2".
     */
    Switch btnSwitchSettings;

    RelativeLayout rlBack;
    TextView tvChangePasswordSettings;

    /**
     * Shown before each request and cancelled from onNext, onError and onComplete.
     */
    private CustomProgressDialog customProgressDialog;
    private MyAppPref myAppPref;
    private ApiClient apiClient;
    private ApiInterface apiInterface;


    public SettingsFrgment() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_settings_frgment, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // Created here rather than in onCreate, so calltoNotificationApi depends on onCreateView
        // having run.
        myAppPref = new MyAppPref(getContext());
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        customProgressDialog.setCancelable(true);

        //apicalling
        apiInterface = ApiClient.getClient().create(ApiInterface.class);

        //button
        btnSwitchSettings = view.findViewById(R.id.btn_switch_settings);
        rlBack=view.findViewById(R.id.rl_back);
        tvChangePasswordSettings=view.findViewById(R.id.tv_change_password_settings);
        tvChangePasswordSettings.setOnClickListener(this);
        rlBack.setOnClickListener(this);

        //if switch on
        String notificationstatus=myAppPref.getNotificationStatus();

        // setChecked runs before the listener is attached, so restoring the stored state sends no
        // request. Only "1" turns the switch on; "2" or any other stored code leaves it off.
        if (notificationstatus.equals("1")){
            btnSwitchSettings.setChecked(true);
        }else {

            btnSwitchSettings.setChecked(false);
        }


        btnSwitchSettings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends "1" and unchecked sends "2", the same codes kept in preferences. A
                // state that preferences already hold (set back from an answer) sends nothing.
                if ((isChecked ? "1" : "2").equals(myAppPref.getNotificationStatus())) {
                    return;
                }
                if (isChecked) {
                    calltoNotificationApi("1");
                } else {
                    calltoNotificationApi("2"
                    );
                }
            }
        });
    }

    /**
     * Sends the code with the stored access token and user id. The work runs on the io scheduler,
     * and callbacks come back on the main thread so they can touch the switch and dialog.
     */
    void calltoNotificationApi(String status) {
        customProgressDialog.show();
        apiInterface.setNotificationStatus(AppConstant.AUTHORIZATION,
                myAppPref.getAccessToken(),
                myAppPref.getUserId(),status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NotificationStatus notificationStatus) {
                        // The dialog closes as soon as an answer arrives, before the switch and
                        // preferences are updated.
                        customProgressDialog.cancel();
                        // A null answer changes neither the switch nor the stored code.
                        if (notificationStatus!=null){
                            // The switch stays on only when both status and btnStatus are "true".
                            // Any other answer turns it off and stores "2". setChecked notifies
                            // the listener when the state changes; an answer that differs from the
                            // switch puts back the state preferences still hold, so nothing is sent.
                            if (notificationStatus.getStatus().equals("true") &&
                                    notificationStatus.getBtnStatus().equals("true")) {
                                // Example: the user checks the switch and "1" is sent; an answer
                                // of status "true" and btnStatus "true" keeps it checked and
                                // stores "1".
                                btnSwitchSettings.setChecked(true);
                                myAppPref.setNotificationStatus("1");
                            } else {
                                btnSwitchSettings.setChecked(false);
                                myAppPref.setNotificationStatus("2");
                            }
                            // The server's message is shown for every non-null answer, whichever
                            // branch ran.
                            Toast.makeText(getContext(), notificationStatus.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors are logged with their code; connection failures show the
                        // network toast and any other error a general one. The switch goes back
                        // to the state kept in preferences.
                        if (e instanceof HttpException) {
                            Log.e("error m ", "exception " + ((HttpException) e).code());
                        }
                        if (e instanceof ConnectException) {
                            showNetworkError();
                        } else {
                            Toast.makeText(getContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                        }
                        // Example: the user turns the switch on while "2" is stored and the call
                        // fails. setChecked(false) fires the listener, which finds "2" already
                        // stored and returns without a second request.
                        btnSwitchSettings.setChecked(myAppPref.getNotificationStatus().equals("1"));
                        customProgressDialog.cancel();
                    }

                    @Override
                    public void onComplete() {

                        // Covers a stream that completes without emitting, so the dialog never
                        // stays open.
                        customProgressDialog.cancel();
                    }
                });

    }

    /**
     * Shown only for ConnectException; other failures get the generic string resource.
     */
    public void showNetworkError() {
        Toast.makeText(getContext(), "Internet connection is not connected or too weak.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Replaces whatever is in R.id.container of the host activity. The back-stack entry
            // "changepasswordfrag" lets Back return to this screen.
            case R.id.tv_change_password_settings:
                ChangePasswordFrament changePasswordFrament = new ChangePasswordFrament();
                getFragmentManager().beginTransaction().replace(R.id.container, changePasswordFrament).addToBackStack("changepasswordfrag").commit();

                break;
            case R.id.rl_back:
                // Closes the whole hosting activity instead of popping a fragment.
                getActivity().finish();
                break;



        }

    }
}
