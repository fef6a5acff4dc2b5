/*
 * Shows the delivery step of checkout: it takes the order total, discount and coupon from its
 * arguments, fetches the user's saved addresses, and displays the one flagged as default.
 * getAddressList fills datum and addressId from the response and calls setdeliverAddress to render
 * them. onActivityResult repeats the fetch after the address list or add-address screen returns.
 * The visibility of add_address also acts as shared state: it is hidden once the server returns
 * any address, and only then does the proceed button forward the same three argument values to
 * PaymentFragment.
 */
package com.seldetor.soorty.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.ShippingAddressListActivity;
import com.seldetor.soorty.adapters.ShippingAddAdapter;
import com.seldetor.soorty.addnewaddress.view.AddNewAddressActivity;
import com.seldetor.soorty.models.AddressModel;
import com.seldetor.soorty.models.Datum;
import com.seldetor.soorty.utills.AppConstant;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.CustomProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Delivery_Add_Fragment extends Fragment implements CustomDialog.AlertDialogCallback {
    TextView tv_address_type;
    TextView change_or_editaddress, tvProceedToPay, add_address, tv_name;
    RelativeLayout rlTopBack;
    TextView tv_address_country, tv_address_locality, tv_address_state, tv_address_street;
    TextView tv_pin_code, tv_landmark, tv_mob,tv_total;
    RelativeLayout rl_addressset, rl_delivery_address;
    AddressModel addressModel;
    /**
     * Order total read from the "total_value" argument; shown in tv_total and handed on unchanged
     * to PaymentFragment.
     */
    private double totalAmount;
    private String couponUsageId;
    ApiClient apiClient;
    ApiInterface apiInterface;
    List<Datum> addressModelList;
    MyAppPref myAppPref;
    Intent intent;
    /**
     * Address last rendered; stays null until a response contains an entry whose default flag is
     * "1".
     */
    private Datum datum;
    private String addressId;
    private CustomProgressDialog customProgressDialog;
    public static final String STORE_ID = "YOUR_STORE_ID"; //Put your Store id here WITHOUT ANY SPACES AT END
    public static final String EMAIL = "merchant@store.example"; //Put your email here

    public static final String KEY = "YOUR_KEY";
    public static final boolean isSecurityEnabled = false;
    /**
     * Request code shared by both the change-address and add-address screens, so a return from
     * either one triggers a reload.
     */
    private static final int STATUS_CODE = 101;
    Context mContext;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    int addressposition;
    private static final int STATUS_CODE_ADDLIST = 102;
    private double discountPrice = 0;
    private CustomDialog customDialog;
    ShippingAddAdapter shippingAddAdapter;
    // The address request in flight; cancelled when the view goes, and sent again with a new view.
    private Call<AddressModel> addressModelCall;
    public Delivery_Add_Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing arguments Bundle would make the getDouble call below throw; missing keys
        // instead give 0.0 or null.
        Bundle arguments = getArguments();
        customDialog = new CustomDialog();
        customProgressDialog = new CustomProgressDialog(getContext(), R.drawable.progress_s);
        totalAmount = arguments.getDouble("total_value");
        couponUsageId = arguments.getString("coupon_code");
        discountPrice = arguments.getDouble("discount_price", 0);
        myAppPref = new MyAppPref(getContext());
        // The stored position is a string; parseInt throws NumberFormatException if it is not a
        // plain decimal integer.
        addressposition = Integer.parseInt(myAppPref.getAddressPosition());
        getAddress(addressposition);
        View view = inflater.inflate(R.layout.fragment_delivery__add, container, false);

        initview(view);
        return view;

    }

    private void initview(View view) {
        // The request starts before the views are looked up; its callback runs later on the main
        // thread, by which time the lookups below have finished.
        getAddressList();
        rlTopBack = view.findViewById(R.id.rl_top_back);
        change_or_editaddress = view.findViewById(R.id.change_or_address);
        tv_name = view.findViewById(R.id.tv_name);
        tv_address_country = view.findViewById(R.id.tv_address_country);
        tv_address_locality = view.findViewById(R.id.tv_address_locality);
        tv_address_state = view.findViewById(R.id.tv_address_state);
        tv_address_type = view.findViewById(R.id.tv_address_type);
        tvProceedToPay = view.findViewById(R.id.tv_proceed_to_pay);
        tv_address_street = view.findViewById(R.id.tv_address_street);
        tv_pin_code = view.findViewById(R.id.tv_pin_code);
        tv_total = view.findViewById(R.id.tv_total);
        tv_landmark = view.findViewById(R.id.tv_landmark);
        tv_mob = view.findViewById(R.id.tv_mob);
        add_address = view.findViewById(R.id.add_address);
        rl_delivery_address = view.findViewById(R.id.rl_delivery_address);
        rl_addressset = view.findViewById(R.id.rl_addressset);
        // The double is appended with Java's default formatting, so a total of 250 shows as the
        // currency name followed by " 250.0".
        tv_total.setText(getString(R.string.currency_name) + " " + totalAmount);
        change_or_editaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShippingAddressListActivity.class);
                intent.putExtra("Deliver_page", "deliver");
                // The result code and returned data are ignored; onActivityResult reloads the list
                // for this request code alone.
                startActivityForResult(intent, STATUS_CODE);
            }
        });
        tvProceedToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add_address != null) {
                    // The "add address" button is hidden once at least one address exists
                    if (add_address.getVisibility() == View.GONE) {
                        // Reached only when the last fetch returned at least one address; the
                        // payment screen gets total, discount and coupon under the same keys this
                        // fragment read them from.
                        PaymentFragment paymentFragment = new PaymentFragment();

                        Bundle bundle = new Bundle();

                        bundle.putDouble("total_value", totalAmount);
                        bundle.putDouble("discount_price", discountPrice);
                        bundle.putString("coupon_code", couponUsageId);
                        paymentFragment.setArguments(bundle);

                        // Adding the replace to the back stack means popping the stack brings this
                        // fragment back.
                        getFragmentManager()
                                .beginTransaction().setCustomAnimations(R.anim.right_in_transition, R.anim.left_out_transition)
                                .replace(R.id.container, paymentFragment)
                                .addToBackStack(null).commit();


                    } else {
                        Toast.makeText(getContext(), "Please add address first before proceed.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddNewAddressActivity.class);
                intent.putExtra("Deliver_page", "deliver");
                startActivityForResult(intent, STATUS_CODE);
            }
        });
        rlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops synchronously, returning to whatever transaction put this fragment on the
                // stack.
                getFragmentManager().popBackStackImmediate();
            }
        });

    }

    /**
     * Copies the fields of datum into the text views. Both panels are made visible even when datum
     * is null, in which case the text views keep whatever they held before.
     */
    private void setdeliverAddress() {
        if (datum != null) {
            rl_delivery_address.setVisibility(View.VISIBLE);
            tv_name.setText(datum.getName());
            tv_mob.setText(datum.getPrimary_contact());
            tv_landmark.setText(datum.getLandmark());
            tv_pin_code.setText(datum.getPincode());
            tv_address_street.setText(datum.getAdd1());
            // A null type leaves the previous label in place rather than clearing it.
            if (datum.getAddress_type() != null) {
                tv_address_type.setText(datum.getAddress_type());
            }
            tv_address_country.setText(datum.getConutry());
            tv_address_state.setText(datum.getState());
            tv_address_locality.setText(datum.getCity());
        } else {
            rl_delivery_address.setVisibility(View.VISIBLE);
        }
        rl_addressset.setVisibility(View.VISIBLE);

    }

    private void getAddress(int addressposition) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the two launched screens, including a cancel, re-fetches so a newly
        // added or changed default is shown.
        if (requestCode == STATUS_CODE) {
            getAddressList();
        }
    }

    public void getAddressList() {

        showProgress();


        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Kept in the field so onDestroyView can cancel it; each reload replaces the reference
        // with the newest call.
        addressModelCall = apiInterface.getAddressList(AppConstant.AUTHORIZATION,
                myAppPref.getAccessToken(), myAppPref.getUserId());
        addressModelCall.enqueue(new Callback<AddressModel>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<AddressModel> call, Response<AddressModel> response) {
                Log.e("response status add list", response.code() + "");

                // Only 200 is parsed; a null body is treated the same as an empty list, showing
                // the add button and hiding the address panel.
                if (response.code() == 200) {

                    AddressModel addressModel = response.body();
                    if (addressModel != null) {
                        addressModelList = addressModel.getDatum();
                        if (addressModelList.size() > 0) {
                            add_address.setVisibility(View.GONE);
                            // Show the address marked as default
                            for (int i = 0; i < addressModelList.size(); i++) {
                                // Every entry flagged "1" is rendered in turn, so with two
                                // defaults the later one stays on screen and its id is the one
                                // saved.
                                if (addressModelList.get(i).getDefault_add().equals("1")) {
                                    datum = new Datum();
                                    datum = addressModelList.get(i);
                                    Log.e("TAG", String.valueOf(datum));
                                    if (datum.getId() != null) {
                                        addressId = datum.getId();
                                        // Saved to preferences so the chosen address id outlives
                                        // this fragment.
                                        myAppPref.setAddressId(addressId);
                                    }
                                    setdeliverAddress();

                                }
                            }
                        } else {
                            add_address.setVisibility(View.VISIBLE);
                            rl_addressset.setVisibility(View.GONE);
                        }

                    } else {
                        add_address.setVisibility(View.VISIBLE);
                        rl_addressset.setVisibility(View.GONE);

                    }

                } else if(response.code() != 401){
                    // A 401 gets no toast; 404 and unlisted codes share one message, and 500 has
                    // its own.
                    if (response.code() == 404) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                    }


                }
                // Runs for every status code, so the dialog is dismissed even when nothing is
                // rendered.
                hideProgress();
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<AddressModel> call, Throwable t) {
                // Network errors hide the dialog and only log; the screen keeps its previous
                // contents.
                hideProgress();
                Log.e("On failure Sign Up Fragment ***************", t.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the callback from touching views of a destroyed layout; addressModelCall is set
        // because initview calls getAddressList before any view can be destroyed.
        addressModelCall.cancel();
        super.onDestroyView();
    }

    @Override
    public void alertDialogCallback() {
    }

    @Override
    public void alertCancelDialog() {

    }

    /**
     * Called at the start of each fetch and paired with hideProgress in both callback paths.
     */
    public void showProgress() {
        customProgressDialog.show();
    }

    public void hideProgress() {
        customProgressDialog.dismiss();
    }
}
