/*
 * Shows two pages of authorization records under a sliding tab strip, each page an
 * AuthorizedRecordFrament. The first page gets no arguments and the second gets "type" = 1. The
 * titles are added in the same order, so the adapter pairs page 0 with me_capital and page 1 with
 * give_me by index.
 */
package com.galdavel.fragrance.ui.authorized;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.pager.PagerFramentAdapter;
import com.galdavel.fragrance.frament.authorized.AuthorizedRecordFrament;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.view.pager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private PagerSlidingTabStrip pagerSliding;

    private ViewPager viewPager;
    private PagerFramentAdapter pagerFramentAdapter;
    /**
     * Fragments and titles are index-aligned, so a new page must be added to both lists at the
     * same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_record);
        init();
    }

    private void init() {
        pagerSliding = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding);
        viewPager = (ViewPager) findViewById(R.id.view_page);
        AuthorizedRecordFrament recordFrament = new AuthorizedRecordFrament();
        fragments.add(recordFrament);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // A separate instance carries the "type" argument, while the first page's instance has no
        // arguments at all.
        recordFrament = new AuthorizedRecordFrament();
        recordFrament.setArguments(bundle);
        fragments.add(recordFrament);
        titles.add(getString(R.string.me_capital));
        titles.add(getString(R.string.give_me));
        // init runs once per onCreate on a fresh instance, so the adapter is null here and gets
        // created.
        if (pagerFramentAdapter == null) {
            pagerFramentAdapter = new PagerFramentAdapter(getSupportFragmentManager(), fragments, titles);
        }
        viewPager.setAdapter(pagerFramentAdapter);
        // Called after setAdapter, so the strip is linked to a pager that already has its pages.
        pagerSliding.setViewPager(viewPager);
        pagerSliding.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
