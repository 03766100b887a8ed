/*
 * Shows an agreement passed in the intent extras. The agreeType value picks the screen title, and
 * agreeContent is rendered as HTML in one TextView. The view is bound in onCreate after the base
 * class's onCreate has run.
 */
package com.ixvera.MicroSchool.view.login;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

public class UserAgreeActivity extends BasicsMVPActivity<LoginContract.LoginPresenter> {

    @BindView(R.id.tv_agree_content)
    TextView tvAgreeContent;
    private String agreeType = "", agreeContent = "";


    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Reads the keys "agreeType" and "agreeContent"; a missing key yields null and replaces
        // the empty-string default.
        agreeType = bundle.getString("agreeType");
        agreeContent = bundle.getString("agreeContent");
        // The comparisons are written constant-first, so a null agreeType matches neither branch;
        // any other value leaves the title unset.
        if ("user_agreement".equals(agreeType)) {
            initTitle("用户协议");
        } else if ("privacy_agreement".equals(agreeType)) {
            initTitle("隐私协议");
        }
        // The content is parsed as HTML, so markup becomes styled text instead of literal tags.
        tvAgreeContent.setText(Html.fromHtml(agreeContent));
    }


    @Override
    protected LoginContract.LoginPresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the activity's window for tv_agree_content, so it follows
        // super.onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agree;
    }


}
