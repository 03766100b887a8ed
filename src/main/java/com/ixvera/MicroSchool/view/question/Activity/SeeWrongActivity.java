/*
 * Shows wrong-answer items as a paged, refreshable list and lets the user delete or correct each
 * one. onCreate joins the ids passed in the intent into a comma-separated string, gives it to
 * WrongTopicPresenter with the course id and type, and asks the presenter for data.
 * Pull-to-refresh and load-more then request pages of 20 through getWrongLists, and
 * getWrongListsSuccess replaces or appends the list data. Deleting takes two steps: deleteWrong
 * remembers the position and shows a confirm popup, clickDelete sends the request, and
 * deleteWrongSuccess removes that row.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyWrongAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.MicroSchool.contract.WrongTopicContract;
import com.ixvera.MicroSchool.pop.DeleteWarnPop;
import com.ixvera.MicroSchool.pop.ErrorCorrectPop;
import com.ixvera.MicroSchool.presenter.WrongTopicPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SeeWrongActivity extends StatusActivity<WrongTopicPresenter> implements WrongTopicContract.View,
    MyWrongAdapter.WrongClickListener, DeleteWarnPop.DeleteOnClickListener {
  @BindView(R.id.rlv_currency)
  RecyclerView rlvCurrency;
  @BindView(R.id.ll_loading)
  LoadingLayout llLoading;
  @BindView(R.id.sl_list)
  SmartRefreshLayout slList;
  @BindView(R.id.ll_parent)
  LinearLayout llParent;
  private List<WrongBean.DataBean> strings;
  private MyWrongAdapter wrongAdapter;
  /**
   * The first page is 0. Refresh resets the page to 0; load-more asks for the next page, which
   * becomes the page only once it loads.
   */
  private int page = 0;
  private int requestPage = 0;
  /**
   * Row chosen in deleteWrong. clickDelete and deleteWrongSuccess both read it, so the list must
   * not change between the confirmation and the success callback, or a different row is affected.
   */
  private int deletePosition = 0;
  private DeleteWarnPop deletePop;
  private String cateId; //所选课程的id
  private List<String> errorId; //错题的id
  private ErrorCorrectPop errorCorrectPop;
  /**
   * Comma-joined wrong-answer ids, sent with every list request.
   */
  private StringBuilder errorString;
  private String type = "1";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    strings = new ArrayList<>();
    errorId = new ArrayList<>();
    //接收错题的id。并用逗号分隔
    Bundle extras = getIntent().getExtras();
    // Replaces the empty list created above with the list passed under badAnswer; the loop below
    // needs that list to be present.
    errorId = (List<String>) extras.getSerializable("badAnswer");
    errorString = new StringBuilder();
    // The last id gets no trailing comma: [12, 15, 20] becomes 12,15,20, and an empty list gives
    // an empty string.
    for (int i = 0; i < errorId.size(); i++) {
      if (i == errorId.size() - 1) {
        errorString.append(errorId.get(i));
      } else {
        errorString.append(errorId.get(i) + ",");
      }
    }
    //错题的id
    LogUtils.e("错题的id ", "   cuoti jiehe  " + errorString);

    type = extras.getString("type");
    cateId = extras.getString("cateId");

    // The presenter is configured before getData so that the first request uses these filters.
    presenter.setCateid(cateId);
    presenter.setType(type);
    presenter.setIds(errorString.toString());
    presenter.getData();
  }

  @Override
  public LoadingLayout getMultiplesStatusView() {
    return llLoading;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_see_wrong;
  }

  @Override
  protected WrongTopicPresenter initPresenter() {
    return new WrongTopicPresenter(context);
  }

  @Override
  public void initView() {
    initTitle("查看错题");
    wrongAdapter = new MyWrongAdapter(strings, context);
    rlvCurrency.setHasFixedSize(true);
    rlvCurrency.setFocusable(false);
    rlvCurrency.setNestedScrollingEnabled(false);
    rlvCurrency.setLayoutManager(new LinearLayoutManager(context));
    rlvCurrency.setAdapter(wrongAdapter);
    wrongAdapter.setWrongClickListener(this);
    slList.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        requestPage = 0;
        getWrongLists();
      }
    });

    slList.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        requestPage = page + 1;
        getWrongLists();
      }
    });
  }


  @OnClick({})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        break;
    }
  }

  @Override
  public void getCourseCateSuccess(List<CourseCategoryBean> bean) {

  }

  @Override
  public void getWrongListsSuccess(WrongBean bean) {
    page = requestPage;
    if (bean.getData() != null) {
      LogUtils.e("成功", "   data  " + bean.getData().size());
    }
    // Both animations are stopped on every response, because the response may answer either a
    // refresh or a load-more.
    slList.finishRefresh();
    slList.finishLoadMore();
    int last_page = bean.getLast_page();
    // On the first page, null or empty data shows the empty view and returns before the
    // no-more-data flag is set; otherwise the list is replaced. Later pages are added to the
    // adapter's list only when the data is not null.
    if (page == 0) {
      if (bean.getData() == null) {
        showViewEmpty();
        return;
      } else if (bean.getData().size() == 0) {
        showViewEmpty();

        return;
      }
      wrongAdapter.setNewData(bean.getData());
    } else {
      if (bean.getData() != null) {
        wrongAdapter.addData(bean.getData());
      }
    }

    // No-more-data once the page fetched (counted from 0) is the last of last_page pages.
    if (page + 1 >= last_page) {
      slList.setNoMoreData(true);
    } else {
      slList.setNoMoreData(false);
    }
  }

  private void getWrongLists() {
    // Arguments, in order: the joined ids, the course id, the type, a page size of 20, the page
    // number and an empty final value.
    presenter.getWrongLists(errorString.toString(), cateId, "" + type, "20", "" + requestPage, "");
  }

  @Override
  public void deleteWrongSuccess() {
    //刷新数据
    wrongAdapter.getData().remove(deletePosition);
    wrongAdapter.notifyDataSetChanged();
  }

  @Override
  public void submitResonSuccess() {
    ToastUtils.show(context, "纠错成功");
  }

  @Override
  public void deleteWrong(int position) {
    deletePosition = position;
    // The popup is built once and reused, so later calls only update deletePosition before showing
    // it centred over llParent.
    if (deletePop == null) {
      deletePop = new DeleteWarnPop(context);
      deletePop.setDeleteOnClickListener(this);
    }
    deletePop.showAtLocation(llParent, Gravity.CENTER, 0, 0);
  }

  @Override
  public void correctWrong(int position) {
    // The popup carries the id of the item it corrects, so it is built per item
    errorCorrectPop = new ErrorCorrectPop(context, presenter, wrongAdapter.getData().get(position).getId() + "");
    errorCorrectPop.showAtLocation(llParent, Gravity.CENTER, 0, 0);

  }

  @Override
  public void clickDelete() {
    String deleteId = String.valueOf(wrongAdapter.getData().get(deletePosition).getId());
    presenter.deleteWrong(deleteId);

  }
}
