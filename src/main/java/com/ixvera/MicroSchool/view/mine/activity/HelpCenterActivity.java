package com.ixvera.MicroSchool.view.mine.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.HelpCenterBean;
import com.ixvera.MicroSchool.contract.HelpContentContract;
import com.ixvera.MicroSchool.presenter.HelpCenterPresenter;
import com.ixvera.base.ui.activity.StatusActivity;

import ezy.ui.layout.LoadingLayout;

/**
 * 帮助中心: loads the help centre through HelpCenterPresenter and shows its text as HTML; the
 * presenter switches the page to content or error, and a missing text shows the empty state.
 */
public class HelpCenterActivity extends StatusActivity<HelpCenterPresenter> implements HelpContentContract.View {

    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected HelpCenterPresenter initPresenter() {
        return new HelpCenterPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.label_mine_help));
        presenter.getData();
    }

    @Override
    public void getHelpCenterSuccess(HelpCenterBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getContent())) {
            showViewEmpty();
            return;
        }
        tvContent.setText(Html.fromHtml(bean.getContent()));
    }
}
