package com.ixvera.MicroSchool.view.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TeacherAdapter;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.TeacherListContract;
import com.ixvera.MicroSchool.presenter.TeacherListPresenter;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 名师排行榜: the teacher list in pages (zero-based), searched by nickname; tapping a teacher's
 * avatar follows or unfollows, tapping the row opens the teacher's home page.
 */
public class TeacherListActivity extends StatusActivity<TeacherListPresenter> implements TeacherListContract.View, TeacherAdapter.onTeacherClickListener {

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;

    private TeacherAdapter teacherAdapter;
    private int page = 0;
    /** Name searched for by page 0; later pages continue it. */
    private String query = "";
    /** Row of the last follow tap, read back in onFollowSuccess. */
    private int clickIndex = 0;

    @Override
    protected TeacherListPresenter initPresenter() {
        return new TeacherListPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.label_teacher_list));
        teacherAdapter = new TeacherAdapter(new ArrayList<TeacherListBean.DataBean>());
        teacherAdapter.setOnTeacherClickListener(this);
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", String.valueOf(teacherAdapter.getData().get(position).getId()));
            MyApplication.openActivity(context, PersonHomeActivity.class, bundle);
        });
        rvTeacher.setLayoutManager(new LinearLayoutManager(context));
        rvTeacher.setAdapter(teacherAdapter);

        etNickName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (TextUtils.isEmpty(nickName())) {
                ToastUtils.show(context, "搜索内容不能为空");
                return false;
            }
            SoftInputUtils.hideKeyboard(etNickName);
            loadPage(0);
            return true;
        });
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box brings back the whole list.
                if (TextUtils.isEmpty(nickName())) {
                    ivClean.setVisibility(View.GONE);
                    loadPage(0);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(refresh -> loadPage(0));
        refreshLayout.setOnLoadMoreListener(refresh -> loadPage(page + 1));
        presenter.getData();
    }

    private String nickName() {
        return etNickName.getText().toString().trim();
    }

    private void loadPage(int page) {
        this.page = page;
        if (page == 0) query = nickName();
        presenter.getTeachList(query, "", String.valueOf(page));
    }

    @OnClick(R.id.iv_clean)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_clean) {
            etNickName.setText("");
        }
    }

    @Override
    public void getTeachListSuccess(TeacherListBean teacherList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (teacherList == null) {
            return;
        }
        if (page == 0) {
            if (teacherList.getData() == null || teacherList.getData().isEmpty()) {
                teacherAdapter.setNewData(new ArrayList<TeacherListBean.DataBean>());
                showViewEmpty();
                return;
            }
            showViewContent();
            teacherAdapter.setNewData(teacherList.getData());
        } else if (teacherList.getData() != null) {
            teacherAdapter.addData(teacherList.getData());
        }
        refreshLayout.setNoMoreData(page + 1 >= teacherList.getLast_page());
    }

    @Override
    public void onTeacherFollow(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(teacherAdapter.getData().get(position).getId()));
    }

    @Override
    public void onFollowSuccess() {
        TeacherListBean.DataBean teacher = teacherAdapter.getData().get(clickIndex);
        teacher.setIs_follow(teacher.getIs_follow() == 0 ? 1 : 0);
        teacherAdapter.notifyItemChanged(clickIndex);
    }
}
