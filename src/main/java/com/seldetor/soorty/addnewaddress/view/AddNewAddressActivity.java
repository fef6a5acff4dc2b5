/*
 * Lets the user enter a delivery address, then creates it, or edits an existing one, through
 * Retrofit calls. The mode is fixed at start. If the launching intent carries a
 * "CHANGE_ADDRESS_ID" string, the screen is in edit mode: fields are prefilled from the Datum
 * passed as "MODEL_TRANSFER_ID", and saving calls changeAddress and then defaultShippingAddress.
 * Otherwise saving calls sendAddressApi. Saving always runs fieldvalidation and a connectivity
 * check first. Address type and city are written into fields by the radio group and spinner
 * listeners and read when the request is built, while the auto-fill action asks for location
 * permission and then fills postcode, locality, state and country from GPSTracker.
 */
package com.seldetor.soorty.addnewaddress.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.activities.ShippingAddressListActivity;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.models.AddressModel;
import com.seldetor.soorty.models.Datum;
import com.seldetor.soorty.utills.CheckNetwork;
import com.seldetor.soorty.utills.CustomDialog;
import com.seldetor.soorty.utills.GPSTracker;
import com.google.gson.Gson;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener so that spinner picks land in city_item. It implements
 * CustomDialog.AlertDialogCallback so the activity can pass itself to setDialog for the offline
 * message; both callback methods do nothing.
 */
public class AddNewAddressActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, CustomDialog.AlertDialogCallback {
    private EditText etPincode, etAddressLocality1, etstate, tvName, etAddressHouse2, etLandmark, etPhoneNo, etAlternetPhone, etCountry, etAddressCity;
    private RelativeLayout rlSaveBtn;
    private ApiClient apiClient;
    private ApiInterface apiInterface;
    /**
     * The address being edited. It is null in add mode and is only read when title is non-null.
     */
    Datum address;

    /**
     * Set in initView from the "Deliver_page" extra and turned into "" when absent, so the
     * equalsIgnoreCase check in sendAddressApi always has a non-null receiver.
     */
    private String deliver_status;

    Context context;


    RadioButton radioButton, rb_home, rb_ofc, rb_other;
    RadioGroup rg_addressType;
    TextView auto_fill_location, tv_title_tnc;
    /**
     * Options for the city spinner. The picked string becomes city_item and is sent as the city,
     * and in edit mode the stored city is looked up in this array to preselect it.
     */
    String[] cities = {"Abu Dhabi", "Ajman", "Dubai", "Fujairah", "Ras al-Khaimah", "Sharjah", "Umm al-Quwain"};
    /**
     * Static, so the last GPS coordinates are kept across instances of this activity; both are
     * written only in mCurrentPositionUsingGPS.
     */
    private static String mlatitude, mLongitude;
    private MyAppPref myAppPref;
    private String city_item;
    /**
     * address_type is set by the add-mode radio listener and sent by sendAddressApi;
     * address_type_changed is set only by the edit-mode listener.
     */
    String address_type, address_type_changed;
    private CustomDialog customDialog;
    /**
     * Overwritten in initView by getStringExtra, which returns null when the extra is absent; a
     * non-null value means edit mode and is also shown as the header text.
     */
    private String title = "";

    /**
     * Holds the edited address's id, sent by changeAddress and defaultShippingAddress; it stays ""
     * in add mode.
     */
    String address_id = "";
    ProgressBar progressBar;

    LinearLayout btnback;
    ShippingAddressListActivity shippingAddressListActivity;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    int MY_PERMISSIONS_REQUEST_LOCATION = 4;
    /**
     * Address type label sent by changeAddress; assigned by setDefaultField and by the edit-mode
     * radio listener.
     */
    private String checkaddresstype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        shippingAddressListActivity = new ShippingAddressListActivity();
                initView();
    }

    private void initView() {
        this.deliver_status = getIntent().getStringExtra("Deliver_page");

        if (deliver_status == null || deliver_status.equals(""))
            this.deliver_status = "";

        customDialog = new CustomDialog();

        myAppPref = new MyAppPref(this);

        progressBar=findViewById(R.id.progressBar);

        etstate = (EditText) findViewById(R.id.edt_state);
        etPincode = (EditText) findViewById(R.id.et_pincode);
        etAddressLocality1 = (EditText) findViewById(R.id.et_address_locality1);
        etAddressHouse2 = (EditText) findViewById(R.id.et_address_house2);
        etLandmark = (EditText) findViewById(R.id.et_landmark);
        tvName = (EditText) findViewById(R.id.tv_name);
        etPhoneNo = (EditText) findViewById(R.id.et_phone_no);
        etAlternetPhone = (EditText) findViewById(R.id.et_alternet_phone);
        rlSaveBtn = (RelativeLayout) findViewById(R.id.rl_save_btn);
        auto_fill_location = findViewById(R.id.tv_tap_auto_fill);
        etCountry = (EditText) findViewById(R.id.et_country);
        rg_addressType = (RadioGroup) findViewById(R.id.rg_address_type);
        rb_home = (RadioButton) findViewById(R.id.rb_home);
        rb_ofc = (RadioButton) findViewById(R.id.rb_office);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        btnback=findViewById(R.id.btnBack);

        Spinner spinner = (Spinner) findViewById(R.id.spinner);

        final Intent intent = getIntent();
        title = intent.getStringExtra("CHANGE_ADDRESS_ID");

        tv_title_tnc = findViewById(R.id.tv_title_tnc);
        address = (Datum) intent.getSerializableExtra("MODEL_TRANSFER_ID");

        // In edit mode getId is called on the passed Datum, so a caller that sends
        // CHANGE_ADDRESS_ID must also send MODEL_TRANSFER_ID, or this throws a
        // NullPointerException.
        if (title != null) {
            address_id = address.getId();
        }
        if (title != null) {
            // Runs before any radio change listener is attached, so the setChecked calls inside
            // setDefaultField trigger no listener; that is why setDefaultField writes
            // checkaddresstype itself.
            setDefaultField();
        }

        rlSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fieldvalidation shows its own toast on failure, so the click just stops here.
                // Only then is connectivity checked, and when offline a dialog is shown instead of
                // any request.
                if (!fieldvalidation()) {
                    return;
                }
                if (CheckNetwork.isInternetAvailable(AddNewAddressActivity.this)) {
                    if (title != null) {
                        changeAddress();
                    } else
                    {
                        sendAddressApi();
                    }

                } else {
                    customDialog.setDialog(AddNewAddressActivity.this, AddNewAddressActivity.this, getString(R.string.internet_message), getString(R.string.ok));
                }
            }
        });

        if (title != null) {
            tv_title_tnc.setText(title);
        }
        auto_fill_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission();

            }
        });

        rg_addressType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // find the radiobutton by returned id
                radioButton = (RadioButton) findViewById(rg_addressType.getCheckedRadioButtonId());
                // In add mode this is the only place address_type is set. A save without tapping a
                // type is already blocked by fieldvalidation, because no button is checked.
                address_type = radioButton.getText().toString();

            }
        });
        if (title != null) {
            // A RadioGroup keeps only one change listener, so in edit mode this one replaces the
            // listener above. From then on address_type is no longer updated, and the picked label
            // goes to address_type_changed and to checkaddresstype, which changeAddress sends.
            rg_addressType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    radioButton = (RadioButton) findViewById(rg_addressType.getCheckedRadioButtonId());
                    address_type_changed = radioButton.getText().toString();
                    checkaddresstype = address_type_changed;

                    // checkaddresstype was assigned one line earlier, so this fallback to the
                    // stored preference changes only address_type_changed.
                    if (address_type_changed == null) {
                        address_type_changed = myAppPref.getAddressType();
                    }

                }
            });
        }

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A Spinner reports its initial selection to this listener once laid out, so city_item
        // gets the first city even if the user never opens the list.
        spinner.setOnItemSelectedListener(this);

        //Creating the ArrayAdapter instance having the city list
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cities);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);
        if (title != null) {
            // Preselects the stored city. For example "Dubai" gives indexOf 2 and selects index 2.
            // A city not in the array gives -1, which Math.max raises to 0, the first entry.
            spinner.setSelection(Math.max(0, Arrays.asList(cities).indexOf(address.getCity())));
        }
    }

    /**
     * Does nothing at all when GPS tracking is not enabled, with no message to the user. Otherwise
     * it stores the coordinates, asks GPSTracker for the geocoded address, and then fills the
     * fields.
     */
    private void mCurrentPositionUsingGPS() {

        // create class object
        GPSTracker gps = new GPSTracker(AddNewAddressActivity.this);

        // check if GPS enabled
        if (gps.isGPSTrackingEnabled) {
            mlatitude = String.valueOf(gps.latitude);
            mLongitude = String.valueOf(gps.longitude);
            gps.getGeocoderAddress(AddNewAddressActivity.this);
            setdefaultAddress();
        }


    }

    /**
     * Reads from a second GPSTracker instance and overwrites whatever the user typed in postcode,
     * locality, state and country. The house, landmark, phone and city fields are left alone.
     */
    private void setdefaultAddress() {
        GPSTracker gp = new GPSTracker(this);
        etPincode.setText(gp.getPostalCode(this));
        etAddressLocality1.setText(gp.getLocality(this));
        etstate.setText(gp.getStateName(this));
        etCountry.setText(gp.getCountryName(this));
    }

    /**
     * Copies only non-empty fields into a Datum and logs it as JSON. The request itself is made by
     * sendAddressApi, which reads the EditTexts again instead of this Datum.
     */
    private void getAllInputValues() {
        Datum addModel = new Datum();
        if (!etPincode.getText().toString().equals("")) {
            addModel.setPincode(etPincode.getText().toString());
        }
        if (!etAddressHouse2.getText().toString().equals("")) {
            addModel.setAdd1(etAddressHouse2.getText().toString());
        }
        if (!etAddressLocality1.getText().toString().equals("")) {
            addModel.setAdd2(etAddressLocality1.getText().toString());
        }

        if (!etAlternetPhone.getText().toString().equals("")) {
            addModel.setPrimary_contact(etAlternetPhone.getText().toString());
        }

        if (!etLandmark.getText().toString().equals("")) {
            addModel.setLandmark(etLandmark.getText().toString());
        }

        if (!etPhoneNo.getText().toString().equals("")) {
            addModel.setSecondary_contact(etPhoneNo.getText().toString());
        }


        String json = new Gson().toJson(addModel);
        Log.e("check json", "" + json);

        sendAddressApi();

    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {


        // Stores the picked city text. The cast assumes the row view from simple_spinner_item is a
        // TextView; the text is made black.
        city_item = arg0.getItemAtPosition(position).toString();
        ((TextView) arg1).setTextColor(Color.BLACK);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Builds the service and sends every field as a positional argument, so the order must match
     * ApiInterface.sendAddress. city_item and address_type come from the listeners. Only a 200
     * closes the screen; the other statuses leave it open with at most a toast.
     */
    public void sendAddressApi() {

        showProgress();
        apiInterface = apiClient.getClient().create(ApiInterface.class);
        AddressModel addressModel = new AddressModel();
        Call<APIResponse> apiSendAddress = apiInterface.sendAddress(myAppPref.getAccessToken(), myAppPref.getUserId(), etPincode.getText().toString(),
                etAddressLocality1.getText().toString(), etAddressHouse2.getText().toString(), city_item,
                etstate.getText().toString(), tvName.getText().toString(), etLandmark.getText().toString(), etPhoneNo.getText().toString(), etAlternetPhone.getText().toString(), etCountry.getText().toString(), address_type, true);

        apiSendAddress.enqueue(new Callback<APIResponse>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                Log.e("response status add list", "" + response.code());

                if (response.code() == 200) {

                    // Remembers the chosen type in preferences so the edit-mode listener can fall
                    // back to it later.
                    if (address_type != null) {
                        myAppPref.setAddressType(address_type);
                    }

                    // When opened from the delivery flow the caller gets result code 101;
                    // otherwise the activity just finishes with no result set.
                    if (deliver_status.equalsIgnoreCase("deliver")) {
                        Intent sendIntent = new Intent();
                        setResult(101, sendIntent);
                        finish();

                    } else {
                        finish();
                    }

                } else if (response.code() == 401) {

                } else if (response.code() == 404) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();

                }

                // Reached for every status code, including the 401 and unlisted codes that show no
                // message.
                hideProgress();

            }

            @SuppressLint("LongLogTag")
            @Override

            public void onFailure(Call<APIResponse> call, Throwable t) {
                hideProgress();
                Log.e("on failure Sign Up Fragment ***************", t.toString());
                Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Spinner adapter built on R.layout.spinner_item. getDropDownView reuses getView, so dropdown
     * rows use the same layout as the closed spinner, and it looks up android.R.id.text1 in that
     * view to colour the text blue; the layout must therefore contain a TextView with that id.
     */
    static class CustomArrayAdapter<T> extends ArrayAdapter<T> {

        public CustomArrayAdapter(@NonNull Context context, T[] objects) {
            super(context, R.layout.spinner_item, objects);


        }


        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View mView = super.getView(position, convertView, parent);
            TextView mTextView = (TextView) mView.findViewById(android.R.id.text1);
            mTextView.setTextColor(Color.BLUE);

            return mView;
        }

    }

    /**
     * Enqueues the edit request. The response handler below also closes the screen, so the caller
     * sees result code 111.
     */
    private void changeAddress() {
        apiInterface = apiClient.getClient().create(ApiInterface.class);

        // address_id is parsed as an int here and throws NumberFormatException if it is not
        // numeric. This method is only reached when title is non-null, so address_id holds the id
        // of the passed Datum. The address type sent is checkaddresstype, which setDefaultField
        // and the edit-mode radio listener assign.
        Call<APIResponse> apiSendAddress = apiInterface.changeAddress(myAppPref.getAccessToken(), myAppPref.getUserId(), Integer.parseInt(address_id),
                etPincode.getText().toString(), etAddressLocality1.getText().toString(), etAddressHouse2.getText().toString(), city_item,
                etstate.getText().toString(), tvName.getText().toString(), etLandmark.getText().toString(), etPhoneNo.getText().toString(), etAlternetPhone.getText().toString(), etCountry.getText().toString(), checkaddresstype, true);
        apiSendAddress.enqueue(new Callback<APIResponse>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                Log.e("response status add list", "" + response.code());


                if (response.code() == 200) {
                    // On success the caller gets result code 111, then the default-address call is
                    // started and the activity finishes at once, without waiting for that second
                    // call's response.
                    Toast.makeText(AddNewAddressActivity.this, "Adddress has been Changed ! ", Toast.LENGTH_LONG).show();
                    if (title != null) {
                        Intent sendIntent = new Intent();

                        setResult(111, sendIntent);
                        defaultShippingAddress(address_id);

                        finish();
                    }

                } else if (response.code() == 401) {

                } else if (response.code() == 404) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 500) {
                    Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();
                }

                hideProgress();
            }

            @SuppressLint("LongLogTag")
            @Override

            public void onFailure(Call<APIResponse> call, Throwable t) {
                hideProgress();
                Log.e("on failure Sign Up Fragment ***************", t.toString());
                Toast.makeText(AddNewAddressActivity.this, "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void alertDialogCallback() {

    }

    @Override
    public void alertCancelDialog() {

    }

    /**
     * The permission request is made only when neither coarse nor fine location is granted;
     * holding either one goes straight to reading GPS. Any exception is printed and swallowed, so
     * the user sees nothing if auto-fill fails.
     */
    private void getPermission() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION
                    );
                } else {
                    mCurrentPositionUsingGPS();
                }
            } else {
                // Below API 23 permissions are granted at install time
                Log.v("", "Permission is granted");
                mCurrentPositionUsingGPS();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One granted permission is enough. The return makes GPS run once even when both are
        // granted, and a full denial does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPositionUsingGPS();
                    return;
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first blank one (after trimming), showing a
     * single toast and returning false. For example, with a name but a blank phone, the result is
     * "enter phone number !" and false. State, landmark and alternate phone are optional, and the
     * city always has a spinner value.
     */
    private boolean fieldvalidation() {
        String msg = "";

        if (tvName.getText().toString().trim().equals("")) {


            msg = "enter name !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (etPhoneNo.getText().toString().trim().equals("")) {

            msg = "enter phone number !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (etPincode.getText().toString().trim().equals("")) {

            msg = "enter pin code !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (etAddressLocality1.getText().toString().trim().equals("")) {

            msg = "enter locality !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (etAddressHouse2.getText().toString().trim().equals("")) {

            msg = "enter house number !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (etCountry.getText().toString().trim().equals("")) {

            msg = "enter country !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        } else if (rg_addressType.getCheckedRadioButtonId() == -1) {
            // no radio buttons are checked
            msg = "please select address type !";
            Toast.makeText(AddNewAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
        return msg.equals("");
    }

    /**
     * Copies the Datum into the form. add1 goes into the locality field and add2 into the house
     * field; primary contact fills the phone field and secondary contact fills the alternate phone
     * field.
     */
    private void setDefaultField() {

        tvName.setText(address.getName());
        etCountry.setText(address.getConutry());
        etAddressLocality1.setText(address.getAdd1());
        etAddressHouse2.setText(address.getAdd2());
        etPincode.setText(address.getPincode());
        etstate.setText(address.getState());
        etAlternetPhone.setText(address.getSecondary_contact());
        etPhoneNo.setText(address.getPrimary_contact());
        etLandmark.setText(address.getLandmark());

        // The stored type is matched case-insensitively, so "HOME" checks the home button. An
        // unrecognised type leaves no button checked and checkaddresstype null, so saving is
        // blocked until the user picks one.
        if (address.getAddress_type() != null) {
            if (address.getAddress_type().trim().equalsIgnoreCase("home")) {

                RadioButton rb = (RadioButton) findViewById(R.id.rb_home);
                checkaddresstype = rb.getText().toString();
                rb.setChecked(true);

            } else if (address.getAddress_type().equalsIgnoreCase("office")) {
                RadioButton rbB = (RadioButton) findViewById(R.id.rb_office);
                checkaddresstype = rbB.getText().toString();
                rbB.setChecked(true);
            } else if (address.getAddress_type().equalsIgnoreCase("other")) {
                RadioButton rbC = (RadioButton) findViewById(R.id.rb_other);
                checkaddresstype = rbC.getText().toString();
                rbC.setChecked(true);
            }
        }
    }

    /**
     * Sends the edited id as a string. A 200 calls onBackPressed; every other status and any
     * failure only logs and calls hideProgress.
     */
    public void defaultShippingAddress(String address_id) {
        apiInterface = apiClient.getClient().create(ApiInterface.class);
        Call<APIResponse> apiDefaultAddress = apiInterface.updatedefaultaddress(
                myAppPref.getAccessToken(), myAppPref.getUserId(), address_id);
        apiDefaultAddress.enqueue(new Callback<APIResponse>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                Log.e("response status add list", "" + response.code());
                hideProgress();
                if (response.code() == 200) {
                    AddNewAddressActivity.this.onBackPressed();

                } else if (response.code() == 401) {

                } else if (response.code() == 404) {

                } else if (response.code() == 500) {

                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                hideProgress();
                Log.e("on failure Sign Up Fragment ***************", t.toString());
            }
        });


    }

    /**
     * showProgress is called at the start of sendAddressApi. hideProgress is called from every
     * response and failure handler in this class.
     */
    public void showProgress() {
    }

    public void hideProgress() {
    }
}
