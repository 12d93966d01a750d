/*
 * Lets the user pick a region from a list built from a bundled JSON asset, with an alphabet side
 * bar for jumping through it. init parses each dash-separated string into a RegionVo with an index
 * letter and hands the whole list to the adapter's sort. Touching a letter on the side bar shows
 * it in an overlay and scrolls to the position the adapter's indexOf gives for it. Tapping a row
 * posts that RegionVo on the default EventBus and closes the screen, so the caller gets the choice
 * as an event rather than as an activity result.
 */
package com.galdavel.fragrance.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.ellelio.utils.PinyinUtil;
import com.ellelio.utils.file.FileUtils;
import com.ellelio.view.assort.AssortView;
import com.ellelio.view.pull.interfaces.OnItemClickListener;
import com.ellelio.view.pull.recycler.FooterRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.adapter.user.UserRegionAdapter;
import com.galdavel.fragrance.entity.user.RegionVo;
import com.galdavel.fragrance.event.user.UserRegionEvent;
import com.galdavel.fragrance.ui.base.BaseActivity;
import com.galdavel.fragrance.utils.Utils;
import com.galdavel.fragrance.view.title.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionAreaActivity extends BaseActivity implements AssortView.OnTouchAssortListener, OnItemClickListener {
    private TextView textAssort;
    private AssortView assortView;
    private FooterRecyclerView recyclerView;
    private UserRegionAdapter regionAdapter;
    private TitleBar titleBar;
    private List<RegionVo> regionVos;
    /**
     * Set once in init from Utils.isCN. It decides whether index letters come from the Chinese
     * name's pinyin or the English name's first letter.
     */
    private boolean isCn;

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            recyclerView.scrollTo(0, 0);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_area);
        init();
    }

    private void init() {
        isCn = Utils.isCN(this);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        recyclerView = (FooterRecyclerView) findViewById(R.id.recycler_view);
        assortView = (AssortView) findViewById(R.id.assort_view);
        textAssort = (TextView) findViewById(R.id.text_assort);

        assortView.setOnTouchAssortListener(this);
        regionAdapter = new UserRegionAdapter(this);
        recyclerView.setFooterAdapter(regionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getAdapter().setOnItemClickListener(this);

        // onCreate already runs on the main thread, so runOnUiThread executes this block at once.
        // The asset read, the JSON parse and the sort all finish on the UI thread before init
        // returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtils.getAssetsFile(RegionAreaActivity.this, "region.json");
                List<String> regions = new Gson().fromJson(json, new TypeToken<List<String>>() {
                }.getType());

                regionVos = new ArrayList<>();
                for (String region : regions) {
                    // Each entry must split into at least three parts, in the order English name,
                    // Chinese name, area. For example, "Foo-Bar-86" gives regionEn "Foo", regionCn
                    // "Bar" and area "86". An entry with fewer parts throws
                    // ArrayIndexOutOfBoundsException, and an extra dash inside a name shifts the
                    // fields.
                    String[] regex = region.split("-");

                    RegionVo regionVo = new RegionVo();
                    regionVo.setRegionEn(regex[0]);
                    regionVo.setRegionCn(regex[1]);
                    regionVo.setArea(regex[2]);
                    // The letter must match the strings the side bar sends, because
                    // onTouchAssortListener looks rows up by it. In the Chinese locale it is the
                    // pinyin of the first character of the Chinese name. Otherwise it is the first
                    // letter of the English name turned into a String.
                    regionVo.setLetter(isCn ? PinyinUtil.getPinyin(regionVo.getRegionCn().charAt(0)) : String.valueOf(PinyinUtil.getFirstLetter(regionVo.getRegionEn())));
                    regionVos.add(regionVo);
                }
                regionAdapter.sort(regionVos);
            }
        });

    }

    @Override
    public void onTouchAssortListener(String str) {
        textAssort.setVisibility(View.VISIBLE);
        textAssort.setText(str);
        // MoveToPosition treats -1 as not found and leaves the list where it is, while the overlay
        // still shows the touched letter.
        int sortPosition = regionAdapter.indexOf(str);
        MoveToPosition(sortPosition);
    }

    @Override
    public void onTouchAssortUP() {
        textAssort.setVisibility(View.GONE);
    }

    /**
     * scrollToPosition alone only brings the row into view, possibly at the bottom edge.
     * scrollToPositionWithOffset with offset 0 then pins it to the top. The cast relies on the
     * LinearLayoutManager set in init.
     */
    public void MoveToPosition(int n) {
        if (n != -1) {
            recyclerView.scrollToPosition(n);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(n, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is looked up in the adapter's own data list, which is what the rows show after
        // sort, not in regionVos.
        EventBus.getDefault().post(new UserRegionEvent(regionAdapter.getDataList().get(position)));
        finishRight();
    }
}
