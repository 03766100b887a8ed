/*
 * Shows whether WeChat and Alipay payout accounts are bound by asking the presenter for them one
 * at a time, through one shared field, loadingType. onResume sets it to "1" and requests the
 * WeChat account. The first getAccountSuccess writes the WeChat text, switches the field to "2"
 * and requests Alipay, and the second answer writes the Alipay text. The chain relies on each
 * answer arriving before the next request is made. Only getAccount is used here, so the other
 * contract callbacks do nothing.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.BindAccountBean;
import com.ixvera.MicroSchool.contract.BindAccountContract;
import com.ixvera.MicroSchool.presenter.BindAccountPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

/**
 * 绑定账号: the payout accounts, WeChat (account type "1") and Alipay ("2"), each showing its bound
 * account. A row opens BindAliWeChatActivity for that type; the rows reload on every return.
 */
public class BindAccountActivity extends BasicsMVPActivity<BindAccountPresenter> implements BindAccountContract.View {

    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;

    /** The account type whose getAccount answer is awaited: WeChat is read first, then Alipay. */
    private String loadingType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected BindAccountPresenter initPresenter() {
        return new BindAccountPresenter(context);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_bind_account));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume: a full round leaves the field at "2", and without this reset the
        // WeChat answer would be written into the Alipay text.
        loadingType = "1";
        presenter.getAccount(loadingType);
    }

    @OnClick({R.id.llyt_bind_wechat, R.id.llyt_bind_alipay})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llyt_bind_wechat:
                bundle.putString("accountType", "1");
                break;
            case R.id.llyt_bind_alipay:
                bundle.putString("accountType", "2");
                break;
        }
        // Only the two row ids are wired to this method, so the bundle always carries an account
        // type.
        MyApplication.openActivity(context, BindAliWeChatActivity.class, bundle);
    }

    @Override
    public void getAccountSuccess(BindAccountBean data) {
        // A null bean and an empty account id both show the unbound label.
        String account = data == null ? null : data.getAccount_id();
        String shown = TextUtils.isEmpty(account) ? getString(R.string.label_unbound) : account;
        if ("1".equals(loadingType)) {
            tvWechatAccount.setText(shown);
            loadingType = "2";
            presenter.getAccount(loadingType);
        } else {
            tvAlipayAccount.setText(shown);
        }
    }

    @Override
    public void bindAccountSuccess() {
    }

    @Override
    public void upLoadImageSuccess(String url) {
    }

    @Override
    public void upLoadImageFail() {
    }
}
