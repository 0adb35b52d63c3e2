package com.calneto.whatsappmediarestore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * This inflates one layout resource and has no other logic. The constructor puts the id in the
 * arguments, which the system keeps when it recreates the fragment with the no-argument
 * constructor.
 */
public class LayoutFragment extends Fragment {
    private int layoutId;


    public LayoutFragment() {
    }

    public LayoutFragment(int layoutId) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        setArguments(arguments);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutId = requireArguments().getInt("layoutId");
        return inflater.inflate(layoutId, container, false);
    }
}
