package com.py.futures.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.py.futures.R;
import com.py.futures.base.BaseV4Fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class RuleFragment4 extends BaseV4Fragment {


    public RuleFragment4() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_rule4, container, false);

        view.findViewById(R.id.tv_title);
        view.findViewById(R.id.tv_matchRule);
        return view;
    }

}
