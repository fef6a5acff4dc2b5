/*
 * Loads FAQ data from the REST API and lists it as sections of expandable questions. onCreateView
 * inflates the layout and calls intview, which builds the ApiInterface and FaqViewModel,
 * subscribes to the FAQ request and sets the back handler. The subscription handle is kept so
 * onDestroyView can dispose it when the view is torn down. Each result gives the first two
 * sections fixed titles and attaches a new HelpfaqAdapter to the list.
 */
package com.seldetor.soorty.helpScreen.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.helpScreen.Model.Datum;
import com.seldetor.soorty.helpScreen.Model.FaqMain;
import com.seldetor.soorty.helpScreen.Model.HelpfaqAdapter;
import com.seldetor.soorty.helpScreen.ViewModel.FaqViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Help_profile extends Fragment {
    ApiClient apiClient;
    ApiInterface apiInterface;
    FaqViewModel viewModel;
    RecyclerView recyclerView;
    HelpfaqAdapter adapter;
    LinearLayout llBack,btnback;
    /**
     * Set in onSubscribe; it stays null until the subscription starts, which is why onDestroyView
     * checks it first.
     */
    private Disposable faqDisposable;

    public Help_profile() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_help_profile, container, false);
        intview(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing here means a request still in flight no longer delivers onNext or onError
        // after the view is torn down.
        if (faqDisposable != null) {
            faqDisposable.dispose();
        }
        super.onDestroyView();
    }


    private void intview(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        llBack = view.findViewById(R.id.ll_back);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Each call to intview creates a new client interface and a new view model around it.
        viewModel = new FaqViewModel(apiInterface);
        // The FAQ request runs on the io scheduler and results arrive on the main thread, where
        // the RecyclerView may be touched. A failed request leaves the list unfilled and shows a
        // toast; completion is ignored.
        viewModel.getFaq().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FaqMain>() {
            @Override
            public void onSubscribe(Disposable d) {
                faqDisposable = d;
            }

            @Override
            public void onNext(FaqMain questionAnswerMainModel) {
                List<Datum> models = questionAnswerMainModel.getData();
                // With three sections, the first is retitled "Ordertype", the second
                // "paymenttype", and the third keeps its own title. The size checks avoid an index
                // error when fewer than two arrive. A null data list leaves the RecyclerView
                // without an adapter.
                if (models != null) {
                    if (models.size() > 0) {
                        models.get(0).setTitle("Ordertype");
                    }
                    if (models.size() > 1) {
                        models.get(1).setTitle("paymenttype");
                    }
                    adapter = new HelpfaqAdapter(models, getContext());
                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back-stack entries down to and including the one named "fragment_back",
                // closing this screen along with anything pushed after that entry.
                getActivity().getSupportFragmentManager().popBackStack("fragment_back",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });

    }
}
