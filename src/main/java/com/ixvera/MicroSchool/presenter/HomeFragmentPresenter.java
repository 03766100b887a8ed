/*
 * Loads the home tab as one chain of four requests: banners, home messages, a course list and
 * course categories. Each of the first three results is posted to the view on the main thread
 * through scheduleDirect as soon as it arrives, while the categories reach the view through the
 * subscriber. getData and getRefreshData run the same chain and differ only in the user id sent
 * for categories. getCourseList reloads just the course list with filters chosen by the caller,
 * and onFollow sends a follow request on its own.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.BannerDataBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.contract.HomeFragmentContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public class HomeFragmentPresenter extends StatusPresenter<HomeFragmentContract.View> implements HomeFragmentContract.HomeFragmentPresenter {

    /**
     * Retrofit service for every home request. It is created in the constructor, so it is set
     * before any call.
     */
    Api dao;


    public HomeFragmentPresenter(BasicsActivity context) {
        super(context);
        dao = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getData() {

        // The first load runs the same four-step chain as getRefreshData, except that categories
        // are requested without a user id.
        getOnePageData();

    }


    @Override
    public void getCourseList(String cateId, String code, String sort, String courseType) {

        // Page size is fixed at "20". Unlike the home chain, this updates only the course list and
        // never touches banners, messages or categories.
        dao.getCourseLists(cateId, code, sort, "20", courseType)           //全部分类/热门排序/授课类型
                .flatMap(new RxBasicsFunc1<CourseListBean>())
                .compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CourseListBean> response) {
                        view.showViewContent();
                        view.getCourseListSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getRefreshData(String userId) {


        // The steps run strictly one after another: each flatMap starts the next request only
        // after the previous one has returned. A failure at any step therefore skips every later
        // request and ends in error() below.
        dao.getBannerList("3")
                .flatMap(new RxBasicsFunc1<List<BannerDataBean>>())
                .flatMap(new Function<BasicsResponse<List<BannerDataBean>>, ObservableSource<BasicsResponse<MyMessageHomeBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<MyMessageHomeBean>> apply(BasicsResponse<List<BannerDataBean>> listBasicsResponse) throws Exception {
                        // Called inside flatMap, before the compose calls that switch to the main
                        // thread, so the view update is posted to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.initBanner(listBasicsResponse.getData()));
                        // The message request goes out right after the banner update is posted,
                        // without waiting for the view to draw it.
                        return dao.getMyMessagesHome("","");
                    }
                })
                .flatMap(new Function<BasicsResponse<MyMessageHomeBean>, ObservableSource<BasicsResponse<CourseListBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<CourseListBean>> apply(BasicsResponse<MyMessageHomeBean> systemMessage) throws Exception {
                        // Same posting pattern: the view gets the system message on the main
                        // thread while the chain moves on to the next request.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getSystemMessage(systemMessage.getData()));
                        // Fixed arguments, unlike getCourseList's caller-chosen filters; the
                        // result still goes to the same getCourseListSuccess callback.
                        return dao.getCourseLists("1","","0","","");
                    }
                })
                .flatMap(new Function<BasicsResponse<CourseListBean>, ObservableSource<BasicsResponse<List<CourseCategoryBean>>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<List<CourseCategoryBean>>> apply(BasicsResponse<CourseListBean> couseListBean) throws Exception {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getCourseListSuccess(couseListBean.getData()));
                        // Passing userId is the only difference from getOnePageData, which sends
                        // null here.
                        return dao.getCourseCate(null,null,userId);
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<CourseCategoryBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> response) {
                        view.showViewContent();
                        view.fillCateData(response.getData());
                    }

                    // On failure the view still switches to content and receives null categories,
                    // so fillCateData has to accept null. Updates already posted by earlier steps
                    // stay on screen.
                    @Override
                    protected void error(int code, String msg) {
                        view.showViewContent();
                        view.fillCateData(null);
                    }
                });
    }

    /**
     * Private and reached only through getData; it repeats the refresh chain step for step.
     */
    private void getOnePageData() {
        dao.getBannerList("3")
                .flatMap(new RxBasicsFunc1<List<BannerDataBean>>())
                .flatMap(new Function<BasicsResponse<List<BannerDataBean>>, ObservableSource<BasicsResponse<MyMessageHomeBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<MyMessageHomeBean>> apply(BasicsResponse<List<BannerDataBean>> listBasicsResponse) throws Exception {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.initBanner(listBasicsResponse.getData()));
                        return dao.getMyMessagesHome("","");
                    }
                })
                .flatMap(new Function<BasicsResponse<MyMessageHomeBean>, ObservableSource<BasicsResponse<CourseListBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<CourseListBean>> apply(BasicsResponse<MyMessageHomeBean> systemMessage) throws Exception {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getSystemMessage(systemMessage.getData()));
                        return dao.getCourseLists("1","","0","","");
                    }
                })
                .flatMap(new Function<BasicsResponse<CourseListBean>, ObservableSource<BasicsResponse<List<CourseCategoryBean>>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<List<CourseCategoryBean>>> apply(BasicsResponse<CourseListBean> couseListBean) throws Exception {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getCourseListSuccess(couseListBean.getData()));
                        // All three category arguments are null on the first load.
                        return dao.getCourseCate(null,null,null);
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<CourseCategoryBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> response) {
                        view.showViewContent();
                        view.fillCateData(response.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewContent();
                        view.fillCateData(null);
                    }
                });
    }


    @Override
    public void onFollow(String userId) {
        LogUtils.e("关注的userId ", " userId  " + userId);
        // Raw RxBasicsFunc1 because the body is unused; only success reaches onFollowSuccess, and
        // failures are left to the dialog observer.
        dao.onFollow(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {

                    @Override
                    protected void success(BasicsResponse response) {
                        view.onFollowSuccess();
                    }
                });
    }

}
