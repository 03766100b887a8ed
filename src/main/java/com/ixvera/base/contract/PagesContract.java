package com.ixvera.base.contract;

/**
 * Paged lists: the presenter loads one page at a time.
 */
public interface PagesContract {

    interface View extends BasicsMVPContract.View {
    }

    interface Presenter<V extends PagesContract.View> extends BasicsMVPContract.Presenter<V> {
        void getItemList(int currentPage, int pageSize);
    }
}
