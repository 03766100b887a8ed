/*
 * Presenter for the course tab of search results. PagesPresenter supplies the paging base, and
 * getItemList receives the current page and page size.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.contract.SearchResultCourseContract;
import com.ixvera.base.presenter.PagesPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 描述：搜索详情，课程搜索列表
 */
public class SearchResultCoursePresenter extends PagesPresenter<SearchResultCourseContract.View> implements SearchResultCourseContract.Presenter {

    public SearchResultCoursePresenter(BasicsActivity context) {
        super(context);
    }

    @Override
    public void getItemList(int currentPage, int pageSize) {

    }
}
