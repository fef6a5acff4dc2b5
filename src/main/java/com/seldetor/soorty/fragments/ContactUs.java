/*
 * A contact form that trims four fields and requires each to be non-empty before sending. The
 * fields are name, email, subject and message. They go out with the stored access token and user
 * id through an asynchronously enqueued Retrofit Call. The result branches on the HTTP code: 200
 * thanks the user and clears the form, 404 and 500 show error strings, and other codes show
 * nothing. The back button pops the back-stack entry named "fragment_back" inclusively.
 */
package com.seldetor.soorty.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.Repos.MyAppPref;
import com.seldetor.soorty.models.APIResponse;
import com.seldetor.soorty.utills.AppConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends Fragment {

    EditText etSubject,etMail,etdescription,etName;
    public LinearLayout select_subject;

    MyAppPref myAppPref;
    ApiClient apiClient;
    ApiInterface apiInterface;
    Button btsent;
    LinearLayout btnback;
    /**
     * Filled by validate() and read by contactUs(), so validate must run before each send.
     */
    String subject,name,email,description;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_contact_us, container, false);
        initView(view);

        return  view;
    }

    private void initView(View view) {
        myAppPref = new MyAppPref(getContext());


        etSubject=(EditText)view.findViewById(R.id.edt_subject);
        etMail=(EditText)view.findViewById(R.id.enter_mailid);
        etdescription=(EditText) view.findViewById(R.id.enter_message);
        etName=(EditText) view.findViewById(R.id.enter_name_enquiry);
        btsent=(Button)view.findViewById(R.id.btn_sent);
        btsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // validate() also stores the trimmed field values that contactUs() sends.
                if (validate()) {
                    contactUs();
                }else {
                    Toast.makeText(getContext(), "please fill all field", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btnback=(LinearLayout)view.findViewById(R.id.btnBack);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack("fragment_back", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });

    }

    /**
     * Trimming means whitespace-only input counts as empty. Example: a name of "  " becomes "", so
     * the method returns false.
     */
    private  boolean validate(){
        name=etName.getText().toString().trim();
        email=etMail.getText().toString().trim();
        description=etdescription.getText().toString().trim();
        subject=etSubject.getText().toString().trim();
        if(!name.equals("")&& !email.equals("")&& !description.equals("")&& !subject.equals("")){
            return  true;
        }else
            return false;
    }

    /**
     * Inflates select_subject_dialoge into a FullHeightDialog-styled AlertDialog and sets the
     * activity window background to black.
     */
    private void openSelectSubjectDialog() {

        Log.e("openDialogFo***** ", " ActiveRides Fragment called ");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullHeightDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        builder.setView(inflater.inflate(R.layout.select_subject_dialoge, null));

        getActivity().getWindow().setBackgroundDrawableResource(R.color.black);
        AlertDialog alertDialog = builder.show();
        alertDialog.show();
    }

    private void contactUs() {
        // The service is created on the first send and reused for later ones.
        if (apiInterface == null) {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        }

        // Sends the values captured by validate(), not a fresh read of the fields.
        Call<APIResponse> call = apiInterface.contactUs(AppConstant.AUTHORIZATION, myAppPref.getAccessToken(),
                subject,name,email,description,myAppPref.getUserId());
        call.enqueue(new Callback<APIResponse>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(Call<APIResponse> call, Response<APIResponse> response) {
                Log.e("response status add list", response.code() + "");
                // Retrofit calls onResponse for any HTTP reply, error codes included, so failures
                // by status are handled here. Codes without a case, such as 403, show nothing.
                switch (response.code()) {
                    case 200:

              Toast.makeText(getContext(), "We will get back to you soon", Toast.LENGTH_SHORT).show();
             // The form is cleared only after a 200.
             etdescription.setText("");
             etMail.setText("");
             etName.setText("");
             etSubject.setText("");

                      break;
                    // A 401 shows no message and leaves the fields filled.
                    case 401:


                        break;
                    case 404:


                       Toast.makeText(getContext(), "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();
                        break;
                    case 500:

                   Toast.makeText(getContext(), "" + getResources().getString(R.string.internal_server_error), Toast.LENGTH_SHORT).show();

                        break;
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Call<APIResponse> call, Throwable t) {
                // onFailure covers cases with no HTTP reply, such as a network error, and shows
                // the generic message.
                Log.e("on failure Sign Up Fragment ***************", t.toString());
                Toast.makeText(getContext(), "" + getResources().getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show();

            }
        });

    }

}
