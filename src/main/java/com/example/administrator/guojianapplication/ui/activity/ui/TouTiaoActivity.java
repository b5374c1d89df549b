/*
 * Shows a news list and a notice board under two tabs, with the content held in a single
 * container. onCreate commits MessageFragmentOne first. Selecting a tab then replaces the
 * container with a new MessageFragmentOne or MessageFragmentTwo, chosen by the tab's text. The
 * back view closes the screen.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.example.administrator.guojianapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    /**
     * Tab titles. onTabSelected switches on these same strings, so a renamed title must also be
     * renamed in both cases there.
     */
    private String[] datas = new String[]{"新闻", "公告栏"};
    private List<MessageFragment> messageFragments = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_tiao);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first fragment is committed here because the listener is attached only after the
        // tabs are added. Selecting the first tab while adding it does not reach onTabSelected.
        fragmentTransaction.replace(R.id.container, new MessageFragmentOne()).commit();

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        for (int i = 0; i < datas.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(datas[i]));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("sad", "你选择了" + tab.getText().toString());
                FragmentTransaction fragmentTransaction;
                // Each selection builds a fresh fragment instance, so a fragment's earlier state
                // is not kept across tab switches.
                switch (tab.getText().toString()) {
                    case "新闻":
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, new MessageFragmentOne()).commit();
                        break;
                    case "公告栏":
                        fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, new MessageFragmentTwo()).commit();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
