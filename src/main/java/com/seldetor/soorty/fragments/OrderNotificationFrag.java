/*
 * Loads order notifications once per created view and lists them in a RecyclerView, showing a "no
 * notifications" text when the response has none. onCreateView runs initView first because it
 * builds the progress dialog, preferences and adapter that callNetworkApi and its observer need.
 * The request is subscribed on RxJava's io scheduler and observed on the main thread.
 * onDestroyView disposes the stored subscription and cancels the dialog.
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
import com.seldetor.soorty.adapters.NotificationAdapter;
import com.seldetor.soorty.models.Notification;
import com.seldetor.soorty.models.NotificationModel;
import com.seldetor.soorty.models.OrderNotificationModel;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderNotificationFrag extends Fragment {
    private RecyclerView recyclerViewNotification;
    private TextView nonotificationText;
    private View view;
    private List<OrderNotificationModel> notificationList = new ArrayList<>();
    private int size = 0;
    private NotificationAdapter adapter;
    private CustomProgressDialog customProgressDialog;
    ApiClient apiClient;
    ApiInterface apiInterface;
    private Disposable disposable;

    /**
     * Marked for injection, but initView assigns its own MyAppPref, so the request does not depend
     * on injection having run.
     */
    @Inject
    MyAppPref myAppPref;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_notification, container, false);
        initView(view);
        callNetworkApi();
        return view;

    }

    private void callNetworkApi() {
        // The dialog is cancelled in onError, onComplete or onDestroyView, whichever runs first.
        customProgressDialog.show();
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Access token and user id come from preferences, along with the fixed authorization
        // constant.
        apiInterface.getOrderNotification(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotificationModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored for onDestroyView to dispose.
                        disposable = d;
                    }

                    @Override
                    public void onNext(NotificationModel notificationModel) {
                        // The response type is NotificationModel; each of its Notification items
                        // goes straight to the adapter.
                        List<Notification> notificationList = notificationModel.getData();
                        // A list of, say, 5 items sets size to 5 and updates the adapter; an empty
                        // or null list shows the empty text. A non-empty result never hides that
                        // text again, so it stays as the layout or an earlier call left it.
                        if (notificationList != null) {
                            if (notificationList.size() > 0) {
                                size = notificationList.size();
                                adapter.updateList(notificationList, size);
                            } else {
                                nonotificationText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            nonotificationText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error dismisses the progress dialog and shows a toast; the message is
                        // read but not shown.
                        t.getMessage();
                        customProgressDialog.cancel();
                        Toast.makeText(getContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                        // Normal finish after onNext; dismisses the dialog.
                        customProgressDialog.cancel();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposal stops any pending result from reaching views of the destroyed layout.
        if (disposable != null) {
            disposable.dispose();
        }
        customProgressDialog.cancel();
    }

    private void initView(View view) {
        nonotificationText = view.findViewById(R.id.nonotification_text);
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        // Dismissing the dialog early leaves the subscription running.
        customProgressDialog.setCancelable(true);
        // Assigned here whether or not the field was injected, replacing any earlier value.
        myAppPref = new MyAppPref(getContext());
        recyclerViewNotification = (RecyclerView) view.findViewById(R.id.ordered_recycler_view_notification);
        recyclerViewNotification.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationAdapter(getContext());
        recyclerViewNotification.setAdapter(adapter);

    }
}
