/*
 * Runs the currency cash-out form. It shows the balance passed in the launching intent, asks the
 * presenter for the withdrawal limit and conversion rate, and previews the converted amount as the
 * user types. The rate arrives in takeCashSuccess and is kept in scale, which both the live
 * preview and the submitted value are multiplied by. Tapping one of the two payout rows sets type
 * and checks the matching radio button. Submitting sends the converted whole amount, and on
 * success the activity opens CashOutExamineActivity and closes itself.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TakeCashBean;
import com.ixvera.MicroSchool.contract.TakeCashContract;
import com.ixvera.MicroSchool.presenter.TakeCashPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.ToastUtils;

import ezy.ui.layout.LoadingLayout;

import java.text.DecimalFormat;

public class CurrencyCashOutActivity extends StatusActivity<TakeCashPresenter> implements TakeCashContract.View {
    @BindView(R.id.tv_cash_out_money)
    TextView tvCashOutMoney;
    @BindView(R.id.tv_cash_out_num)
    TextView tvCashOutNum;
    @BindView(R.id.edt_input_currency)
    EditText edtInputCurrency;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.rbt_alipay)
    RadioButton rbtAlipay;
    @BindView(R.id.rbt_wechat)
    RadioButton rbtWechat;
    @BindView(R.id.btn_sure_pay)
    Button btnSurePay;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * Conversion rate applied to the typed amount. It stays 1 until takeCashSuccess replaces it,
     * so input typed before then converts one-to-one.
     */
    private double scale = 1;
    private String myCurrey = "0.00";
    /**
     * Payout type code sent with the request: the ll_wechat row sets "1" and the ll_alipay row
     * sets "2", so this default matches the alipay row.
     */
    private String type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        myCurrey = getIntent().getExtras().getString("myCurrey");
        tvCashOutMoney.setText(myCurrey);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.cash_out));
        edtInputCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input, including after everything is deleted, resets the preview to 0.00
                // instead of parsing the text.
                if (TextUtils.isEmpty(s.toString())) {
                    tvDiscountMoney.setText("0.00");
                } else {
                    DecimalFormat df = new DecimalFormat("0.00");
                    // For example, input 15.5 with scale 0.5 gives 7.75, shown as "7.75". The
                    // preview is recomputed only when the text changes, not when scale is later
                    // updated.
                    try {
                        String f = df.format(Double.valueOf(edtInputCurrency.getText().toString()) * scale);
                        tvDiscountMoney.setText(f);
                    } catch (NumberFormatException e) {
                        tvDiscountMoney.setText("0.00");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_pay:
                if (TextUtils.isEmpty(edtInputCurrency.getText().toString())) {
                    ToastUtils.show(context, "请输入提现同币数");
                    return;
                }
                // The cast truncates toward zero, so the submitted value can be lower than the
                // preview: 15.5 at scale 0.5 previews 7.75 but sends 7.
                try {
                    int applyValue = (int) (Double.valueOf(edtInputCurrency.getText().toString()) * scale);
                    presenter.applyTakeCash(applyValue, type);
                } catch (NumberFormatException e) {
                    ToastUtils.show(context, "请输入提现同币数");
                }
                break;
            case R.id.ll_wechat://微信
                type = "1";
                rbtWechat.setChecked(true);
                rbtAlipay.setChecked(false);
                break;
            case R.id.ll_alipay://支付宝
                type = "2";
                rbtWechat.setChecked(false);
                rbtAlipay.setChecked(true);
                break;
        }
    }

    @Override
    protected TakeCashPresenter initPresenter() {
        return new TakeCashPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency_cash_out;
    }

    @Override
    public void takeCashSuccess(TakeCashBean result) {
        if (result != null) {
            tvCashOutNum.setText(result.getUser_max_withdraw_money());
            // Later previews and submissions use this rate, while the balance label set in
            // onCreate is left as it was.
            scale = Double.valueOf(result.getVirtual_money());
        }
    }

    @Override
    public void applyTakeCashSuccess() {
        MyApplication.openActivity(context, CashOutExamineActivity.class);
        finish();
    }
}
