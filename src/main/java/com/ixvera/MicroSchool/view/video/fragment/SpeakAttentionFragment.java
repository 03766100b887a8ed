/*
 * A fragment that inflates frag_my_works, binds its list, refresh layout and choose-all/delete
 * bottom bar views, and keeps an integer "type" taken from its arguments. newInstance stores the
 * type in the argument bundle and init reads it back, so only instances created through
 * newInstance get a non-zero type. When it becomes visible after its views are bound, it logs the
 * type.
 */
package com.ixvera.MicroSchool.view.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultAskAdapter;
import com.ixvera.MicroSchool.adapter.ResultCourseAdapter;
import com.ixvera.MicroSchool.adapter.ResultSpeakAdapter;
import com.ixvera.MicroSchool.contract.MarkFragmentContract;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class SpeakAttentionFragment extends BasicsMVPFragment<MarkFragmentContract.MarkFragmentPresenter> implements MarkFragmentContract.View {


    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.llyt_choose_all)
    LinearLayout llytChooseAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.llyt_works_bootom)
    LinearLayout llytWorksBootom;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    private List<String> strings;
    private List<String> mSelectLists;
    /**
     * Copied from the "type" argument in init, and used in the visibility log.
     */
    private int type;
    private String TAG = "CourseFragment";
    private ResultCourseAdapter courseAdapter;
    private ResultAskAdapter askAdapter;
    private ResultSpeakAdapter speakAdapter;


    /**
     * Arguments are kept by the fragment framework across recreation, so the type survives a
     * restart; init reads it back under the same "type" key.
     */
    public static SpeakAttentionFragment newInstance(int type) {
        SpeakAttentionFragment fragment = new SpeakAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // llytWorksBootom stays null until view binding has run, so a visibility change that
        // arrives before the views exist is not logged.
        if (isVisibleToUser && llytWorksBootom != null) {
            LogUtils.e(TAG, "是否是隐藏的   type  " + type + "      isVisibleToUser  " + isVisibleToUser);
        }

    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected MarkFragmentContract.MarkFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // With no arguments, type keeps its default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_works;
    }
}
