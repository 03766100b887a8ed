/*
 * Holds the nine flags in two arrays: privacy mirrors what the server last reported or accepted,
 * and sending is a one-flip candidate that is waiting for confirmation. A click builds the
 * candidate from privacy and sends it, and changePrivacySuccess adopts it. getPrivacySuccess
 * replaces privacy from the bean, and showPrivacy redraws all switches from privacy alone. The
 * index order is shared by onViewClicked, getPrivacySuccess and showPrivacy, so a flag that is
 * added or moved must change in all three.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.ChangePrivacyBean;
import com.ixvera.MicroSchool.contract.ChangePrivacyContract;
import com.ixvera.MicroSchool.presenter.ChangePrivacyPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

/**
 * 隐私设置: nine switches saying which parts of the profile others may see (1 shown, 0 only me).
 * The switches are kept in the Api's field order: introduction, attention, fans, friend, level,
 * works, collection, question, initiate. A tap on a switch or its row sends all nine with the one
 * flipped; the switch shows the new state once the server has taken it.
 */
public class PrivacySettingActivity extends BasicsMVPActivity<ChangePrivacyPresenter> implements ChangePrivacyContract.View {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_privacy_introduction)
    Button btnPrivacyIntroduction;
    @BindView(R.id.btn_privacy_attention)
    Button btnPrivacyAttention;
    @BindView(R.id.btn_privacy_fans)
    Button btnPrivacyFans;
    @BindView(R.id.btn_privacy_friends)
    Button btnPrivacyFriends;
    @BindView(R.id.btn_privacy_grade)
    Button btnPrivacyGrade;
    @BindView(R.id.btn_privacy_works)
    Button btnPrivacyWorks;
    @BindView(R.id.btn_privacy_collection)
    Button btnPrivacyCollection;
    @BindView(R.id.btn_privacy_questions)
    Button btnPrivacyQuestions;
    @BindView(R.id.btn_privacy_launch)
    Button btnPrivacyLaunch;

    /** The state the server holds, in Api field order. */
    private int[] privacy = new int[9];
    /** The state last sent with changePrivacy, taken over on success. */
    private int[] sending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected ChangePrivacyPresenter initPresenter() {
        return new ChangePrivacyPresenter(context);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_privacy_setting));
        // This draws from the zero-filled array before the read returns, so every switch first
        // shows the 0 state until getPrivacySuccess redraws it.
        showPrivacy();
        // An empty type reads the settings.
        presenter.getPrivacy("", "", "", "", "", "", "", "", "", "");
    }

    @OnClick({R.id.btn_privacy_introduction, R.id.btn_privacy_attention, R.id.btn_privacy_fans, R.id.btn_privacy_friends,
            R.id.btn_privacy_grade, R.id.btn_privacy_works, R.id.btn_privacy_collection, R.id.btn_privacy_questions,
            R.id.btn_privacy_launch, R.id.llyt_privacy_setting_introduction, R.id.llyt_privacy_setting_attention,
            R.id.llyt_privacy_setting_fans, R.id.llyt_privacy_setting_friends, R.id.llyt_privacy_setting_grade,
            R.id.llyt_privacy_setting_works, R.id.llyt_privacy_setting_collection, R.id.llyt_privacy_setting_questions,
            R.id.llyt_privacy_setting_launch})
    public void onViewClicked(View view) {
        // A switch and its row share an index, so tapping either one flips the same flag.
        switch (view.getId()) {
            case R.id.btn_privacy_introduction:
            case R.id.llyt_privacy_setting_introduction:
                changePrivacy(0);
                break;
            case R.id.btn_privacy_attention:
            case R.id.llyt_privacy_setting_attention:
                changePrivacy(1);
                break;
            case R.id.btn_privacy_fans:
            case R.id.llyt_privacy_setting_fans:
                changePrivacy(2);
                break;
            case R.id.btn_privacy_friends:
            case R.id.llyt_privacy_setting_friends:
                changePrivacy(3);
                break;
            case R.id.btn_privacy_grade:
            case R.id.llyt_privacy_setting_grade:
                changePrivacy(4);
                break;
            case R.id.btn_privacy_works:
            case R.id.llyt_privacy_setting_works:
                changePrivacy(5);
                break;
            case R.id.btn_privacy_collection:
            case R.id.llyt_privacy_setting_collection:
                changePrivacy(6);
                break;
            case R.id.btn_privacy_questions:
            case R.id.llyt_privacy_setting_questions:
                changePrivacy(7);
                break;
            case R.id.btn_privacy_launch:
            case R.id.llyt_privacy_setting_launch:
                changePrivacy(8);
                break;
        }
    }

    private void changePrivacy(int index) {
        // Cloned so privacy keeps the confirmed state while the request is out: with privacy
        // {1,0,0,...}, a tap on fans gives sending {1,0,1,...}.
        sending = privacy.clone();
        // Only 1 turns into 0; 0 or any other value becomes 1.
        sending[index] = sending[index] == 1 ? 0 : 1;
        String[] v = new String[9];
        for (int i = 0; i < 9; i++) {
            // Flags go out as decimal strings in field order, from v[0] to v[8].
            v[i] = String.valueOf(sending[i]);
        }
        // Type "1" changes the settings.
        presenter.changePrivacy("1", v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
    }

    private void showPrivacy() {
        // The button order must match the privacy indices.
        Button[] buttons = {btnPrivacyIntroduction, btnPrivacyAttention, btnPrivacyFans, btnPrivacyFriends,
                btnPrivacyGrade, btnPrivacyWorks, btnPrivacyCollection, btnPrivacyQuestions, btnPrivacyLaunch};
        for (int i = 0; i < buttons.length; i++) {
            // A value of 1 selects the switch and shows the public label; any other value leaves
            // it unselected with the other label.
            buttons[i].setSelected(privacy[i] == 1);
            buttons[i].setText(privacy[i] == 1 ? R.string.label_privacy_public : R.string.label_privacy_switch);
        }
    }

    @Override
    public void getPrivacySuccess(ChangePrivacyBean b) {
        // A null bean leaves the current flags and switches untouched.
        if (b == null) {
            return;
        }
        privacy = new int[]{b.getIs_select_my_introduction(), b.getIs_select_my_attention(), b.getIs_select_my_fans(),
                b.getIs_select_my_friend(), b.getIs_select_my_level(), b.getIs_select_my_works(),
                b.getIs_select_my_collection(), b.getIs_select_my_question(), b.getIs_select_my_initiate()};
        showPrivacy();
    }

    @Override
    public void getPrivacyFail() {
        // A failed change leaves the switches as the server has them.
        sending = null;
        // Redraws from privacy, which still holds the last confirmed flags.
        showPrivacy();
    }

    @Override
    public void changePrivacySuccess() {
        // A second tap before the first reply clones the still-unchanged privacy, so sending holds
        // only the latest flip and success applies just that one. A success with nothing pending
        // only redraws.
        if (sending != null) {
            privacy = sending;
            sending = null;
        }
        showPrivacy();
    }
}
