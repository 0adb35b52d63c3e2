/*
 * Shows a single fixed layout: newInstance stores the layout resource id under the "layout"
 * argument key, onCreate reads it back into layoutId, and onCreateView inflates it without
 * attaching it to the container.
 */
package com.calneto.whatsappmediarestore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that only inflates the layout resource passed in its arguments.
 */
public class LayoutFragment extends Fragment {

    private int layoutId;

    public static LayoutFragment newInstance(int layout) {
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        LayoutFragment fragment = new LayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept when the system recreates the fragment, so the id is restored here.
        // The fragment must therefore be built through newInstance, or there are no arguments to
        // read.
        layoutId = getArguments().getInt("layout");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
    }
}
