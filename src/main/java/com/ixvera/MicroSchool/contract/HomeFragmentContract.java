/*
 * Home-tab contract: the view takes banners, course categories, a paged course list and a system
 * message, while the presenter offers a refresh by flag, a paged course list request and a follow
 * call.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.BannerDataBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

/***
 * 首页
 */
public interface HomeFragmentContract {

    interface View extends StatusContract.View {

        void initBanner(List<BannerDataBean> datas);

        void fillCateData(List<CourseCategoryBean> datas);

        void getCourseListSuccess(CourseListBean data);

        void getSystemMessage(MyMessageHomeBean data);

        void onFollowSuccess();
    }

    interface HomeFragmentPresenter extends StatusContract.Presenter<View> {

        void getRefreshData(String flag);

        /**
         * categoryId comes first here, unlike CourseContract's getCourseList, which starts with
         * pageNum.
         */
        void getCourseList(String categoryId, String pageNum, String pageSize, String flag);

        /**
         * The follow call takes a parameter named flag, not the userId used by the other
         * contracts' onFollow.
         */
        void onFollow(String flag);
    }

}
