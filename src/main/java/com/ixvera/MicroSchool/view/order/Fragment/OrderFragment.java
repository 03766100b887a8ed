/*
 * Builds the order screen, a three-page ViewPager of OrderItemFragment pages, each created with
 * its own status string, and keeps a CommonTabLayout in step with it both ways. A search box feeds
 * a keyword to the pages. On the keyboard's search action, the page now shown gets setSearchData,
 * which stores the keyword and refreshes it. The other two get setTitle, which only stores it for
 * their next request. Emptying the box, by deleting the text or tapping the clear icon, sends an
 * empty keyword the same way. init must run before any search callback, since setSearchFragment
 * dereferences the three page fields it creates.
 */
package com.ixvera.MicroSchool.view.order.Fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.contract.GuideContract;
import com.ixvera.MicroSchool.utils.SoftKeyUtils;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BasicsMVPFragment<GuideContract.GuidePresenter> implements GuideContract.View {


    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_order_cannel)
    TextView tvOrderCannel;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.tablayout_order)
    CommonTabLayout tablayoutOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * One entry per title in tabs, in the same order, with both icon ids 0, as the data
     * CommonTabLayout draws its tabs from.
     */
    private ArrayList<CustomTabEntity> customTabEntities;
    private TabViewpagerAdapter tabViewpagerAdapter;
    /**
     * tabs and fragments are parallel lists: index i gives both the tab title and the ViewPager
     * page, and the adapter receives both lists.
     */
    private List<String> tabs;
    private List<Fragment> fragments;

    /**
     * Held apart from the fragments list so setSearchFragment can address each page by role; they
     * occupy pages 0, 1 and 2 in this order.
     */
    private OrderItemFragment orderNothingFrag, orderingFrag, orderEndFrag;
    @Override
    protected void init() {
        tabs = new ArrayList<>();
        customTabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        tabs.add("未完成");
        tabs.add("进行中");
        tabs.add("已完成");

        // The status string becomes the fragment's argument, which it sends with every list
        // request. Only the "1" page loads during its own init.
        orderNothingFrag = OrderItemFragment.newInstance("1");
        orderingFrag = OrderItemFragment.newInstance("2");
        orderEndFrag = OrderItemFragment.newInstance("3");

        fragments.add(orderNothingFrag);
        fragments.add(orderingFrag);
        fragments.add(orderEndFrag);
        for (int i = 0; i < tabs.size(); i++) {
            // A per-iteration copy that the anonymous class can capture, since the loop variable i
            // changes. getTabTitle reads tabs each time it is called.
            int index = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        tabViewpagerAdapter = new TabViewpagerAdapter(getChildFragmentManager(), context, fragments, tabs);
        vpOrder.setAdapter(tabViewpagerAdapter);
        tablayoutOrder.setTabData(customTabEntities);
        // With a limit equal to the page count (3), the ViewPager keeps every page alive, so each
        // page keeps its stored keyword and loaded list while off screen.
        vpOrder.setOffscreenPageLimit(tabs.size());
        // Tab taps move the pager here, and pager swipes move the tab in onPageSelected below, so
        // both views always show the same index.
        tablayoutOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayoutOrder.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpOrder.setCurrentItem(0);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes only the search action. Other actions, and a search with
                // an empty keyword (after the toast), return false and are left to the editor.
                boolean isSearch = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = edtSearch.getText().toString().trim();
                    // The text is trimmed first, so a keyword of only spaces counts as empty and
                    // sends no search.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(context, "搜索内容不能为空");
                        return false;
                    }

                    //关闭软键盘
                    SoftKeyUtils.hideKeyboard(edtSearch);

                    setSearchFragment(keyword);
                    isSearch = true;
                }
                return isSearch;
            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A non-empty edit only shows the clear icon; a search runs only from the keyboard
            // action. Text that becomes empty hides the icon and resets all pages to an empty
            // keyword.
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivClear.setVisibility(View.GONE);
                    setSearchFragment("");
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Routes by the page shown. For example, with item 1 current,
     * orderingFrag.setSearchData(keyword) refreshes at once, while the other two only store the
     * keyword. An index outside 0 to 2 changes nothing.
     */
    private void setSearchFragment(String keyword) {
        if (vpOrder.getCurrentItem() == 0) {
            orderNothingFrag.setSearchData(keyword);
            orderingFrag.setTitle(keyword);
            orderEndFrag.setTitle(keyword);
        } else if (vpOrder.getCurrentItem() == 1) {
            orderingFrag.setSearchData(keyword);
            orderNothingFrag.setTitle(keyword);
            orderEndFrag.setTitle(keyword);
        } else if (vpOrder.getCurrentItem() == 2) {
            orderEndFrag.setSearchData(keyword);
            orderNothingFrag.setTitle(keyword);
            orderingFrag.setTitle(keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_order;
    }

    @Override
    protected GuideContract.GuidePresenter initPresenter() {
        return null;
    }

    /**
     * setText("") fires afterTextChanged, which already sends the empty keyword, so the call that
     * follows sends it a second time.
     */
    @OnClick(R.id.iv_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                edtSearch.setText("");
                setSearchFragment("");
                break;
        }
    }
}
