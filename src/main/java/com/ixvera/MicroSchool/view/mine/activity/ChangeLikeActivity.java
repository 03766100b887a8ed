/*
 * Lets the user choose interests from course categories shown in a two-column grid, then submit
 * them. onCreate builds the adapter over likes, makes each tap toggle that item's selected flag,
 * and then asks the presenter for categories. getCourseSuccess wraps each category in an
 * unselected ChangeLikeBean and appends it to the list. Submit needs at least three selections,
 * joins the selected aids with commas, and sends them through presenter.changeLike.
 * changeLikeSuccess shows a toast and closes the screen.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ChangeLikeAdapter;
import com.ixvera.MicroSchool.bean.ChangeLikeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.ChangeLikeContract;
import com.ixvera.MicroSchool.presenter.ChangeLikePresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeLikeActivity extends BasicsMVPActivity<ChangeLikePresenter> implements ChangeLikeContract.View {

    @BindView(R.id.rlv_change_like)
    RecyclerView rlvChangeLike;

    private ChangeLikeAdapter changeLikeAdapter;
    /**
     * The same list is given to the adapter at construction and again to setNewData after each
     * load.
     */
    private List<ChangeLikeBean> likes ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        likes = new ArrayList<>();
        changeLikeAdapter = new ChangeLikeAdapter(likes);

        // Two columns per row.
        rlvChangeLike.setLayoutManager(new GridLayoutManager(this, 2));
        rlvChangeLike.setHasFixedSize(true);
        rlvChangeLike.setAdapter(changeLikeAdapter);

        changeLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LogUtils.e("点击了","这是第几个"+position);
                // Toggles the flag on the wrapper bean, which submit reads.
                if (changeLikeAdapter.getData().get(position).isSelete()){
                    changeLikeAdapter.getData().get(position).setSelete(false);
                }else{
                    changeLikeAdapter.getData().get(position).setSelete(true);
                }

                // Redraws every item, not just the tapped one, so the toggled item shows its new
                // state.
                changeLikeAdapter.notifyDataSetChanged();
            }
        });

        // The adapter is wired before the load starts, so getCourseSuccess has a list and adapter
        // to fill.
        presenter.getCourse();
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.change_like));
    }


    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:


                // The count comes from the adapter. With two items selected, the toast is shown
                // and nothing is sent.
                if (changeLikeAdapter.getSeleteLikesNum()<3){
                    ToastUtils.show(context, "请至少选择三个");
                    return;
                }

                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < changeLikeAdapter.getData().size(); i++) {
                    if (changeLikeAdapter.getData().get(i).isSelete()){
                        // A comma is placed before every selected aid except the first. Example:
                        // aids 5,7 selected out of 5,7,9 gives "5,7".
                        if (stringBuilder.length()==0){
                            stringBuilder.append(changeLikeAdapter.getData().get(i).getCourseCategoryBean().getAid());
                        }else{
                            stringBuilder.append(","+changeLikeAdapter.getData().get(i).getCourseCategoryBean().getAid());
                        }
                    }
                }
                // The first argument is always "1"; the second is the comma-joined aid string
                // built above.
                presenter.changeLike("1",stringBuilder.toString());

                break;
        }
    }


    @Override
    protected ChangeLikePresenter initPresenter() {
        return new ChangeLikePresenter(context);
    }

    @Override
    public void changeLikeSuccess() {
        ToastUtils.show(context, "兴趣修改成功");
        // The screen closes only after the presenter reports success.
        finish();
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> list) {

        // Entries are appended rather than replacing likes, so each load adds its categories after
        // any already present.
        for (int i = 0; i < list.size(); i++) {
            ChangeLikeBean changeLikeBean = new ChangeLikeBean(false);
            changeLikeBean.setCourseCategoryBean(list.get(i));
            likes.add(changeLikeBean);
        }
        changeLikeAdapter.setNewData(likes);
        rlvChangeLike.setAdapter(changeLikeAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_like;
    }
}
