/*
 * Builds one SubjectDto per package id in APP_IDS, pairing each by index with a name from
 * R.array.suggested_apps, the app's own logo, and whether that package is installed now, and shows
 * them through SuggestionListAdapter. The adapter reports taps to onClickCallback with a position
 * into subjectDtoList and a tag. An ITEM tap on an installed app launches it, and any other tap
 * opens its store page.
 */
package com.it.puzzleapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.it.puzzleapp.adapter.SuggestionListAdapter;
import com.it.puzzleapp.dto.SubjectDto;
import com.it.puzzleapp.utils.AppConstants;
import com.it.puzzleapp.utils.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggests the maker's other apps, each with Open when it is installed and Install when not.
 */
public class Settings extends BaseFragment implements AppConstants {

    /**
     * Order matters: entry i is named by entry i of R.array.suggested_apps, so that array needs at
     * least as many items or the loop throws.
     */
    private static final String[] APP_IDS = {APPID_FIGHT, APPID_NCERT_SOLUTION, APPID_ALL_CLASS_Hi, APPID_6_CLASS,
            APPID_7_CLASS, APPID_8_CLASS, APPID_9_CLASS, APPID_10_CLASS, APPID_11_CLASS, APPID_12_CLASS, APPID_HSG,
            APPID_KAVITAYE, APPID_COI, APPID_PANCH, APPID_TENALI, APPID_SHEKH, APPID_GM_DIET, APPID_ALL_CLASS_EN,
            APPID_KRISHI, APPID_VRAT};

    private List<SubjectDto> subjectDtoList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.settings, container, false);

        String[] names = getResources().getStringArray(R.array.suggested_apps);
        String logo = "android.resource://" + getActivity().getPackageName() + "/" + R.drawable.app_logo;
        // The list is a field and outlives the view, so it is cleared before refilling; install
        // state is read again each time the view is made.
        subjectDtoList.clear();
        for (int i = 0; i < APP_IDS.length; i++) {
            subjectDtoList.add(new SubjectDto(names[i], logo, APP_IDS[i], isAppInstall(APP_IDS[i])));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SuggestionListAdapter(getContext(), subjectDtoList, onClickCallback));
        return recyclerView;
    }

    /**
     * Asks the package manager for the package; NameNotFoundException is the only signal that it
     * is not installed.
     */
    private boolean isAppInstall(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private OnClickListener.OnClickCallback onClickCallback = new OnClickListener.OnClickCallback() {
        @Override
        public void onClicked(View view, int position, String tag) {
            SubjectDto subjectDto = subjectDtoList.get(position);
            if (ITEM.equals(tag) && subjectDto.isAppInstall()) {
                startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(subjectDto.getPackageName()));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + subjectDto.getPackageName())));
            }
        }
    };
}
