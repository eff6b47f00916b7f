/*
 * Formats R.string.result from the arguments in one pass, passing the counts through as strings
 * untouched.
 */
package com.it.puzzleapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * Shows the counts that PracticeTest hands on as string arguments, and the time taken
 * ("timetaken", in ms) as minutes and seconds.
 */
public class TestResult extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.test_result, container, false);
        Bundle bundle = getArguments();
        // "timetaken" must be present and numeric, or parseLong throws. Example: 65000 ms gives
        // toMinutes 1 and toSeconds 65, and 65 % 60 = 5, so 1 min 5 sec.
        long time = Long.parseLong(bundle.getString("timetaken"));

        ((TextView) rootView.findViewById(R.id.tv_result)).setText(getString(R.string.result,
                bundle.getString("quesSize"), bundle.getString("userAttempt"), bundle.getString("rightAns"),
                bundle.getString("wrongAns"), TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) % 60));
        return rootView;
    }
}
