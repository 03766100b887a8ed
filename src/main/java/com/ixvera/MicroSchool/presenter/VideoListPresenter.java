/*
 * Backs a video feed screen. getDatas loads the gift list and then the first page of videos as one
 * chained request, while the other methods fetch a category page, reward, collect, follow, list
 * friends and share a video to a friend. type, cateId and is_info are held in fields set
 * beforehand. The disposable of the latest getDatas chain is kept so that a new call cancels the
 * old one. Results and failures go back only through the contract view, and each request is bound
 * to the screen's lifecycle.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.VideoBean;
import com.ixvera.MicroSchool.contract.VideoListContract;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public class VideoListPresenter extends StatusPresenter<VideoListContract.View> implements VideoListContract.Presenter {

    private Api apiService;

    /**
     * Filters for getDatas, starting empty. They are read when the video request is built after
     * the gifts arrive, not when getDatas is called, so a setter run in between changes that
     * request.
     */
    private String type="";
    private String cateId="";
    private String is_info="";
    /**
     * Subscription of the most recent getDatas chain, replaced each time a chain subscribes.
     */
    private Disposable disposable;
    public VideoListPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setIs_info(String is_info) {
        this.is_info = is_info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Left empty; loading in this presenter goes through getDatas and getVideoList.
     */
    @Override
    public void getData() {

    }


    public void getDatas(String id) {

        // The loading state is shown first, even when this call is about to cancel an earlier
        // chain.
        view.showViewLoading();
        // A newer load drops one still under way, so the list asked for last is the one shown.
        if (disposable != null) disposable.dispose();
    // The gift request runs first. If it fails, the video request is never made, and the error
    // observer below switches the screen to its error state.
    apiService.getGiftList()
           .flatMap(new RxBasicsFunc1<BasicsResponse<List<GiftBean>>>())
           .compose(RxSchedulersHelper.<BasicsResponse<List<GiftBean>>>toMain())
           .flatMap(new Function<BasicsResponse<List<GiftBean>>, ObservableSource<BasicsResponse<VideoBean>>>() {
               @Override
               public ObservableSource<BasicsResponse<VideoBean>> apply(BasicsResponse<List<GiftBean>> data) throws Exception {

                   // Gifts reach the view as soon as they arrive, before the videos, so the view
                   // can already hold gifts when the video request later fails.
                   view.getGiftSuccess(data.getData());
                   // Always page "0" with 20 items, with the given id in the fifth slot and an
                   // empty sixth argument.
                   return apiService.getVideoSingleList(type,cateId,"0","20",id,"",is_info)
                           .compose(RxSchedulersHelper.<BasicsResponse<VideoBean>>toMain());
               }
           })
           .compose(getLifecycleProvider().<BasicsResponse<VideoBean>>bindToLifecycle())
           .compose(RxSchedulersHelper.<BasicsResponse<VideoBean>>toMain())
           .doOnSubscribe(d -> disposable = (Disposable) d)
           .subscribe(new RxBasicsObserver<BasicsResponse<VideoBean>>() {
               @Override
               protected void success(BasicsResponse<VideoBean> data) {

                   LogUtils.e("获取成功","   data  :"+data.getData().toString());
                   view.showViewContent();
                   view.getVideoListSuccess(data.getData());
               }

               @Override
               protected void error(int code, String error) {
                   // A failure in either request of the chain ends up here.
                   view.showViewError();
               }
           });
    }

    /**
     * 获取视频分类数据
     * @param type
     * @param cateId
     * @param size
     * @param page
     */
    @Override
    public void getVideoList(String type, String cateId, String size, String page) {

        // Sends the page in the third slot, 20 as the page size and an empty fifth argument. On
        // success it shows content and reuses getVideoListSuccess, the callback getDatas also ends
        // in.
        apiService.getVideoList(type,cateId,page,"20","")
                .flatMap(new RxBasicsFunc1<BasicsResponse<VideoBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<VideoBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<VideoBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<VideoBean>>() {
                    @Override
                    protected void success(BasicsResponse<VideoBean> data) {
                        view.showViewContent();
                        view.getVideoListSuccess(data.getData());

                    }

                });

    }

    @Override
    public void onReward(String id, String goods_id) {
    apiService.onRewardVideo(id,goods_id)
           .flatMap(new RxBasicsFunc1<BasicsResponse>())
           .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
           .compose(RxSchedulersHelper.<BasicsResponse>toMain())
           .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
               @Override
               protected void success(BasicsResponse data) {
                view.onRewardSuccess();
               }

               @Override
               protected void error(int code, String error) {
                // super.error keeps the base observer's handling, then onRewardFail tells the view
                // the reward did not go through.
                super.error(code, error);
                view.onRewardFail();
               }
           });
    }

    @Override
    public void onCollect(String id) {

    // Collect, follow and share add no error override, so a failure gets only the base observer's
    // handling.
    apiService.onCollectVideo(id)
            .flatMap(new RxBasicsFunc1<BasicsResponse>())
            .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
            .compose(RxSchedulersHelper.<BasicsResponse>toMain())
            .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.onCollectSuccess();
                }
            });

    }

    @Override
    public void onFollow(String id) {

    apiService.onFollow(id)
            .flatMap(new RxBasicsFunc1<BasicsResponse>())
            .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
            .compose(RxSchedulersHelper.<BasicsResponse>toMain())
            .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.onFollowSuccess();
                }
            });

    }

    @Override
    public void getMyFriedLists(String friend_id, int page,String url) {
          // Only friend_id, an empty second argument and page are sent. url never goes to the
          // server; it is handed back with the friend list so the view has it when calling
          // shareFriend.
          apiService.getMyFriendList(friend_id,"",page)
                  .flatMap(new RxBasicsFunc1<BasicsResponse<MyFriendBean>>())
                  .compose(getLifecycleProvider().<BasicsResponse<MyFriendBean>>bindToLifecycle())
                  .compose(RxSchedulersHelper.<BasicsResponse<MyFriendBean>>toMain())
                  .subscribe(new RxDialogObserver<BasicsResponse<MyFriendBean>>(context,true) {
                      @Override
                      protected void success(BasicsResponse<MyFriendBean> data) {

                          view.getMyFriendListsSuccess(data.getData(),url);
                      }

                      @Override
                      protected void error(int code, String error) {
                          // A failed friend list shows the server message instead of switching the
                          // screen to its error state.
                          view.showToast(error);
                      }
                  });


    }

    @Override
    public void shareFriend(String id, String friend_id,String url) {


    // Sends the video id, the chosen friend and the link. Success carries no data the view needs.
    apiService.shareFriends(id,friend_id,url)
           .flatMap(new RxBasicsFunc1<BasicsResponse>())
           .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
           .compose(RxSchedulersHelper.<BasicsResponse>toMain())
           .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
               @Override
               protected void success(BasicsResponse data) {
                view.shareFriendSuccess();
               }
           });

    }
}
