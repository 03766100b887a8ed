/*
 * Runs a keyword search screen that switches between a history and hot-keyword panel and a
 * three-tab result pager. Keywords come from the keyboard search action, a tapped history row or a
 * tapped hot keyword, and all three paths end in setSearchFragment, which records the keyword and
 * shows or refreshes the result fragments. Search history is a JSON string list kept in SPUtils
 * under a key prefixed with the user token. It is stored oldest first and read newest first. The
 * history list is paged ten entries at a time by getNextHistory, which uses the adapter's current
 * size as the offset, so the adapter must be cleared before a fresh first page is loaded.
 */
package com.ixvera.MicroSchool.view.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.SearchHistoryAdapter;
import com.ixvera.MicroSchool.adapter.SearchHotAdapter;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.contract.HotSearchContract;
import com.ixvera.MicroSchool.presenter.HotSearchPresenter;
import com.ixvera.MicroSchool.utils.SoftKeyUtils;
import com.ixvera.MicroSchool.view.search.fragment.SearchCourseFragment;
import com.ixvera.MicroSchool.view.search.fragment.SearchQuestionFragment;
import com.ixvera.MicroSchool.view.search.fragment.SearchSpeakFragment;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BasicsMVPActivity<HotSearchPresenter> implements HotSearchContract.View,
        SearchHistoryAdapter.onSerchHistoryItemClickListener {


    /**
     * The fields below are assigned by SearchActivity_ViewBinding when ButterKnife.bind runs, and
     * set back to null on unbind.
     */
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
    @BindView(R.id.llyt_search_result)
    LinearLayout llytSearchResult;
    @BindView(R.id.rlv_search_history)
    RecyclerView rlvSearchHistory;
    @BindView(R.id.tv_search_more)
    TextView tvSearchMore;
    @BindView(R.id.llyt_history_list)
    LinearLayout llytHistoryList;
    @BindView(R.id.slv_search_history)
    ScrollView slvSearchHistory;
    @BindView(R.id.rlv_hot)
    RecyclerView rlvHot;
    @BindView(R.id.llyt_hot_search)
    LinearLayout llytHotSearch;
    /**
     * Tab strip entries, one per title in tabs, built in initView.
     */
    private ArrayList<CustomTabEntity> customTabEntities;

    /**
     * The three result fragments are created on the first search and reused afterwards; null means
     * no search has run yet.
     */
    private SearchCourseFragment searchCourseFragment;
    private SearchQuestionFragment searchQuestionFragment;
    private SearchSpeakFragment searchSpeakFragment;
    /**
     * Pager pages, added in the same order as tabs, so indexes 0, 1 and 2 match the getCurrentItem
     * checks in setSearchFragment.
     */
    private List<Fragment> fragments;
    private TabViewpagerAdapter tabViewpagerAdapter;
    private List<String> tabs;
    private SearchHistoryAdapter historyAdapter;
    private List<String> historyLists;
    /**
     * Created only when the first non-empty hot-keyword response arrives.
     */
    private SearchHotAdapter searchHotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views, then requests the hot
        // keywords; the answer comes back through getHotSearchSuccess.
        ButterKnife.bind(this);
        presenter.getHotSearch();
    }

    @Override
    public void initView() {

        // The screen starts on the history panel with the result area hidden.
        slvSearchHistory.setVisibility(View.VISIBLE);
        llytSearchResult.setVisibility(View.GONE);
        customTabEntities = new ArrayList<>();
        historyLists = new ArrayList<>();
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        tabs.add("同课");
        tabs.add("微问");
        tabs.add("微讲");
        // Each anonymous entry captures its own copy, finalI, because the loop variable i is not
        // effectively final; both icons are 0, so only titles are supplied.
        for (int i = 0; i < tabs.size(); i++) {
            int finalI = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(finalI);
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

        historyAdapter = new SearchHistoryAdapter(historyLists);
        historyAdapter.setOnSerchHistoryItemClickListener(this);
        rlvSearchHistory.setHasFixedSize(true);
        rlvSearchHistory.setFocusable(false);
        rlvSearchHistory.setNestedScrollingEnabled(false);
        rlvSearchHistory.setLayoutManager(new LinearLayoutManager(context));
        rlvSearchHistory.setAdapter(historyAdapter);
        // The adapter is still empty here, so getNextHistory returns the newest ten entries (or
        // fewer) and sets the visibility of the "more" label.
        historyAdapter.setNewData(getNextHistory());
        // The history block is hidden when nothing is stored for this user.
        if (getSearchHistory() != null && getSearchHistory().size() > 0) {
            llytHistoryList.setVisibility(View.VISIBLE);
        } else {
            llytHistoryList.setVisibility(View.GONE);
        }


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other IME action falls through
                // with false.
                boolean bRet = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = edtSearch.getText().toString().trim();
                    // Input that is empty after trimming only shows a toast and starts no search.
                    if (TextUtils.isEmpty(keywords)) {
                        ToastUtils.show(context, "搜索内容不能为空");
                        return false;
                    }
                    SoftKeyUtils.hideKeyboard(edtSearch);
                    setSearchFragment(keywords);
                    bRet = true;
                }
                return bRet;
            }
        });
        //监听编辑框，用于处理删除
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All spaces are stripped before the emptiness test, so a field holding only
                // spaces also returns the screen to the history panel with the first page
                // reloaded.
                if (TextUtils.isEmpty(s.toString().replaceAll(" ", ""))) {
                    ivClear.setVisibility(View.GONE);
                    slvSearchHistory.setVisibility(View.VISIBLE);
                    llytSearchResult.setVisibility(View.GONE);
                    // Clearing first matters: getNextHistory pages from the adapter's current
                    // size, so after the clear it returns entries 0 to 9 again.
                    historyAdapter.getData().clear();
                    if (getNextHistory().size() > 0) {
                        llytHistoryList.setVisibility(View.VISIBLE);
                    }
                    historyAdapter.getData().addAll(getNextHistory());
                    historyAdapter.notifyDataSetChanged();
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

            }
        });
        // Tapping a history row puts its text in the field, moves the cursor to the end and
        // searches it; setText also fires afterTextChanged, which for non-blank text only shows
        // the clear icon.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                edtSearch.setText(historyAdapter.getData().get(position));
                edtSearch.setSelection(edtSearch.getText().toString().length());
                SoftKeyUtils.hideKeyboard(edtSearch);
                setSearchFragment(edtSearch.getText().toString());
            }
        });

    }

    /**
     * 执行搜索并显示结果页的fragment
     *
     * @param mKeywords 关键词
     */
    private void setSearchFragment(String mKeywords) {

        // The keyword is saved to history before anything else, also on repeated searches, so the
        // latest keyword moves to the front of the newest-first list.
        addSearchHistory(mKeywords);
        slvSearchHistory.setVisibility(View.GONE);
        llytSearchResult.setVisibility(View.VISIBLE);
        // On the first search each fragment is created with the keyword; afterwards only the
        // fragment on the visible page runs startSearch, and the other two get the keyword through
        // setTitle. For example, with page 1 showing, searchQuestionFragment.startSearch runs
        // while the course and speak fragments receive setTitle.
        if (searchCourseFragment == null) {
            searchCourseFragment = SearchCourseFragment.newInstance(mKeywords);
            fragments.add(searchCourseFragment);
        } else {
            if (vpOrder.getCurrentItem() == 0) {
                searchCourseFragment.startSearch(mKeywords);
            } else {
                searchCourseFragment.setTitle(mKeywords);
            }
        }

        if (searchQuestionFragment == null) {
            searchQuestionFragment = SearchQuestionFragment.newInstance(mKeywords);
            fragments.add(searchQuestionFragment);
        } else {
            if (vpOrder.getCurrentItem() == 1) {
                searchQuestionFragment.startSearch(mKeywords);
            } else {
                searchQuestionFragment.setTitle(mKeywords);
            }
        }

        if (searchSpeakFragment == null) {
            searchSpeakFragment = SearchSpeakFragment.newInstance(mKeywords);
            fragments.add(searchSpeakFragment);
        } else {
            if (vpOrder.getCurrentItem() == 2) {
                searchSpeakFragment.startSearch(mKeywords);
            } else {
                searchSpeakFragment.setTitle(mKeywords);
            }
        }

        // The pager, tab data and listeners are set up once, on the first search, after all three
        // fragments have been added to fragments.
        if (tabViewpagerAdapter == null) {
            tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, tabs);
            vpOrder.setAdapter(tabViewpagerAdapter);
            tablayoutOrder.setTabData(customTabEntities);
            // With a limit of 3, no page is destroyed while moving between the three tabs.
            vpOrder.setOffscreenPageLimit(tabs.size());
            // Tab clicks move the pager and page swipes move the tab strip, keeping both on the
            // same index.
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
        }
    }

    @Override
    protected HotSearchPresenter initPresenter() {
        return new HotSearchPresenter(context);
    }


    @OnClick({R.id.iv_clear, R.id.tv_order_cannel, R.id.tv_search_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which performs the same panel reset;
                // the following lines repeat it, so the list again ends up showing the first
                // history page.
                edtSearch.setText("");
                slvSearchHistory.setVisibility(View.VISIBLE);
                llytSearchResult.setVisibility(View.GONE);
                historyAdapter.getData().clear();
                if (getNextHistory().size() > 0) {
                    llytHistoryList.setVisibility(View.VISIBLE);
                }
                historyAdapter.getData().addAll(getNextHistory());
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_order_cannel:
                finish();
                break;
            // Appends the next page of up to ten entries after the ones already shown;
            // getNextHistory hides this label once fewer than ten remain.
            case R.id.tv_search_more:

                historyAdapter.getData().addAll(getNextHistory());
                historyAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void deleteItem(int position) {
        historyAdapter.getData().remove(position);
        historyAdapter.notifyDataSetChanged();
        deleteSearchHistory(position);
    }

    @Override
    public void getHotSearchSuccess(List<String> data) {
        // A null or empty response hides the hot-keyword section.
        if (data != null && data.size() > 0) {
            llytHotSearch.setVisibility(View.VISIBLE);
            // The adapter and its click listener are set up only for the first non-empty response;
            // later responses only change the section's visibility.
            if (searchHotAdapter == null) {
                searchHotAdapter = new SearchHotAdapter(data);
                rlvHot.setHasFixedSize(true);
                rlvHot.setFocusable(false);
                rlvHot.setNestedScrollingEnabled(false);
                // Hot keywords are laid out four per row.
                rlvHot.setLayoutManager(new GridLayoutManager(context, 4));
                rlvHot.setAdapter(searchHotAdapter);
                searchHotAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        edtSearch.setText(searchHotAdapter.getData().get(position));
                        edtSearch.setSelection(edtSearch.getText().toString().length());
                        SoftKeyUtils.hideKeyboard(edtSearch);
                        setSearchFragment(edtSearch.getText().toString());
                    }
                });
            }
        } else {
            llytHotSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 获取下一页历史记录（最多十条）
     */
    private List<String> getNextHistory() {
        List<String> data = new ArrayList<>();
        // Reads the newest-first history starting at the adapter's current row count. Example:
        // with 25 stored and 0 shown it returns entries 0 to 9 and shows "more"; with 20 shown it
        // returns 20 to 24 and hides it. With 20 stored and 10 shown, 20 >= 20 holds, so it
        // returns 10 to 19 and "more" stays visible.
        if (getSearchHistory().size() >= historyAdapter.getData().size() + 10) {
            for (int i = historyAdapter.getData().size(); i < historyAdapter.getData().size() + 10; i++) {
                data.add(getSearchHistory().get(i));
            }
            tvSearchMore.setVisibility(View.VISIBLE);
        } else {
            for (int i = historyAdapter.getData().size(); i < getSearchHistory().size(); i++) {
                data.add(getSearchHistory().get(i));
            }
            tvSearchMore.setVisibility(View.GONE);
        }
        return data;
    }

    /**
     * 获取搜索历史记录（最新的在前）
     */
    private List<String> getSearchHistory() {
        // The key joins the user token with a fixed suffix, giving each user a separate history.
        String searchHistory = (String) SPUtils.getInstance().get(context, UserUtil.getUserToken(context) + "SP_SEARCH_HISTORY", "");
        Gson gson = new Gson();
        List<String> mSearchHistory = gson.fromJson(searchHistory, new TypeToken<List<String>>() {
        }.getType());
        // When the stored text parses to null, an empty list is used instead.
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<String>();
        }
        // The stored order is oldest first; reversing here makes index 0 the latest search.
        Collections.reverse(mSearchHistory);
        return mSearchHistory;
    }

    /**
     * 添加搜索历史
     *
     * @param key 关键词
     */
    private void addSearchHistory(String key) {
        String searchHistory = (String) SPUtils.getInstance().get(context, UserUtil.getUserToken(context) + "SP_SEARCH_HISTORY", "");
        Gson gson = new Gson();
        List<String> mSearchHistory = gson.fromJson(searchHistory, new TypeToken<List<String>>() {
        }.getType());
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<String>();
        }
        // A repeated keyword is moved to the end, the newest slot, instead of being stored twice.
        // For example, ["a","b","c"] plus "a" becomes ["b","c","a"], which is read back as a, c,
        // b.
        if (!mSearchHistory.contains(key)) {
            mSearchHistory.add(key);
        } else {
            mSearchHistory.remove(key);
            mSearchHistory.add(key);
        }
        searchHistory = gson.toJson(mSearchHistory);
        SPUtils.getInstance().put(context, UserUtil.getUserToken(context) + "SP_SEARCH_HISTORY", searchHistory);
    }

    /**
     * 删除搜索历史
     *
     * @param position 在显示列表中的位置
     */
    private void deleteSearchHistory(int position) {
        // position indexes the newest-first list, matching the rows on screen; an out-of-range
        // position leaves the list unchanged.
        List<String> mSearchHistory = getSearchHistory();
        if (mSearchHistory == null) {
            mSearchHistory = new ArrayList<>();
        } else if (mSearchHistory.size() > position) {
            mSearchHistory.remove(position);
        }

        Gson gson = new Gson();
        // Reverses back to oldest first before saving, the order that addSearchHistory appends to
        // and getSearchHistory expects.
        Collections.reverse(mSearchHistory);
        String history = gson.toJson(mSearchHistory);
        SPUtils.getInstance().put(context, UserUtil.getUserToken(context) + "SP_SEARCH_HISTORY", history);
    }
}
