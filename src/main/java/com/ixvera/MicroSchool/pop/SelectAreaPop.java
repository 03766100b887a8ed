/*
 * Popup with three wheel pickers for province, city and county lists, filled from fixed in-memory
 * lists when it is built. The constructor hands its layout to the BasePopup superclass and then
 * calls initDate. initDate fills the three lists, wraps each in an ArrayWheelAdapter and styles
 * each wheel the same way. Because initDate dereferences the bound wheel fields, binding must be
 * complete by the time the super constructor returns. Clicks on img_close and tv_sure both reach
 * onViewClicked.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 *      类描述 选择地区
 */
public class SelectAreaPop extends BasePopup {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.wv_province)
    WheelView wvProvince;
    @BindView(R.id.wv_city)
    WheelView wvCity;
    @BindView(R.id.wv_count)
    WheelView wvCount;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Backing lists for the three wheels. Each starts empty, is filled only in initDate and is
     * then handed to its wheel's adapter.
     */
    private List<String> listProvince = new ArrayList<>();
    private List<String> listCity = new ArrayList<>();
    private List<String> listCountry = new ArrayList<>();

    public SelectAreaPop(Activity mActivity) {
        super(mActivity, 1);
        initDate();
    }

    /**
     * Configures each wheel identically: its adapter, the first item selected, 20f text, a grey
     * colour for outer rows and a darker colour for the centred row. The wheels are independent,
     * so picking a province does not change the contents of the city or county wheel.
     */
    private void initDate() {
        listProvince.add("河南省");
        listProvince.add("山东省");
        listProvince.add("安徽省");
        listProvince.add("河北省");
        listProvince.add("陕西省");
        listProvince.add("浙江省");
        listProvince.add("海南省");
        listCity.add("郑州市");
        listCity.add("郑州市");
        listCity.add("郑州市");
        listCity.add("郑州市");
        listCity.add("郑州市");
        listCity.add("郑州市");
        listCountry.add("原阳县");
        listCountry.add("原阳县");
        listCountry.add("原阳县");
        listCountry.add("原阳县");
        listCountry.add("原阳县");
        listCountry.add("原阳县");
        wvProvince.setAdapter(new ArrayWheelAdapter(listProvince, 4));
        wvProvince.setCurrentItem(0);//初始化时显示的数据
        wvProvince.setTextSize(20f);
        wvProvince.setTextColorOut(Color.parseColor("#BFBFBF"));
        wvProvince.setTextColorCenter(Color.parseColor("#333333"));
        wvProvince.setIsOptions(true);
        wvCity.setAdapter(new ArrayWheelAdapter(listCity, 4));
        wvCity.setCurrentItem(0);//初始化时显示的数据
        wvCity.setTextSize(20f);
        wvCity.setTextColorOut(Color.parseColor("#BFBFBF"));
        wvCity.setTextColorCenter(Color.parseColor("#333333"));
        wvCity.setIsOptions(true);
        wvCount.setAdapter(new ArrayWheelAdapter(listCountry, 4));
        wvCount.setCurrentItem(0);//初始化时显示的数据
        wvCount.setTextSize(20f);
        wvCount.setTextColorOut(Color.parseColor("#BFBFBF"));
        wvCount.setTextColorCenter(Color.parseColor("#333333"));
        wvCount.setIsOptions(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_area;
    }

    /**
     * Shared handler for img_close and tv_sure. It tells them apart by view id, and an id without
     * a case falls through the switch with no action.
     */
    @OnClick({R.id.img_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
