/*
 * Shows a course's short description and, below it, a vertical list of content images, taking the
 * course from the fragment arguments. newInstance stores the CourseDetailsBean under the key
 * "course". init attaches an adapter to the image list, reads that argument back and calls
 * setData. setData fills the text and either gives the image URLs to the adapter or hides the
 * list.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.LiveBriefAdapter;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.contract.GuideContract;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailBriefFragment extends BasicsMVPFragment<GuideContract.GuidePresenter> implements GuideContract.View {


    @BindView(R.id.tv_live_detail_content)
    TextView tvLiveDetailContent;
    @BindView(R.id.rlv_image)
    CustomRecyclerView rlvImage;
    private LiveBriefAdapter liveBriefAdapter;
    private List<String> images = new ArrayList<>();
    private CourseDetailsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_detail_brief;
    }

    @Override
    protected GuideContract.GuidePresenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // The adapter starts on the empty images list; the real URLs arrive later through
        // setNewData in setData.
        liveBriefAdapter = new LiveBriefAdapter(images);
        // Fixed size, no focus and no nested scrolling leave scrolling to the parent and keep the
        // list from taking focus when the page opens.
        rlvImage.setHasFixedSize(true);
        rlvImage.setFocusable(false);
        rlvImage.setNestedScrollingEnabled(false);
        rlvImage.setLayoutManager(new LinearLayoutManager(context));
        rlvImage.setAdapter(liveBriefAdapter);

        // getArguments() is only set when the fragment is built through newInstance; without
        // arguments this line throws.
        bean = (CourseDetailsBean) getArguments().getSerializable("course");
        setData(bean);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * The bean must be Serializable, because it travels in the argument Bundle and init reads it
     * back under the same "course" key.
     */
    public static LiveDetailBriefFragment newInstance(CourseDetailsBean bean) {
        LiveDetailBriefFragment fragment = new LiveDetailBriefFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("course", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null or empty image list hides the RecyclerView entirely. With two URLs, for example, the
     * list becomes visible and the adapter gets both.
     */
    private void setData(CourseDetailsBean bean) {
        tvLiveDetailContent.setText(bean.getShort_detail());
        List<String> imgs=bean.getContent_img_url();
        if(imgs!=null&&imgs.size()>0){
            rlvImage.setVisibility(View.VISIBLE);
            liveBriefAdapter.setNewData(imgs);
        }else
            rlvImage.setVisibility(View.GONE);
    }
}
