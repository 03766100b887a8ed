/*
 * Presenter for the question tab of search results. PagesPresenter supplies the paging base, and
 * getItemList receives the current page and page size.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.contract.SearchResultQuestionContract;
import com.ixvera.base.presenter.PagesPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 描述：搜索结果，问答列表
 */
public class SearchResultQuestionPresenter extends PagesPresenter<SearchResultQuestionContract.View> implements SearchResultQuestionContract.Presenter {

    public SearchResultQuestionPresenter(BasicsActivity context) {
        super(context);
    }

    @Override
    public void getItemList(int currentPage, int pageSize) {

    }
}
