/*
 * initView sets the title and starts the load through LawPresenter on the shared text-page layout.
 * The result comes back in getAgreementSuccess, which renders one field of the agreement bean into
 * the text view.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.contract.LawContract;
import com.ixvera.MicroSchool.presenter.LawPresenter;
import com.ixvera.base.ui.activity.StatusActivity;

import ezy.ui.layout.LoadingLayout;

/**
 * 法律声明: loads the texts through LawPresenter and shows AgreementBean.getLegal_notices() as HTML.
 */
public class LegalStatementActivity extends StatusActivity<LawPresenter> implements LawContract.View {

    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected LawPresenter initPresenter() {
        return new LawPresenter(context);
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
        initTitle(getString(R.string.label_mine_law));
        // The answer arrives in getAgreementSuccess.
        presenter.getData();
    }

    @Override
    public void getAgreementSuccess(AgreementBean bean) {
        // A null bean and an empty field both end in the empty state, and the text view is left
        // untouched.
        if (bean == null || TextUtils.isEmpty(bean.getLegal_notices())) {
            showViewEmpty();
            return;
        }
        tvContent.setText(Html.fromHtml(bean.getLegal_notices()));
    }
}
