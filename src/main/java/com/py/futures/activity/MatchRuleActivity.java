/*
 * Pages through four rule fragments in a ViewPager, with four group title views above it acting as
 * tabs. The two lists are matched by index: clicking title i moves the pager to page i. Each page
 * change recolors the titles so that only the current one uses the title color.
 * JoinMatchRuleActivity reuses this screen unchanged.
 */
package com.py.futures.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.py.futures.R;
import com.py.futures.base.BaseActivity;
import com.py.futures.fragment.RuleFragment;
import com.py.futures.fragment.RuleFragment2;
import com.py.futures.fragment.RuleFragment3;
import com.py.futures.fragment.RuleFragment4;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of the four groups, one page each; the group titles above pick the page.
 */
public class MatchRuleActivity extends BaseActivity {

    private ViewPager mVpRule;
    /**
     * Page order here must match the title order in mGroupTextViews, because both lists are
     * addressed with the same index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TextView> mGroupTextViews = new ArrayList<>();
    private int mTitleColor;
    private int mTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_rule);
        // The two colors are read once here, and setGroupTitle switches each title between them.
        mTitleColor = getResources().getColor(R.color.colorTitle);
        mTextColor = getResources().getColor(R.color.colorText);
        mVpRule = (ViewPager) findViewById(R.id.vp_rule);
        mGroupTextViews.add((TextView) findViewById(R.id.tv_ZGJYZ));
        mGroupTextViews.add((TextView) findViewById(R.id.tv_CXHJYZ));
        mGroupTextViews.add((TextView) findViewById(R.id.tv_TGZ));
        mGroupTextViews.add((TextView) findViewById(R.id.tv_GPJYZ));

        mFragments.add(new RuleFragment());
        mFragments.add(new RuleFragment2());
        mFragments.add(new RuleFragment3());
        mFragments.add(new RuleFragment4());
        // getItem just returns the fragment built above for that position, so page i is the i-th
        // rule fragment.
        mVpRule.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        for (int i = 0; i < mGroupTextViews.size(); i++) {
            // Copied into a final local because the anonymous listener needs a fixed value to
            // capture, not the loop variable.
            final int position = i;
            mGroupTextViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVpRule.setCurrentItem(position);
                }
            });
        }

        // Swipes and title clicks both end in onPageSelected, so the recoloring is done only here.
        mVpRule.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setGroupTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Not called at creation, so the starting title colors come from the layout. For example,
     * position 1 gives the second title mTitleColor and the other three mTextColor.
     */
    private void setGroupTitle(int position) {
        for (int i = 0; i < mGroupTextViews.size(); i++) {
            mGroupTextViews.get(i).setTextColor(i == position ? mTitleColor : mTextColor);
        }
    }
}
