/*
 * A recharge screen that loads a grid of preset amounts through PayListPresenter. The user picks a
 * preset or a custom typed amount and chooses Alipay or WeChat Pay. Paying runs a chain of calls:
 * toOrder creates an order, toOrdeSuccess asks for payment info for the chosen method, and the
 * success callbacks either launch the Alipay SDK on a worker thread or send a WeChat PayReq. The
 * fields money, productId and type hold the current choice and are read when ordering. Alipay
 * results return through mHandler; on success getCurrency fetches the balance, which is cached and
 * shown the next time getPayListSuccess runs.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CurrencyRechargeAdapter;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.bean.OrderBean;
import com.ixvera.MicroSchool.bean.PayBean;
import com.ixvera.MicroSchool.bean.WxPayBean;
import com.ixvera.MicroSchool.contract.PayListContract;
import com.ixvera.MicroSchool.presenter.PayListPresenter;
import com.ixvera.MicroSchool.utils.AuthResult;
import com.ixvera.MicroSchool.utils.PayResult;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.noober.background.view.BLLinearLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActvity extends StatusActivity<PayListPresenter> implements PayListContract.View {

    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    @BindView(R.id.rlv_currency_recharge)
    RecyclerView rlvCurrencyRecharge;
    @BindView(R.id.rbt_alipay)
    RadioButton rbtAlipay;
    @BindView(R.id.rbt_wechat)
    RadioButton rbtWechat;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    //自定义项
    private BLLinearLayout ll_coustom;
    private CurrencyRechargeAdapter currencyRechargeAdapter;
    /**
     * An empty list the adapter starts with until the first preset list arrives.
     */
    private List<PayBean> changeLikeBeans;
    /**
     * The latest balance; set by getCurrencySuccess and only written to tvMoney inside
     * getPayListSuccess.
     */
    private CurrencyBean currencyBean;

    //充值金额
    private String money = "";
    //充值方式 alipay 支付宝  wxpay微信支付
    private String type = "alipay";
    private String productId = "";  //产品ID

    //onCreate中已请求数据，首次onResume不重复请求，之后每次回到界面都刷新
    boolean isFirst = true;
    /**
     * Only the first list response replaces the adapter data; later refreshes from onResume only
     * update the balance text.
     */
    boolean isFirstGet = true;

    @Override
    protected PayListPresenter initPresenter() {
        return new PayListPresenter(context);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.recharge));
        changeLikeBeans = new ArrayList<>();
        StatusBarUtils.setStatusBarColor(PayActvity.this, R.color.color_FFFFFF);

        currencyRechargeAdapter = new CurrencyRechargeAdapter(context);
        currencyRechargeAdapter.setList(changeLikeBeans);
        currencyRechargeAdapter.setSelectMax(9);
        // Presets are laid out three per row.
        rlvCurrencyRecharge.setLayoutManager(new GridLayoutManager(this, 3));

        rlvCurrencyRecharge.setHasFixedSize(true);
        rlvCurrencyRecharge.setFocusable(false);
        rlvCurrencyRecharge.setNestedScrollingEnabled(false);

        rlvCurrencyRecharge.setAdapter(currencyRechargeAdapter);
        //选择充值项，最后一项为自定义金额
        currencyRechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // The custom item sits one past the data, e.g. with 6 presets positions 0 to 5 are
                // presets and 6 is custom; choosing it clears productId and money so an order
                // waits for a typed amount.
                if (position == currencyRechargeAdapter.getData().size()) {
                    productId = "";
                    edtMoney.setText("");
                    edtMoney.setVisibility(View.VISIBLE);
                    // The custom item's view is cast to BLLinearLayout and remembered so its
                    // selected state can be cleared on later clicks.
                    ll_coustom = (BLLinearLayout) v;
                    money = "";

                } else if (position >= 0 && position <= (currencyRechargeAdapter.getData().size() - 1)) {
                    productId = String.valueOf(currencyRechargeAdapter.getData().get(position).getId());
                    if (edtMoney.getVisibility() == View.VISIBLE) {
                        edtMoney.setVisibility(View.GONE);
                    }
                    money = currencyRechargeAdapter.getData().get(position).getAndroid_price();
                }
                // Marks only the clicked preset as selected; for the custom position no index
                // matches, so every preset is cleared.
                for (int i = 0; i < currencyRechargeAdapter.getData().size(); i++) {
                    if (i == position) {
                        currencyRechargeAdapter.getData().get(i).setSelect(true);
                    } else {
                        currencyRechargeAdapter.getData().get(i).setSelect(false);
                    }
                }
                if (ll_coustom != null) {
                    ll_coustom.setSelected(false);
                }
                currencyRechargeAdapter.notifyDataSetChanged();
            }
        });

        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves money at its last value. Text starting with "0" is wiped,
                // which fires this watcher again with empty text. Otherwise money takes the text,
                // e.g. "50" sets money to "50" while "05" clears the field.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().startsWith("0")) {
                        edtMoney.setText("");
                    } else {
                        money = s.toString();
                    }
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The first load happens here; onResume skips its first call so the list is not requested
        // twice.
        presenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            presenter.getData();

        }
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        // The base StatusActivity uses this LoadingLayout for its loading and status views.
        return llLoading;
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.btn_sure_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                // These two type strings are what toOrdeSuccess compares against to choose the
                // payment request.
                type = "alipay";
                rbtWechat.setChecked(false);
                rbtAlipay.setChecked(true);
                break;
            case R.id.ll_wechat:
                type = "wxpay";
                rbtWechat.setChecked(true);
                rbtAlipay.setChecked(false);
                break;
            case R.id.btn_sure_pay:
                toOrder();
                break;
        }

    }

    private void toOrder() {
        // An empty money value covers both no selection and a custom choice with nothing typed; no
        // order is sent.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show(context, "请选择充值金额");
            return;
        }
        // money is passed twice, and for a custom amount productId is the empty string set in the
        // click handler.
        presenter.toOrder("2", String.valueOf(money), productId, money, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    public void getPayListSuccess(List<PayBean> payBeans) {
        if (isFirstGet) {
            isFirstGet = false;
            if (payBeans != null && payBeans.size() > 0) {
                currencyRechargeAdapter.setList(payBeans);
                currencyRechargeAdapter.notifyDataSetChanged();
            }
        }
        //设置金额
        if (currencyBean != null) {
            tvMoney.setText(currencyBean.getUser_money());
        }

    }

    /**
     * 下单成功，按支付方式获取支付宝或微信支付信息
     */
    @Override
    public void toOrdeSuccess(OrderBean orderBean) {
        if (orderBean != null) {
            // type is read when the order response arrives, so the method selected at that moment
            // decides which payment info is requested.
            if (type.equals("alipay")) {
                presenter.getAlipayOrder(orderBean.getOrder_sn());
            } else if (type.equals("wxpay")) {
                presenter.getWeChatOrder(orderBean.getOrder_sn());
            }
            LogUtils.e("订单信息", "  ordersn" + orderBean.getOrder_sn());
        }


    }

    @Override
    public void getAlipayOrderSuccess(String orderInfo) {
        LogUtils.e("订单信息", "   返回的信息  " + orderInfo);
        if (!TextUtils.isEmpty(orderInfo)) {
            alipayPay(orderInfo);
        }
    }

    /**
     * 微信支付
     */
    @Override
    public void getWeChatOrderSuccess(String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            // The WeChat payment info arrives as a JSON string and is parsed into WxPayBean before
            // the request is built.
            WxPayBean wxPayBean = GsonUtils.getInstance().fromJson(orderInfo, WxPayBean.class);
            startWechatPay(wxPayBean);
        }

    }

    @Override
    public void getCurrencySuccess(CurrencyBean currencyBean) {
        if (currencyBean != null) {
            this.currencyBean = currencyBean;
        }

    }

    /**
     * Message codes that let mHandler tell pay results from auth results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Created with no looper argument while the activity is being built, so it handles messages on
     * the main thread; the pay thread posts its result here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付完成重新获取余额
                        presenter.getCurrency();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，授权结果暂不处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void alipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // the second argument lets the SDK show its loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                // The result is handed back as an SDK_PAY_FLAG message so it is handled on the
                // main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startWechatPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "");
        api.registerApp("");
        PayReq res = new PayReq();

        res.appId = "";
        // Partner id, prepay id, nonce, timestamp and signature all come from the server's payment
        // info; the package value is the fixed string this SDK uses for app payments.
        res.partnerId = wxPayBean.getPartnerid();
        res.prepayId = wxPayBean.getPrepayid();
        res.packageValue = "Sign=WXPay";
        res.nonceStr = wxPayBean.getNoncestr();
        res.timeStamp = wxPayBean.getTimestamp();
        res.sign = wxPayBean.getSign();
        // The boolean returned by sendReq is ignored; this only hands the request to the WeChat
        // app.
        api.sendReq(res);
    }

}
