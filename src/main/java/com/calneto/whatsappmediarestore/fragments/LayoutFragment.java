package com.calneto.whatsappmediarestore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * This inflates one layout resource and has no other logic. The id is supplied only through this
 * constructor.
 */
public class LayoutFragment extends Fragment {
    private int layoutId;


    public LayoutFragment(int layoutId) {
        this.layoutId = layoutId;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }
}
