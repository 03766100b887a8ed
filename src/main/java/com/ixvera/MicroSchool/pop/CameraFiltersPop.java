/*
 * Builds a popup anchored to the bottom of the screen with a transparent background, listing
 * camera filters in a horizontal row; it is built on the razerdp BasePopupWindow rather than
 * BasePopup. At construction, three parallel arrays are combined into CameraFilterBean items.
 * Tapping an item marks it as the only selected one and then calls the registered
 * OnSetFilterListener.
 */
package com.ixvera.MicroSchool.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CameraFilterAdapter;
import com.ixvera.MicroSchool.bean.CameraFilterBean;
import com.ixvera.commoncore.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerBuilder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CameraFiltersPop extends BasePopupWindow {

    private RecyclerView rvCameraFilters;

    private SeekBar sbProgress;

    private CameraFilterAdapter cameraFilterAdapter;

    /**
     * Display names for the filters. Entry i pairs with entry i of both resource arrays below, so
     * all three arrays must keep the same length and order; each holds 16 entries now.
     */
    private String[] filtersNameArr = {"白兰","标准","超脱","纯真","粉嫩","怀旧",
            "蓝调","浪漫","清凉","清新","日系","唯美","香氛","樱红","元气","云裳"};
    /**
     * The per-filter resource passed as the second bean argument, at the same index as its name.
     */
    private int[] filtersFlagResIdArr = {R.mipmap.ic_camera_filter_type01
            ,R.mipmap.ic_camera_filter_type02
            ,R.mipmap.ic_camera_filter_type03
            ,R.mipmap.ic_camera_filter_type04
            ,R.mipmap.ic_camera_filter_type05
            ,R.mipmap.ic_camera_filter_type07
            ,R.mipmap.ic_camera_filter_type08
            ,R.mipmap.ic_camera_filter_type09
            ,R.mipmap.ic_camera_filter_type10
            ,R.mipmap.ic_camera_filter_type11
            ,R.mipmap.ic_camera_filter_type12
            ,R.mipmap.ic_camera_filter_type13
            ,R.mipmap.ic_camera_filter_type14
            ,R.mipmap.ic_camera_filter_type15
            ,R.mipmap.ic_camera_filter_type16
            ,R.mipmap.ic_camera_filter_type17};
    /**
     * The per-filter resource passed as the third bean argument, at the same index as its name.
     */
    private int[] filtersResIdArr = {R.mipmap.ic_filter01
            ,R.mipmap.ic_filter02
            ,R.mipmap.ic_filter03
            ,R.mipmap.ic_filter04
            ,R.mipmap.ic_filter05
            ,R.mipmap.ic_filter07
            ,R.mipmap.ic_filter08
            ,R.mipmap.ic_filter09
            ,R.mipmap.ic_filter10
            ,R.mipmap.ic_filter11
            ,R.mipmap.ic_filter12
            ,R.mipmap.ic_filter13
            ,R.mipmap.ic_filter14
            ,R.mipmap.ic_filter15
            ,R.mipmap.ic_filter16
            ,R.mipmap.ic_filter17};
    /**
     * Filled once in initFiltersRV and then given to the adapter as its data.
     */
    private List<CameraFilterBean> cameraFilterList = new ArrayList<>();

    public CameraFiltersPop(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(Color.parseColor("#00000000"));
        // Views must be looked up first, because initFiltersRV uses rvCameraFilters.
        mInitIView();
        initFiltersRV();
    }

    private void initFiltersRV() {
        rvCameraFilters.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        cameraFilterAdapter = new CameraFilterAdapter();
        rvCameraFilters.setAdapter(cameraFilterAdapter);

        // Gaps of 10 dp, converted to pixels, are drawn between items and also before the first
        // item and after the last one, so the row has the same spacing at both edges.
        new DividerBuilder(getContext())
                .size(DensityUtil.dip2px(getContext(),10))
                .showFirstDivider()
                .showLastDivider()
                .build()
                .addTo(rvCameraFilters);

        // The name array sets the loop bound. If a resource array were shorter, this loop would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i <filtersNameArr.length ; i++) {
            CameraFilterBean cameraFilterBean = new CameraFilterBean(filtersNameArr[i],filtersFlagResIdArr[i],filtersResIdArr[i]);
            cameraFilterList.add(cameraFilterBean);
        }
        cameraFilterAdapter.setNewInstance(cameraFilterList);
        // Each item tap is passed to selectFilter with the tapped adapter position.
        cameraFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectFilter(position);
            }
        });
    }

    private void mInitIView() {
        rvCameraFilters = findViewById(R.id.rv_camera_filters_type);
        sbProgress = findViewById(R.id.sb_progress);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_camera_filters);
    }

    /**
     * 选择滤镜
     * @param position
     */
    private void selectFilter(int position) {
        // Every item's flag is cleared before the tapped one is set, so at most one item is
        // selected: tapping position 3 leaves only item 3 true. notifyDataSetChanged then redraws
        // all rows, so the previous highlight also disappears.
        for (int i = 0; i < cameraFilterAdapter.getItemCount(); i++) {
            cameraFilterAdapter.getItem(i).setSelect(false);
        }
        cameraFilterAdapter.getItem(position).setSelect(true);
        cameraFilterAdapter.notifyDataSetChanged();

        // The listener is optional. It receives no arguments and is called only after the
        // selection has been updated.
        if(onSetFilterListener!=null){
            onSetFilterListener.setFilter();
        }
    }

    private OnSetFilterListener onSetFilterListener;

    public interface OnSetFilterListener{
        void setFilter();
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnSetFilterListener(OnSetFilterListener listener){
        this.onSetFilterListener = listener;
    }
}
