/*
 * Shows the category list screen: onViewCreated sets up the collapsing toolbar, loads every
 * category from DataBaseHelper into categoryList, binds it to a RecyclerView through
 * CategoryAdapter, and shows a banner ad only when a network is active. The adapter gets three
 * click callbacks that open PracticeTest in "test" or "learn" mode with the category id and name
 * as arguments, or open a store page in an external viewer for category id 8. In learn mode with a
 * network, an interstitial ad runs first and navigation waits for it to close or fail. Navigation
 * goes through BaseFragment.replaceFragmentWithBack, so Back returns here.
 */
package com.it.puzzleapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.it.puzzleapp.adapter.CategoryAdapter;
import com.it.puzzleapp.dao.DataBaseHelper;
import com.it.puzzleapp.dto.Category;
import com.it.puzzleapp.utils.DialogYesNo;
import com.it.puzzleapp.utils.OnDialogConfirmListener;
import com.it.puzzleapp.utils.OnItemClickListener;
import com.it.puzzleapp.utils.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    AdView mAdView;
    LinearLayout llAdvertise;
    Utilities utilities;
    NestedScrollView scrollView;
    private TextView tvTitle;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout mAppBarLayout;
    private View rootView;
    private RecyclerView recyclerView;
    CategoryAdapter adapter;
    GridLayoutManager gridLayoutManager;
    public static String value = "testing";
    private List<Category> categoryList = new ArrayList<>();
    Context context;
    String list = "";
    String json = null;
    /**
     * Id of the last clicked test row, kept in a field so the confirmation dialog's onYes can read
     * it after the click handler returns.
     */
    String id = "";
    DialogYesNo dialogYesNo;
    ProgressDialog mProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.story_fragment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // The order below matters: initToolbar needs rootView from onCreateView, getValue must
        // fill categoryList before initialView hands that list to the adapter, and initialView
        // must assign llAdvertise and mAdView before the network branch uses them.
        utilities = Utilities.getInstance(this.context);
        // Required for onCreateOptionsMenu to be called, so the settings menu appears.
        setHasOptionsMenu(true);
        initToolbar();
        getValue();
        initialView(view);
        if (isNetworkAvailable()) {
            bannerAdd();
        } else {
            llAdvertise.setVisibility(View.GONE);
            mAdView.setVisibility(View.GONE);
        }

    }

    /**
     * Checks whether a network connection is available
     *
     * @return true if connected
     */
    public boolean isNetworkAvailable() {
        boolean networkConnected = false;
        NetworkInfo activeNetwork;
        // Any exception, for example getActivity() returning null after detach, is swallowed and
        // the method reports false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                networkConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkConnected;
    }

    private void bannerAdd() {
        llAdvertise.setVisibility(View.VISIBLE);
        mAdView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Sizes the buffer from available() and fills it with one read, keeping the decoded UTF-8 text
     * in the json field as well as returning it; returns null on IOException.
     */
    public String loadJSONFromAsset(String filename) {

        try {
            InputStream is = context.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    private void getValue() {

        try {
            DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
            dataBaseHelper.openDataBase();
            // Replaces the list reference; if openDataBase throws IOException, categoryList keeps
            // its empty initial list and the screen shows no rows.
            categoryList = dataBaseHelper.getAllTitles();

            log(getClass().getName(), "getValue: ================>" + categoryList.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initToolbar() {
        toolbar = rootView.findViewById(R.id.toolbar);
        ((MainActivity) getActivity()).setSupportActionBar(toolbar);
        // Starts with no title; the offset listener shows the app name only once the bar is fully
        // collapsed.
        toolbar.setTitle("");

        collapsingToolbarLayout = rootView.findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setTitleEnabled(false);

        mAppBarLayout = rootView.findViewById(R.id.app_bar);
        appBarListener();
        scrollView = rootView.findViewById(R.id.scroll);

    }

    private void appBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 means not yet measured; the total scroll range is read lazily on the first offset
            // callback, after layout.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    collapsingToolbarLayout.setTitleEnabled(false);
                }
                // Fully collapsed when the offset equals minus the range, e.g. range 300 and
                // offset -300 give 0 and show the title; at offset -120 the sum is 180 and a shown
                // title is cleared.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitleEnabled(true);
                    collapsingToolbarLayout.setTitle(getString(R.string.app_name));
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
                    isShow = true;
                } else if (isShow) {
                    isShow = false;
                    collapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    private void initialView(View view) {
        llAdvertise = view.findViewById(R.id.ll_advertise);
        mAdView = view.findViewById(R.id.adView);
        gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView = view.findViewById(R.id.category_list);
        // This LinearLayoutManager is replaced below by the one-column GridLayoutManager, which is
        // the one in effect; both lay rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CategoryAdapter(getContext(), categoryList, onClickCallbackTest, onClickCallbackLearn, onClickCallbackLayout);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);

    }

    private OnItemClickListener.OnItemClickCallback onClickCallbackTest = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            // If position is out of range, id keeps whatever value the previous click left in the
            // field.
            if (categoryList != null && categoryList.size() > position) {
                id = String.valueOf(categoryList.get(position).getId());
                log(getClass().getName(), "onItemClicked: id" + id);

            }
            // Category 8 is not a test: it opens the store URL with ACTION_VIEW instead of asking
            // to start.
            if (id.equals("8")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
            } else {
                dialogYesNo = new DialogYesNo(context,
                        getString(R.string.start),
                        getString(R.string.cancel),
                        getString(R.string.app_name),
                        getString(R.string.are_you_sure_want_to_start_test), new OnDialogConfirmListener() {
                    @Override
                    public void onYes() {
                        log(getClass().getName(), "onItemClicked: dialog id" + id);

                        Fragment nextFragment = new PracticeTest();
                        Bundle b = new Bundle();
                        // Reads the shared id field, which holds the category chosen by the click
                        // that opened this dialog.
                        b.putInt("id", Integer.parseInt(id));
                        b.putString("type", "test");
                        b.putString("title", categoryList.get(position).getName());
                        nextFragment.setArguments(b);
                        // Back stack entry is named "CategoryFragment", so popping it returns to
                        // this list.
                        replaceFragmentWithBack(R.id.container, nextFragment, "PracticeTest", "CategoryFragment");
                    }

                    @Override
                    public void onNo() {
                        dialogYesNo.dismiss();
                    }
                });
                dialogYesNo.show();
            }
        }
    };
    private OnItemClickListener.OnItemClickCallback onClickCallbackLearn = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, final int position) {
            if (categoryList != null && categoryList.size() > position) {
                // Online, navigation is deferred until the interstitial closes or fails to load;
                // offline, PracticeTest opens at once in "learn" mode.
                if (isNetworkAvailable()) {
                    createAdMobFullScreen(position);
                } else {
                    // Local id shadows the field, so learn clicks do not change the value the test
                    // dialog reads.
                    String id = String.valueOf(categoryList.get(position).getId());
                    log(getClass().getName(), "onItemClicked:learn id" + id);
                    Fragment nextFragment = new PracticeTest();
                    Bundle b = new Bundle();
                    b.putInt("id", Integer.parseInt(id));
                    b.putString("type", "learn");
                    b.putString("title", categoryList.get(position).getName());
                    nextFragment.setArguments(b);
                    replaceFragmentWithBack(R.id.container, nextFragment, "PracticeTest", "CategoryFragment");
                }


            }
        }
    };
    private OnItemClickListener.OnItemClickCallback onClickCallbackLayout = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            // Only category 8 reacts to a tap on the row layout; taps on any other row do nothing
            // here.
            if (categoryList != null && categoryList.size() > position) {
                String id = String.valueOf(categoryList.get(position).getId());
                log(getClass().getName(), "onItemClicked:learn id" + id);
                if (id.equals("8")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                    startActivity(intent);
                }

            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.setting, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Settings replaces this fragment with a back stack entry, so Back returns to the
            // list.
            case R.id.menu_setting:
                Fragment fragment = new Settings();
                replaceFragmentWithBack(R.id.container, fragment, "Settings", "CategoryFragment");
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Create interstitial admob
     */
    private void createAdMobFullScreen(final int position) {
        // A non-cancelable transparent progress dialog blocks input while the interstitial loads;
        // every listener path below dismisses it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog = ProgressDialog.show(context, "", "");
        mProgressDialog.setContentView(R.layout.progress_loader_new);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setCancelable(false);
        // position is captured as final so the listener can build PracticeTest arguments when the
        // ad finishes later.
        final InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mProgressDialog.dismiss();
                Fragment nextFragment = new PracticeTest();
                Bundle b = new Bundle();
                b.putInt("id", categoryList.get(position).getId());
                b.putString("type", "learn");
                b.putString("title", categoryList.get(position).getName());
                nextFragment.setArguments(b);
                replaceFragmentWithBack(R.id.container, nextFragment, "PracticeTest", "CategoryFragment");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mProgressDialog.dismiss();
                Fragment nextFragment = new PracticeTest();
                Bundle b = new Bundle();
                b.putInt("id", categoryList.get(position).getId());
                b.putString("type", "learn");
                b.putString("title", categoryList.get(position).getName());
                nextFragment.setArguments(b);
                replaceFragmentWithBack(R.id.container, nextFragment, "PracticeTest", "CategoryFragment");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                mProgressDialog.dismiss();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mProgressDialog.dismiss();
                showInterstitial(mInterstitialAd);
            }
        });
    }

    /**
     * Show interstitial when
     * ad is Loaded
     *
     * @param mInterstitialAd : ad
     */
    private void showInterstitial(InterstitialAd mInterstitialAd) {
        // Guards against show() being called on an ad that is not ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
