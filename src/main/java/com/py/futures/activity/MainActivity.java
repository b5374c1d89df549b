/*
 * Hosts four tab fragments from FragmentFactory in one container and switches among them with a
 * bottom navigation bar. All four are added once at creation and are then only shown or hidden, so
 * each keeps its views and state across tab changes. The tab listener finds fragments by index, so
 * it relies on getFragment(i) returning the instance that was added here for that index.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.util.FragmentFactory;

/**
 * 主页：首页、排行、消息、我的四个 fragment，底部导航切换
 */
public class MainActivity extends BaseActivity {

    private BottomNavigationBar mBottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 四个都先添加（排行、消息要先注册事件），只显示首页
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Indices 0 to 3 must follow the order of the four bar items below. Index 0 is the first
        // tab and is the only fragment left visible at start.
        for (int i = 0; i < 4; i++) {
            transaction.add(R.id.fl_main, FragmentFactory.getFragment(i));
            if (i != 0) {
                transaction.hide(FragmentFactory.getFragment(i));
            }
        }
        transaction.commit();

        mBottomBar = (BottomNavigationBar) findViewById(R.id.bottom_bar);
        mBottomBar.addItem(new BottomNavigationItem(R.mipmap.tab_home, "首页"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_rank, "排行"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_message, "消息"))
                .addItem(new BottomNavigationItem(R.mipmap.tab_me, "我的"))
                .setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        // Each selection builds one transaction that shows the chosen index and
                        // hides the other three. For example, position 2 shows fragment 2 and
                        // hides 0, 1 and 3.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        for (int i = 0; i < 4; i++) {
                            if (i == position) {
                                transaction.show(FragmentFactory.getFragment(i));
                            } else {
                                transaction.hide(FragmentFactory.getFragment(i));
                            }
                        }
                        transaction.commit();
                    }

                    // Unselect and reselect need no work, because onTabSelected already hides
                    // every fragment other than the chosen one.
                    @Override
                    public void onTabUnselected(int position) {
                    }

                    @Override
                    public void onTabReselected(int position) {
                    }
                })
                .initialise();
    }
}
