/*
 * Presenter for the explanation tab of search results. PagesPresenter supplies the paging base,
 * and getItemList receives the current page and page size.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.contract.SearchResultExplainContract;
import com.ixvera.base.presenter.PagesPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 描述：搜索详情，讲解搜索列表
 */
public class SearchResultExplainPresenter extends PagesPresenter<SearchResultExplainContract.View> implements SearchResultExplainContract.Presenter {

    public SearchResultExplainPresenter(BasicsActivity context) {
        super(context);
    }

    @Override
    public void getItemList(int currentPage, int pageSize) {

    }
}
