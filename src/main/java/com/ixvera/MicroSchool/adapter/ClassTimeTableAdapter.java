/*
 * Binds each lesson row of an editable timetable list from a TimeTabBean and passes date, time and
 * delete taps to a host through TimeTableClick. convert fills in the date, start time and end
 * time, or a prompt when one is empty. It then sets the title and the first row's trial controls,
 * and wires click listeners that read the adapter position when tapped. Typing in the title box
 * writes straight back into the bean at the row's current position, so getData() holds the edited
 * titles with no save step.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TimeTabBean;
import com.ixvera.commoncore.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * describe:课程表
 *
 */

public class ClassTimeTableAdapter extends BaseQuickAdapter<TimeTabBean, BaseViewHolder> {
    public ClassTimeTableAdapter(List<TimeTabBean> data) {
        super(R.layout.item_class_timetable, data);

    }
   /**
    * Host callback. Each listener checks it for null, so taps do nothing until one is set.
    */
   private  TimeTableClick timeTableClick;
    public void setTimeTableClick(TimeTableClick timeTableClick) {
        this.timeTableClick = timeTableClick;
    }

    /**
     * These hold the title text before and after the latest edit. They are adapter fields shared
     * by every row's watcher, and they only mean something for the edit in progress.
     */
    private String befortitle="";
    private String aftertitle="";
    @Override
    protected void convert(BaseViewHolder helper, TimeTabBean item) {
        ImageView ivRight = helper.getView(R.id.iv_right);
        TextView tvOpen = helper.getView(R.id.tv_open);
        EditText edtInput = helper.getView(R.id.edt_input_title);
        TextView tvDate = helper.getView(R.id.tv_date);
        if (TextUtils.isEmpty(item.getLive_date())) {
            tvDate.setText("请填写日期");
        } else {
            tvDate.setText(item.getLive_date());
        }
        if (TextUtils.isEmpty(item.getStart_time())) {
            helper.setText(R.id.tv_begin_time, "请选择时间");
        } else {
            helper.setText(R.id.tv_begin_time, item.getStart_time());
        }
        if (TextUtils.isEmpty(item.getEnd_time())) {
            helper.setText(R.id.tv_end_time, "请选择时间");
        } else {
            helper.setText(R.id.tv_end_time, item.getEnd_time());
        }
        // The watcher added on an earlier bind of this recycled view is removed before the title is
        // set, so setting it here does not write into any position.
        Object oldWatcher = edtInput.getTag(R.id.edt_input_title);
        if (oldWatcher instanceof TextWatcher) {
            edtInput.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.edt_input_title, item.getTitle());
        LogUtils.e("wcj", "position  " + helper.getAdapterPosition() + "    title  " + item.getTitle());
        // The caret moves to the end and the counter shows length against the 30-character cap.
        // With an empty title neither is touched.
        if (!TextUtils.isEmpty(item.getTitle())) {
            edtInput.setSelection(item.getTitle().length());
            helper.setText(R.id.tv_words_num, "(" + item.getTitle().length() + "/" + 30 + ")");
        }
        // setGone(id, false) shows the content block. Below, it is hidden again only on the first
        // row when isTest() is false.
        helper.setGone(R.id.llyt_content, false);
        helper.setText(R.id.tv_order, "【第" + item.getSection_sort() + "讲】");
        // Only the first row offers the trial choice, and there the right icon and label text
        // depend on isTest(). Every other row gets the clear icon and no label.
        if (helper.getAdapterPosition() == 0) {
            tvOpen.setVisibility(View.VISIBLE);
            if (item.isTest()) {
                ivRight.setImageResource(R.mipmap.icon_clear_course);
                tvOpen.setText("（无试听课）");
                helper.setGone(R.id.llyt_content, false);
            } else {
                ivRight.setImageResource(R.mipmap.icon_course_back);
                tvOpen.setText("（开试听课）");
                helper.setGone(R.id.llyt_content, true);
            }
        } else {
            ivRight.setImageResource(R.mipmap.icon_clear_course);
            tvOpen.setVisibility(View.GONE);
        }
        // The listener captures this bind's item, so isTest() comes from the bean bound here,
        // while the position is read at tap time.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeTableClick!=null){
                    timeTableClick.deleteItem(helper.getAdapterPosition(),item.isTest());
                }
            }
        });
        TextView tvBegin = helper.getView(R.id.tv_begin_time);
        TextView tvEnd = helper.getView(R.id.tv_end_time);
        // The row's views are passed to the host so it can write the picked values into them
        // directly.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeTableClick!=null){
                    timeTableClick.chooseDate(helper.getAdapterPosition(),tvDate,tvBegin,tvEnd);
                }
            }
        });
        // On the first row a start-time tap is forwarded only when isTest() is true. Other rows
        // always forward it.
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeTableClick!=null){
                    if(helper.getAdapterPosition()==0){
                        if(item.isTest()){
                            timeTableClick.chooseBegin(helper.getAdapterPosition(),tvBegin,tvEnd);
                        }
                    }else {
                        timeTableClick.chooseBegin(helper.getAdapterPosition(),tvBegin,tvEnd);
                    }
                }
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeTableClick!=null){
                    timeTableClick.chooseEnd(helper.getAdapterPosition(),tvEnd);
                }
            }
        });
        // A new watcher is added on every bind and kept in the view's tag, so the next bind can
        // remove it and a recycled EditText holds only one watcher.
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                befortitle=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                aftertitle = s.toString();
                // The cap only acts when the text grew. For example, 29 characters plus a
                // 5-character paste gives 34, so the text is cut to its first 30. If the earlier
                // text was already over 30, it is put back whole. Both setText calls re-enter this
                // watcher, where the text no longer grows.
                if (befortitle.length() < aftertitle.length()){
                    if (befortitle.length() > 30) {
                        edtInput.setText(befortitle);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else if (aftertitle.length() > 30) {
                        edtInput.setText(edtInput.getText().toString().substring(0, 30));
                        edtInput.setSelection(edtInput.getText().toString().length());
                    }
                }
                // NO_POSITION means the holder is not bound to a position, for example while it is
                // being removed, so the bean write is skipped rather than indexing with -1.
                if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    getData().get(helper.getAdapterPosition()).setTitle(s.toString());
                }
                helper.setText(R.id.tv_words_num, "(" + s.toString().length() + "/" + 30 + ")");
            }
        };
        edtInput.addTextChangedListener(titleWatcher);
        // The view's own id is the tag key, matching the lookup at the top of this method.
        edtInput.setTag(R.id.edt_input_title, titleWatcher);
    }

    /**
     * Each callback gets the adapter position at tap time plus the row's views, so the host can
     * update both the bean and the text shown.
     */
    public interface TimeTableClick{
        void deleteItem(int position,boolean isTest);
        void chooseDate(int position, TextView tvDate, TextView tvBegin, TextView tvEnd);
        void chooseBegin(int position, TextView tvBegin, TextView tvEnd);
        void chooseEnd(int position, TextView tvEnd);


    }
}
