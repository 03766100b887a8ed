/*
 * Handles payment for a PayListContract view: it loads the user's currency and the payment
 * options, places an order, and fetches Alipay or WeChat payment data for an order id. getData
 * chains two requests, getCurrency then getPayLists, so the pay list is requested only after the
 * currency call gets through RxBasicsFunc1. The other methods each make one request. Every chain
 * passes through the lifecycle binding and RxSchedulersHelper.toMain before an RxBasicsObserver
 * reports to the view.
 */
package com.ixvera.MicroSchool.presenter;

import android.util.Log;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.bean.OrderBean;
import com.ixvera.MicroSchool.bean.PayBean;
import com.ixvera.MicroSchool.contract.PayListContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 支付
 */
public class PayListPresenter extends StatusPresenter<PayListContract.View> implements PayListContract.Presenter {

    /**
     * Final Retrofit proxy made once from the activity's RetrofitFactory instance and used by
     * every request.
     */
    private final Api api;

    public PayListPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // All five getCurrency arguments are empty strings here, whereas getCurrency() below sends
        // "20" in the fourth position.
        api.getCurrency("", "", "", "", "")
                .flatMap(new RxBasicsFunc1<>())
                .flatMap(new Function<BasicsResponse<CurrencyBean>, ObservableSource<BasicsResponse<List<PayBean>>>>() {
                    // Runs inside the chain, before the RxSchedulersHelper.toMain step, so this
                    // view callback is posted to the main thread. It fires even if getPayLists
                    // later fails.
                    @Override
                    public ObservableSource<BasicsResponse<List<PayBean>>> apply(BasicsResponse<CurrencyBean> currencyBeanBasicsResponse) throws Exception {
                        LogUtils.e("刷新数据", "   data   ");
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getCurrencySuccess(currencyBeanBasicsResponse.getData()));
                        return api.getPayLists();
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<PayBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<PayBean>> data) {
                        view.showViewContent();
                        view.getPayListSuccess(data.getData());
                    }

                    // This single observer receives failures from either request in the chain, so
                    // a currency error and a pay-list error both end in showViewError after being
                    // logged.
                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        LogUtils.e("错误", "  error mas   " + errorMsg + "    code  " + errorCode);
                        view.showViewError();
                    }
                });
    }

    /**
     * 下单
     *
     * @param productId
     * @param quantity
     * @param payType
     * @param remark
     * @param couponId
     */
    @Override
    public void toOrder(String productId, String quantity, String payType, String remark, String couponId) {
        // The sixth argument is fixed to "android_price"; the other five come from the caller
        // unchanged.
        api.toOrder(productId, quantity, payType, remark, couponId, "android_price")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<Object>>() {
                    @Override
                    protected void success(BasicsResponse<Object> data) {
                        // Only a response code of 1 builds an OrderBean; any other code that
                        // reaches success produces no view callback.
                        if (data.getCode() == 1) {
                            OrderBean orderBean = new OrderBean();
                            // The payload is typed as Object, so Gson writes it back to JSON and
                            // JSONUtils parses that text into an OrderBean.
                            String str = new Gson().toJson(data.getData());
                            orderBean = JSONUtils.jsonString2Bean(str, OrderBean.class);
                            view.toOrdeSuccess(orderBean);
                        }
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        // Only the base handling runs, and the view is not told that the order
                        // failed.
                        super.error(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 获取支付订单信息
     *
     * @param orderId
     */
    @Override
    public void getAlipayOrder(String orderId) {
        api.getAlipayOrder(orderId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<String>>() {
                    @Override
                    protected void success(BasicsResponse<String> data) {
                        // The payment string is passed to the view exactly as received.
                        view.getAlipayOrderSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        super.error(errorCode, errorMsg);
                        view.showToast(errorMsg);
                    }
                });
    }

    /**
     * 获取微信支付参数
     *
     * @param orderId
     */
    @Override
    public void getWeChatOrder(String orderId) {
        api.getWeChatOrder(orderId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<Object>>() {
                    @Override
                    protected void success(BasicsResponse<Object> data) {
                        // The Object payload is serialised to a JSON string, once for the log and
                        // again for the view, so the view receives text rather than a structured
                        // object.
                        Log.e("zhefu_response", new Gson().toJson(data.getData()));
                        view.getWeChatOrderSuccess(new Gson().toJson(data.getData()));
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        super.error(errorCode, errorMsg);
                        view.showToast(errorMsg);
                    }
                });
    }

    /**
     * 获取（我的）货币币种
     */
    @Override
    public void getCurrency() {
        // Requests currency with "20" in the fourth position and empty strings elsewhere. There is
        // no error override, so failures are left to the observer's base handling.
        api.getCurrency("", "", "", "20", "")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CurrencyBean>>() {
                    @Override
                    protected void success(BasicsResponse<CurrencyBean> data) {
                        view.getCurrencySuccess(data.getData());
                    }
                });
    }

}
