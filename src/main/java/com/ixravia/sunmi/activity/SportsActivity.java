/*
 * Hosts two sports pages, matches at index 0 and leagues at index 1, in a pager switched by two
 * header tabs, and drives an application-wide floating ball while open. initView clears the stored
 * "footballBet" value, builds the pages and keeps the tab styling in step with the selected page.
 * It also creates the floating ball and makes its click open SportsPackageActivity. The ball's
 * type is set to "0" on creation and on every resume. Each exit path (back key, back header,
 * destroy) sets type to "1", resets its text to "0" and hides it. onAttachFragment keeps
 * sportsMatchesFragment pointing at the attached matches page, so the header refresh reaches the
 * instance the pager shows.
 */
package com.ixravia.sunmi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.base.BaseActivity;
import com.ixravia.sunmi.base.application.LotteryApplication;
import com.ixravia.sunmi.fragment.SportsLeaguesFragment;
import com.ixravia.sunmi.fragment.SportsMatchesFragment;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.view.FloatBallView;
import com.ixravia.sunmi.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/*
* 体育*/
public class SportsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.lly_manual_scanner_back)
    LinearLayout llyManualScannerBack;
    @BindView(R.id.tv_victory_one)
    TextView tvVictoryOne;
    @BindView(R.id.header_type_one_title)
    TextView headerTypeOneTitle;
    @BindView(R.id.tv_victory_two)
    TextView tvVictoryTwo;
    private NoScrollViewPager viewPager;
    private MySettlementViewPageAdapter adapter;
    private ArrayList<Fragment> list;
    /**
     * Matches page that header_type_two refreshes; it is created in initView only if
     * onAttachFragment has not already supplied one.
     */
    private SportsMatchesFragment sportsMatchesFragment = null;
    /**
     * Fragment manager handed to the pager adapter.
     */
    FragmentManager fm = getSupportFragmentManager();

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_bet;
    }

    @Override
    public void initView() {
        if (sportsMatchesFragment == null) { // else onAttachFragment took the restored page
            sportsMatchesFragment = new SportsMatchesFragment();
        }
        // Clears any stored football bet each time this screen is built.
        SPUtils.save(this, "footballBet", "");//保存
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        if (SPUtils.look(this, "role_alias").equals("fxs")){
        }
        list = new ArrayList<>();
        // Page order matters: onPageSelected and the tab clicks treat index 0 as matches and index
        // 1 as leagues.
        list.add(sportsMatchesFragment);
        list.add(new SportsLeaguesFragment());
        // FragmentPagerAdapter calls getItem only when no fragment is already attached for a
        // position, so after a restore the restored fragments are shown rather than these list
        // entries.
        adapter = new MySettlementViewPageAdapter(fm, list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights tab one with white text and greys tab two; any other
                // position does the reverse.
                if (position == 0) {
                    tvVictoryOne.setBackgroundResource(R.drawable.my_lotterys_item_bg_ones);
                    tvVictoryTwo.setBackgroundResource(R.drawable.my_lotterys_item_bg_two);
                    tvVictoryOne.setTextColor(Color.rgb(255, 255, 255));
                    tvVictoryTwo.setTextColor(Color.rgb(117, 117, 117));
                } else {
                    tvVictoryOne.setBackgroundResource(R.drawable.my_lotterys_item_bg_one);
                    tvVictoryTwo.setBackgroundResource(R.drawable.my_lotterys_item_bg_twos);
                    tvVictoryOne.setTextColor(Color.rgb(117, 117, 117));
                    tvVictoryTwo.setTextColor(Color.rgb(255, 255, 255));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab clicks only move the pager; the listener above then restyles both tabs.
        tvVictoryOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tvVictoryTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // The floating ball is a singleton built with the application context, so it outlives this
        // activity; the steps below tear it down on exit.
        FloatBallView.getInstance(LotteryApplication.getInstance()).createFloatView();
        FloatBallView.getInstance(LotteryApplication.getInstance()).onFloatViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(SportsActivity.this, SportsPackageActivity.class);
                startActivity(intent);
            }
        });
        // "0" is the type value held while this screen is active; "1" is set on every exit path.
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "0";
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sets type and shows the ball each time the activity returns to the foreground.
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "0";
        FloatBallView.getInstance(LotteryApplication.getInstance()).showFloatView();
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same teardown as the back paths, so the ball is reset and hidden however the activity
        // ends.
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "1";
        FloatBallView.getInstance(LotteryApplication.getInstance()).showText("0");
        FloatBallView.getInstance(LotteryApplication.getInstance()).hideFloatView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures the matches fragment whenever one is attached, including one restored by the
        // FragmentManager.
        if (fragment instanceof SportsMatchesFragment) {
            sportsMatchesFragment = (SportsMatchesFragment) fragment;
        }
    }

    @OnClick({R.id.lly_manual_scanner_back, R.id.header_type_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_manual_scanner_back:
                FloatBallView.getInstance(LotteryApplication.getInstance()).type = "1";
                FloatBallView.getInstance(LotteryApplication.getInstance()).showText("0");
                FloatBallView.getInstance(LotteryApplication.getInstance()).hideFloatView();
                finish();
                break;
            case R.id.header_type_two:
                // Asks the current matches page to reload its data.
                sportsMatchesFragment.getHttpInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写此方法
        // The back key runs the same teardown as the back header, then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FloatBallView.getInstance(LotteryApplication.getInstance()).type = "1";
            FloatBallView.getInstance(LotteryApplication.getInstance()).showText("0");
            FloatBallView.getInstance(LotteryApplication.getInstance()).hideFloatView();
            finish();
        }
        // Returns false for every key, including back after finish has already been called.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This activity-level callback is separate from the anonymous listener registered in initView,
     * and it only logs the position.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d("", "容器 onPageSelected" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //Viewpage适配器
    public class MySettlementViewPageAdapter extends FragmentPagerAdapter {

        /**
         * Holds the same list reference passed in, so its order defines page positions.
         */
        private List<Fragment> list;

        public MySettlementViewPageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public int getCount() {
            // Page count is the list size, two as built in initView.
            return list.size();
        }

    }

}
