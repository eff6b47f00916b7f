/*
 * Inflates the rough_work pad and wires its close label to the fragment manager.
 */
package com.it.puzzleapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A scratch pad added over the question screen. Close takes it off the back stack.
 */
public class RoughWorkFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.rough_work, container, false);
        rootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top back-stack entry, which must be the transaction that added this
                // pad, so the screen beneath is shown again.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        return rootView;
    }
}
