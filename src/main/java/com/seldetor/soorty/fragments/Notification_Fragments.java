/*
 * Loads notifications from getOtherNotification once per created view and shows them in a
 * RecyclerView, or a "no notifications" text when there are none. onCreateView must call initView
 * before callNetworkApi, because initView creates the preferences, progress dialog and adapter
 * that the request and its observer use. The request runs on an RxJava io thread and delivers on
 * the main thread. The Disposable captured in onSubscribe is what onDestroyView uses to stop
 * delivery after the view is gone.
 */
package com.seldetor.soorty.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.OtherNotificationAdapter;
import com.seldetor.soorty.models.Notification;
import com.seldetor.soorty.models.NotificationModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Notification_Fragments extends Fragment {

    private RecyclerView recyclerViewNotification;
    private TextView nonotificationText;
    private View view;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    private List<NotificationModel> notificationList = new ArrayList<>();
    /**
     * Count of the last non-empty list sent to the adapter; passed alongside it to updateList.
     */
    private int size = 0;
    private OtherNotificationAdapter adapter;
    private CustomProgressDialog customProgressDialog;
    private MyAppPref myAppPref;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notification_fragment, container, false);
        initView(view);
        callNetworkApi();
        return view;

    }

    private void callNetworkApi() {

        // Shown before the request; cancelled in onError, onComplete or onDestroyView, whichever
        // comes first.
        customProgressDialog.show();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getOtherNotification(AppConstant.AUTHORIZATION,myAppPref.getAccessToken(),myAppPref.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Held so onDestroyView can dispose the subscription.
                        disposable = d;
                    }

                    @Override
                    public void onNext(NotificationModel notificationModel) {
                        // A local list that shadows the field of the same name; only this one
                        // reaches the adapter.
                        List<Notification> notificationList = notificationModel.getData();
                        // If the adapter is missing nothing changes on screen. A non-empty list
                        // of, say, 3 items sets size to 3, updates the adapter and hides the empty
                        // text; an empty or null list shows it.
                        if (adapter != null) {
                            if (notificationList != null) {
                                if (notificationList.size() > 0) {
                                    size = notificationList.size();
                                    adapter.updateList(notificationList, size);
                                    nonotificationText.setVisibility(View.GONE);
                                }else {
                                    nonotificationText.setVisibility(View.VISIBLE);
                                }
                            }else {
                                nonotificationText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error dismisses the progress dialog and shows a toast; the list
                        // stays as it was.
                        t.getMessage();
                        customProgressDialog.cancel();
                        Toast.makeText(getContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                        // Called after onNext on a normal finish, so the dialog stays up until the
                        // data is on screen.
                        customProgressDialog.cancel();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            // Disposing stops onNext from reaching views of the destroyed layout.
            disposable.dispose();
        }
        customProgressDialog.cancel();
    }

    private void initView(View view) {
        nonotificationText = view.findViewById(R.id.nonotification_text);
        myAppPref = new MyAppPref(getContext());
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        // Marked cancelable so it can be dismissed before the request finishes; dismissing does
        // not dispose the subscription.
        customProgressDialog.setCancelable(true);
        recyclerViewNotification = (RecyclerView) view.findViewById(R.id.recycler_view_notification);
        recyclerViewNotification.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OtherNotificationAdapter(getContext());
        recyclerViewNotification.setAdapter(adapter);

    }
}
