package com.ixvera.MicroSchool.adapter;

import android.content.Context;

/**
 * The certificate photos of a teacher's application: the picture grid, whose delete marks go
 * while the application is under review or approved.
 */
public class TeacherAuthImageAdapter extends GridImageAdapter {

    public TeacherAuthImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        super(context, addPicClickListener);
    }

    /** 0: photos can be removed; 1: locked. */
    public void setIsShowDelete(int isShowDelete) {
        showDelete = isShowDelete == 0;
        notifyDataSetChanged();
    }
}
