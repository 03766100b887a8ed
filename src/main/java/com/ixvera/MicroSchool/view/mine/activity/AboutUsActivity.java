package com.ixvera.MicroSchool.view.mine.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.contract.AboutUsContract;
import com.ixvera.MicroSchool.presenter.AboutUsPresenter;
import com.ixvera.base.ui.activity.StatusActivity;

import ezy.ui.layout.LoadingLayout;

/**
 * 关于我们: loads the texts through AboutUsPresenter and shows AgreementBean.getAbout_us() as HTML.
 */
public class AboutUsActivity extends StatusActivity<AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected AboutUsPresenter initPresenter() {
        return new AboutUsPresenter(context);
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
        initTitle(getString(R.string.label_mine_about_us));
        presenter.getData();
    }

    @Override
    public void getAboutUsSuccess(AgreementBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAbout_us())) {
            showViewEmpty();
            return;
        }
        tvContent.setText(Html.fromHtml(bean.getAbout_us()));
    }
}
