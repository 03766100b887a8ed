/*
 * This is the last registration screen. It lists course categories in a two-column grid where each
 * item can be selected, requires at least three picks, and then submits the registration. The
 * submission combines the account and profile details passed in as extras with the ids of the
 * picked categories. Categories arrive through getCourseCateSuccess, which wraps each one as an
 * unselected item, and tapping an item flips its selection. The agreement links set agreeType
 * before asking the presenter for the agreement, and getAgreementSuccess reads it back to choose
 * which text to open.
 */
package com.ixvera.MicroSchool.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ChangeLikeAdapter;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.ChangeLikeBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.MicroSchool.presenter.LoginPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录--选择喜欢的内容
 */
public class ChooseLikeActivity extends BasicsMVPActivity<LoginContract.LoginPresenter> implements LoginContract.View {


    @BindView(R.id.rlv_change_like)
    RecyclerView rlvChangeLike;
    @BindView(R.id.llyt_choose_like)
    LinearLayout llytChooseLike;
    @BindView(R.id.tv_sure_login)
    TextView tvSureLogin;
    @BindView(R.id.tv_like_user)
    TextView tvLikeUser;
    @BindView(R.id.tv_like_privacy)
    TextView tvLikePrivacy;

    private ChangeLikeAdapter changeLikeAdapter;

    /**
     * This is the same list instance handed to the adapter, so items appended later are the
     * adapter's data.
     */
    private List<ChangeLikeBean> likes;

    private List<Integer> seleteLike;

    @Override
    protected LoginContract.LoginPresenter initPresenter() {
        return new LoginPresenter(context);
    }


    /**
     * Stays empty until an agreement link is tapped. If it is still empty when an agreement
     * arrives, an empty text is opened.
     */
    private String agreeType = "";

    @OnClick({R.id.tv_sure_login, R.id.tv_like_user, R.id.tv_like_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
//        注册
            case R.id.tv_sure_login:
                toLogin();
                break;
            case R.id.tv_like_user:
                // Must be set before the request, because the reply handler reads it to choose the
                // text.
                agreeType = "user_agreement";
                presenter.getAgreement();
                break;
            case R.id.tv_like_privacy:
                agreeType = "privacy_agreement";
                presenter.getAgreement();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        likes = new ArrayList<>();
        // The adapter gets the empty list before any category has loaded, so the grid starts out
        // blank.
        changeLikeAdapter = new ChangeLikeAdapter(likes);
        rlvChangeLike.setLayoutManager(new GridLayoutManager(this, 2));
        rlvChangeLike.setHasFixedSize(true);
        rlvChangeLike.setAdapter(changeLikeAdapter);
        changeLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtils.e("点击了", "这是第几个" + position);
                if (changeLikeAdapter.getData().get(position).isSelete()) {
                    changeLikeAdapter.getData().get(position).setSelete(false);
                } else {
                    changeLikeAdapter.getData().get(position).setSelete(true);
                }
                changeLikeAdapter.notifyDataSetChanged();
            }
        });

        // Requests the category list. The results are appended in getCourseCateSuccess.
        presenter.getCourseCate("","");
    }

    /**
     * Reads two levels of extras. The nested "register" Bundle supplies phone, pwd, code and
     * invitation_code, and the top level supplies the profile fields. Both levels must be present,
     * because a missing one is null when it is used.
     */
    private void toLogin() {
        Bundle registerBundle = getIntent().getExtras();
        Bundle bundle = registerBundle.getBundle("register");
        String phone = bundle.getString("phone");
        String pwd = bundle.getString("pwd");
        String code = bundle.getString("code");
        String invitation_code = bundle.getString("invitation_code");

        String name = registerBundle.getString("name");
        String sex = registerBundle.getString("sex");
        String time = registerBundle.getString("time");
        String address = registerBundle.getString("address");
        String brief = registerBundle.getString("brief");
        String headImage = registerBundle.getString("headImage");
        String allImage = registerBundle.getString("allImage");
        //选择的分类
        if (changeLikeAdapter.getSeleteLikesNum() < 3) {
            ToastUtils.show(context, "请至少选择三个");
            return;
        }


        // Builds the aids of the picked items in grid order, separated by commas. For example,
        // picked items with aids 4, 7 and 9 give "4,7,9". A comma goes in only before the second
        // and later entries, so the string has no leading or trailing comma.
        StringBuilder seleteNum = new StringBuilder();
        LogUtils.e("111", "选择个数：" + changeLikeAdapter.getData().size());
        for (int i = 0; i < changeLikeAdapter.getData().size(); i++) {
            LogUtils.e("111", "是否选择：" + changeLikeAdapter.getData().get(i).isSelete());
            if (changeLikeAdapter.getData().get(i).isSelete()) {
                if (seleteNum.length() > 0) {
                    seleteNum.append(",");
                }
                seleteNum.append(changeLikeAdapter.getData().get(i).getCourseCategoryBean().getAid());
            }
        }
        LogUtils.e("111", "选择aid：" + seleteNum.toString());
        // The same id string is saved under USER_CATE before the request is sent, so it stays
        // saved even if registration then fails.
        SPUtils.getInstance().put(mContext,"USER_CATE",seleteNum.toString());
        // Watch the argument order. code comes before the fixed "1" and pwd, invitation_code
        // follows pwd, and allImage comes before headImage.
        presenter.register(phone,code,"1",pwd,invitation_code,name, sex, time, address, brief,allImage, headImage,seleteNum.toString());
    }


    @Override
    public void registerSuccess() {
        // Result code 1003 is handed back to the screen that launched this one before it closes.
        setResult(1003);
        finish();

    }



    @Override
    public void getAgreementSuccess(AgreementBean agreementBean) {
        String agreeContent = "";
        // Any other agreeType leaves agreeContent empty, but the agreement screen still opens.
        if ("user_agreement".equals(agreeType)) {
            agreeContent = agreementBean.getUser_agreement();
        } else if ("privacy_agreement".equals(agreeType)) {
            agreeContent = agreementBean.getPrivacy_agreement();
        }
        Bundle bundle = new Bundle();
        bundle.putString("agreeType", agreeType);
        bundle.putString("agreeContent", agreeContent);
        MyApplication.openActivity(context, UserAgreeActivity.class, bundle);
    }

    @Override
    public void getCourseCateSuccess(List<CourseCategoryBean> courseCategoryBean) {
        // Each call appends to likes, so categories from a repeated callback would land after the
        // existing ones.
        for (int i = 0; i < courseCategoryBean.size(); i++) {
            ChangeLikeBean bean = new ChangeLikeBean(false);
            bean.setCourseCategoryBean(courseCategoryBean.get(i));
            likes.add(bean);
        }
        // Passes the adapter the same list instance, then attaches the adapter to the grid again.
        changeLikeAdapter.setNewData(likes);
        rlvChangeLike.setAdapter(changeLikeAdapter);
    }

    /**
     * These LoginContract.View callbacks do nothing on this screen.
     */
    @Override
    public void toLoginSuccess() {
    }

    @Override
    public void getCodeSuccess(CodeBean msg) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_like;
    }

    @Override
    public void initView() {

    }
}
