/*
 * Shows the bet slip as a two-page pager, multiples on page 0 and singles on page 1, switched by
 * two header tabs that restyle whenever the page changes. While this screen exists, the floating
 * bubble is marked type "1" and hidden, and onDestroy shows it again. A confirmed clear empties
 * the saved "footballBet" slip and asks both fragments to refresh. onAttachFragment keeps the
 * fragment fields pointing at the pages the pager actually shows. On Android M and later, it sends
 * the user to the overlay-permission settings when drawing over other apps is not allowed.
 */
package com.ixravia.sunmi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravia.sunmi.R;
import com.ixravia.sunmi.base.BaseActivity;
import com.ixravia.sunmi.base.application.LotteryApplication;
import com.ixravia.sunmi.fragment.SportsMultiplesFragment;
import com.ixravia.sunmi.fragment.SportsSinglesFragment;
import com.ixravia.sunmi.util.SPUtils;
import com.ixravia.sunmi.view.FloatBallView;
import com.ixravia.sunmi.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SportsPackageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.lly_manual_scanner_back)
    LinearLayout llyManualScannerBack;
    @BindView(R.id.header_type_one_title)
    TextView headerTypeOneTitle;
    @BindView(R.id.img_order_content_del)
    ImageView imgOrderContentDel;
    /**
     * Count text filled by showNumView.
     */
    @BindView(R.id.tv_order_content_num)
    TextView tvOrderContentNum;
    /**
     * Banner that showNumView makes visible and the delete icon hides.
     */
    @BindView(R.id.rel_my_bet_order)
    RelativeLayout relMyBetOrder;
    @BindView(R.id.tv_victory_one)
    TextView tvVictoryOne;
    @BindView(R.id.tv_victory_two)
    TextView tvVictoryTwo;
    /**
     * Found with findViewById in initView rather than by the binding class.
     */
    private NoScrollViewPager viewPager;//创建一个viewPager对象
    private MySettlementViewPageAdapter adapter;//创建viewPager的适配器，因为要多次用到，这里定义成成员变量
    /**
     * List order fixes the page indices: 0 is multiples, 1 is singles, matching the tab click
     * handlers.
     */
    private ArrayList<Fragment> list;//首先创建Fragment的集合

    /**
     * Created with this activity and reused by the pager, so the clear action below can call them
     * directly. After a restore onAttachFragment points them at the pages the pager shows.
     */
    private SportsMultiplesFragment sportsMultiplesFragment = new SportsMultiplesFragment(this);
    private SportsSinglesFragment sportsSinglesFragment = new SportsSinglesFragment(this);


    /**
     * Taken when the activity is constructed and handed to the pager adapter.
     */
    FragmentManager fm = getSupportFragmentManager(); // 用于管理页面功能

    @Override
    public int getLayoutId() {
        return R.layout.activity_sports_package;
    }

    @Override
    public void initView() {

        // SportsLeaguesActivity sets type "0" on resume; this screen uses "1" and hides the bubble
        // until onDestroy.
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "1";
        FloatBallView.getInstance(LotteryApplication.getInstance()).hideFloatView();
        viewPager = (NoScrollViewPager)findViewById(R.id.view_pager);

        if (SPUtils.look(SportsPackageActivity.this, "role_alias").equals("fxs")){

        }

        list = new ArrayList<Fragment>();
        list.add(sportsMultiplesFragment);
        list.add(sportsSinglesFragment);

        adapter = new MySettlementViewPageAdapter(fm, list);//对viewPager进行适配
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With only two pages, any position other than 0 means the singles tab: the
                // selected tab gets white text and the other grey (117,117,117).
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


        tvVictoryOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager fires onPageSelected when the page actually changes, so the tab
                // styling follows without being set here.
                viewPager.setCurrentItem(0);
            }
        });

        tvVictoryTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        // canDrawOverlays exists only from API 23; the settings screen is opened for this app's
        // package with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Shows the bubble again before teardown, undoing the hide in initView.
        FloatBallView.getInstance(LotteryApplication.getInstance()).showFloatView();
        super.onDestroy();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SportsMultiplesFragment) {
            sportsMultiplesFragment = (SportsMultiplesFragment) fragment;
            sportsMultiplesFragment.sportsPackageActivity = this;
        } else if (fragment instanceof SportsSinglesFragment) {
            sportsSinglesFragment = (SportsSinglesFragment) fragment;
            sportsSinglesFragment.sportsPackageActivity = this;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the type back to "1" on every resume, since SportsLeaguesActivity sets "0" when it
        // resumes.
        FloatBallView.getInstance(LotteryApplication.getInstance()).type = "1";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.lly_manual_scanner_back, R.id.img_order_content_del, R.id.rel_my_bet_order,R.id.lly_manual_scanner_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_manual_scanner_back:
                finish();
                break;
            case R.id.img_order_content_del:
                // Only hides the banner; the saved slip is left as it is.
                relMyBetOrder.setVisibility(View.GONE);
                break;
            // Clear-all button in the header; it has no bound field, only this click route.
            case R.id.lly_manual_scanner_right:

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage(getString(R.string.do_want_clear_bet_list));
            alertDialogBuilder.setPositiveButton(
                    getString(R.string.confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // The slip is emptied first, so the three fragment calls that follow
                            // run after "footballBet" is cleared.
                            SPUtils.save(SportsPackageActivity.this,"footballBet", "");
                            sportsMultiplesFragment.showDel();
                            sportsSinglesFragment.showGameList();
                            sportsSinglesFragment.totalMoney();
                        }
                    });
            // A null listener means the cancel button just dismisses the dialog.
            alertDialogBuilder.setNeutralButton(getString(R.string.str_cancel), null);
            AlertDialog alertDialog =  alertDialogBuilder.create();
            alertDialog.show();
                break;
            default:
                break;
        }

    }


    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
     * page yet, so after a restore the existing fragments are reused.
     */
    public class MySettlementViewPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;


        public MySettlementViewPageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;

        }


        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("", "容器 onPageSelected" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Puts the given count in the banner and makes the banner visible.
     */
    public void showNumView(String num) {
        tvOrderContentNum.setText(num);
        relMyBetOrder.setVisibility(View.VISIBLE);

    }
}
