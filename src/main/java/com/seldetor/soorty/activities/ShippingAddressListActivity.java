/*
 * Shows the user's saved addresses, loaded with an enqueued Call whose callbacks run on the main
 * thread. An edit tap opens the address form with the tapped item, and a tap on the make-default
 * option sends that item's id and then reloads the list. Any return from the form reloads the list
 * from the server. Leaving the screen always reports RESULT_OK, even when nothing changed.
 */
package com.seldetor.soorty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.adapters.ShippingAddAdapter;
import com.seldetor.soorty.addnewaddress.view.AddNewAddressActivity;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.models.AddressModel;
import com.seldetor.soorty.models.Datum;
import com.seldetor.soorty.utills.AppConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's addresses; adds one, edits one or makes one the default. Any return from the
 * address form reloads the list; leaving returns RESULT_OK so the delivery screen reloads too.
 */
public class ShippingAddressListActivity extends AppCompatActivity implements ShippingAddAdapter.OnItemClickListener {

    /**
     * The two request codes separate adding from editing, but onActivityResult reloads the list
     * for either code and any result.
     */
    private static final int REQUEST_ADD = 101;
    private static final int REQUEST_EDIT = 111;
    private RecyclerView recyclerView;
    private TextView tvAddNewAddress, tvNoAddress;
    private LinearLayout btnBack;
    private ProgressBar progressBar;
    private ShippingAddAdapter adapter;
    private MyAppPref myAppPref;
    private ApiInterface apiInterface;

    /**
     * Empty, so the fields stay null until onCreate runs initView.
     */
    public ShippingAddressListActivity() {
        // AddNewAddressActivity creates one with new.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_list);
        initView();
        getAddressList();
    }

    private void initView() {
        myAppPref = new MyAppPref(this);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        recyclerView = findViewById(R.id.recycler_view);
        tvAddNewAddress = findViewById(R.id.tv_add_new_address);
        tvNoAddress = findViewById(R.id.tv_no_address);
        btnBack = findViewById(R.id.btnBack);
        progressBar = findViewById(R.id.progressBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no list; updateList fills it when the reply arrives.
        adapter = new ShippingAddAdapter(this, null);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        tvAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShippingAddressListActivity.this, AddNewAddressActivity.class);
                // This extra is what the form receives when adding; editing sends different
                // extras.
                intent.putExtra("Deliver_page", "deliver");
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void getAddressList() {
        // Without a token or user id, no request is made and the progress bar is not shown.
        if (myAppPref.getAccessToken() == null || myAppPref.getUserId() == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        apiInterface.getAddressList(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(), myAppPref.getUserId())
                .enqueue(new Callback<AddressModel>() {
                    @Override
                    public void onResponse(Call<AddressModel> call, Response<AddressModel> response) {
                        progressBar.setVisibility(View.GONE);
                        // Only a 200 reply with a body refreshes the list; 401 is silent, and any
                        // other code shows a toast and keeps the old list.
                        if (response.code() == 200 && response.body() != null) {
                            adapter.updateList(response.body().getDatum());
                            // An empty reply shows the "no address" text instead of a blank list.
                            tvNoAddress.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        } else if (response.code() != 401) {
                            Toast.makeText(ShippingAddressListActivity.this,
                                    getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressModel> call, Throwable t) {
                        // A network failure is only logged; the old list stays on screen.
                        progressBar.setVisibility(View.GONE);
                        Log.e("ShippingAddressList", t.toString());
                    }
                });
    }

    @Override
    public void onEditClick(int position, View view) {
        // Reads the tapped item from the adapter, so the position must match the list the adapter
        // currently holds.
        Datum datum = adapter.getItem(position);
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        // The form reads its edit mode and the address to edit from these two extras.
        intent.putExtra("CHANGE_ADDRESS_ID", "Edit Address");
        intent.putExtra("MODEL_TRANSFER_ID", datum);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    public void onMakeDefaultClick(int position, View view) {
        Datum datum = adapter.getItem(position);
        progressBar.setVisibility(View.VISIBLE);
        // Sends the tapped item's id as the address_id, and shows the progress bar until the
        // reply.
        apiInterface.updatedefaultaddress(myAppPref.getAccessToken(), myAppPref.getUserId(), datum.getId())
                .enqueue(new Callback<APIResponse>() {
                    @Override
                    public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // The list is fetched again, so the default marker shown is the one
                            // the server now has.
                            getAddressList();
                        } else if (response.code() != 401) {
                            Toast.makeText(ShippingAddressListActivity.this,
                                    getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<APIResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("ShippingAddressList", t.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded for any request code or result, including a cancelled form.
        super.onActivityResult(requestCode, resultCode, data);
        // Added, edited or cancelled: the list is read again from the server.
        getAddressList();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is always set, so the calling screen reloads its address even when nothing was
        // changed here.
        setResult(RESULT_OK);
        finish();
    }
}
