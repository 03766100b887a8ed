/*
 * Declares payment through WeChat and Alipay orders by id and order creation from number, total,
 * amount, type and way Strings. It also declares a currency query.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.bean.OrderBean;
import com.ixvera.MicroSchool.bean.PayBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface PayListContract {
    interface View extends StatusContract.View {

        void getPayListSuccess(List<PayBean> data);

        /**
         * Both the WeChat and Alipay results arrive as a single String each.
         */
        void getWeChatOrderSuccess(String data);

        void getAlipayOrderSuccess(String data);

        void toOrdeSuccess(OrderBean data);

        void getCurrencySuccess(CurrencyBean data);

    }

    interface Presenter extends StatusContract.Presenter<View> {
        //微信支付
        void getWeChatOrder(String id);

        //支付宝支付
        void getAlipayOrder(String id);

        //生成订单
        void toOrder(String orderNo, String total, String amount, String type, String way);

        /**
         * Takes no arguments, unlike MyCurrencyContract's filtered getCurrency.
         */
        void getCurrency();


    }

}
