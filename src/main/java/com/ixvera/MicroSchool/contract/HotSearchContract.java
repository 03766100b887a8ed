/*
 * getHotSearch takes no input, and the view receives the terms as a plain List<String>.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

import java.util.List;

/**
 * 热门搜索
 */
public interface HotSearchContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {

        void getHotSearch();

    }

    interface View extends BasicsMVPContract.View {
        void getHotSearchSuccess(List<String> data);

    }


}
