/*
 * Shows a paged, pull-to-refresh list of speak entries filtered by course category, toggles
 * following a speaker, and passes a tapped item's live id to a host listener. init sets the
 * presenter type to "1" and requests data. Refresh and load-more call getSpeakList with page
 * numbers, and getSpeakListSuccess either replaces or appends rows depending on the page. Tapping
 * the title fetches categories on first use and builds a dropdown popup, and picking an entry
 * updates cateId and reloads. A follow click records the row index so that onFollowSuccess can
 * flip the state of every row by that user.
 */
package com.ixvera.MicroSchool.view.video.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultSpeakAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.contract.SpeakContract;
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
import com.ixvera.MicroSchool.presenter.SpeakPresenter;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SpeakFindFragment extends StatusFragment<SpeakPresenter> implements SpeakContract.View, ResultSpeakAdapter.onResultSpeakListener, ChooseCoursePop.ChooseCoursePopClickListener {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rlv_course_find)
    RecyclerView rlvCourseFind;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.llyt_line)
    LinearLayout llytLine;

    private List<SpeakListBean.DataBean> dataBeans;
    /**
     * page is the zero-based page that last loaded, and requestPage is the page most recently
     * asked for; getSpeakListSuccess copies requestPage into page.
     */
    private int page = 0;
    private int requestPage = 0;
    private ChooseCoursePop chooseCoursePop;
    /**
     * An empty value means no category filter. It is passed to every list request and changed only
     * by courseItemClickListener.
     */
    private String cateId = "";
    private ResultSpeakAdapter speakAdapter;
    /**
     * Adapter position of the last follow click, which onFollowSuccess reads to find the user
     * whose state changed.
     */
    private int clickIndex;

    public static SpeakFindFragment newInstance() {
        return new SpeakFindFragment();
    }

    @OnClick(R.id.rlyt_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_title:
                // On the first tap no popup exists yet, so categories are requested and
                // getCourseSuccess creates and shows the popup; the show/hide toggle below only
                // runs on later taps.
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                    return;
                }
                if (chooseCoursePop.isShowing()) {
                    chooseCoursePop.dismiss();
                    // icon_open marks a closed popup and icon_close an open one, which matches the
                    // dismiss listener set in getCourseSuccess.
                    ivTop.setImageResource(R.mipmap.icon_open);
                } else {
                    chooseCoursePop.showAsDropDown(tvAll);
                    ivTop.setImageResource(R.mipmap.icon_close);
                }
                break;
        }
    }

    @Override
    protected SpeakPresenter initPresenter() {
        return new SpeakPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_speak_find;
    }

    @Override
    protected void init() {
        // Makes the placeholder view as tall as the status bar, so the content starts below it.
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        layoutParams.height = statusBarHeight;

        dataBeans = new ArrayList<>();
        // The type is set on the presenter before the first request, and it matches the "1" that
        // refresh and load-more pass to getSpeakList.
        presenter.setType("1");
        presenter.getData();
        speakAdapter = new ResultSpeakAdapter(dataBeans);
        speakAdapter.setOnResultSpeakListener(this);
        rlvCourseFind.setHasFixedSize(true);
        rlvCourseFind.setFocusable(false);
        rlvCourseFind.setNestedScrollingEnabled(false);
        rlvCourseFind.setLayoutManager(new LinearLayoutManager(context));
        rlvCourseFind.setAdapter(speakAdapter);

        srfList.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Both counters go back to 0, so the response is treated as the first page
                        // and replaces the list instead of being appended.
                        page = 0;
                        requestPage = 0;
                        presenter.getSpeakList("1", cateId, String.valueOf(page), "");
                    }
                }
        );
        srfList.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The next page becomes the page only once it loads, and the response
                        // reads it to decide whether to append.
                        requestPage = page + 1;
                        presenter.getSpeakList("1", cateId, String.valueOf(requestPage), "");
                    }
                }
        );

        speakAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // If the host has not set a listener, taps do nothing. Prefixing "" turns the live
                // id into a String.
                if (onClickListener != null) {
                    onClickListener.onClick("" + speakAdapter.getData().get(i).getLive_id());
                }
            }
        });
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void getSpeakListSuccess(SpeakListBean bean) {
        // Example: while on page 2, load-more sets requestPage to 3 and success sets page to 3 and
        // appends. If that request fails, page stays 2 and the next load-more asks for 3 again.
        page = requestPage;
        srfList.finishRefresh();
        srfList.finishLoadMore();
        int last_page = bean.getLast_page();
        // A null first page shows the empty view and returns before setNoMoreData, so the footer
        // state is not updated. A non-null empty list still goes to setNewData.
        if (page == 0) {
            if (bean.getData() == null) {
                showViewEmpty();
                return;
            }
            speakAdapter.setNewData(bean.getData());
        } else {
            if (bean.getData() != null) {
                speakAdapter.addData(bean.getData());
            }
        }

        // page is zero-based, so it is compared with last_page after adding one. With last_page 3,
        // page 1 gives 2 < 3 (more to load) and page 2 gives 3 >= 3 (no more).
        if (page + 1 >= last_page) {
            srfList.setNoMoreData(true);
        } else {
            srfList.setNoMoreData(false);
        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> list) {
        // Builds the popup entries: a selected lead entry before list[0], a blank-named entry
        // before list[2], and every server category marked unselected. Server [A,B,C] gives [lead,
        // A, B, blank, C]. With fewer than three categories there is no blank entry, and an empty
        // list gives no entries at all.
        List<CourseCategoryBean> categoryBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                CourseCategoryBean CourseCategoryBean = new CourseCategoryBean();
                //TODO 为了适配数据,添加全部按钮标签
                CourseCategoryBean.setName("全部");
                CourseCategoryBean.setSelect(true);
                categoryBeans.add(CourseCategoryBean);
            }
            if (i == 2) {
                CourseCategoryBean CourseCategoryBean = new CourseCategoryBean();
                CourseCategoryBean.setName("");
                CourseCategoryBean.setSelect(false);
                categoryBeans.add(CourseCategoryBean);
            }

            CourseCategoryBean bean = list.get(i);
            bean.setSelect(false);
            categoryBeans.add(bean);
        }
        // A new popup is built each time categories arrive, so any popup that is still showing is
        // closed first to avoid two at once.
        if (chooseCoursePop != null && chooseCoursePop.isShowing()) {
            chooseCoursePop.dismiss();
        }
        chooseCoursePop = new ChooseCoursePop(context, categoryBeans);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAsDropDown(tvAll);
        ivTop.setImageResource(R.mipmap.icon_close);
        // Resets the arrow however the popup closes, including outside touches.
        chooseCoursePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTop.setImageResource(R.mipmap.icon_open);
            }
        });
    }

    @Override
    public void onFollowSuccess() {
        // is_follow is read before it is changed: 0 means the user is now followed, so every row
        // with the same user_id is set to 1; otherwise each is set to 0. Because several rows can
        // change, the whole list is redrawn.
        if (speakAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int user_id = speakAdapter.getData().get(clickIndex).getUser_id();

            for (int i = 0; i < speakAdapter.getData().size(); i++) {
                if (user_id == speakAdapter.getData().get(i).getUser_id()) {
                    speakAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int user_id = speakAdapter.getData().get(clickIndex).getUser_id();

            for (int i = 0; i < speakAdapter.getData().size(); i++) {
                if (user_id == speakAdapter.getData().get(i).getUser_id()) {
                    speakAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }

        speakAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFollowClick(int index) {
        // Stored here because the success callback carries no row information.
        clickIndex = index;
        presenter.onFollow(String.valueOf(speakAdapter.getData().get(clickIndex).getUser_id()));
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean bean, int position) {
        tvAll.setText(bean.getName());
        ivTop.setImageResource(R.mipmap.icon_open);
        // The blank-named entry clears the filter; any other entry uses its aid as the category
        // id.
        if (TextUtils.isEmpty(bean.getName())) {
            cateId = "";
        } else {
            cateId = String.valueOf(bean.getAid());
        }
        // The presenter gets the new category for getData, and the local copy is kept for later
        // refresh and load-more calls. Both counters are reset so the next response replaces the
        // list.
        presenter.setCateId(cateId);
        page = 0;
        requestPage = 0;
        presenter.getData();
    }

    /**
     * Implemented by the host to receive the live id of a tapped list item as a String.
     */
    public interface onClickListener {
        void onClick(String id);
    }

    private onClickListener onClickListener;

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
