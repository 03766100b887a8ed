/*
 * Classroom-detail contract: the presenter loads a classroom's details and teacher sign list by
 * classroomId, agrees to or refuses a teacher for that classroom, and follows a user. Each of the
 * five requests has a matching success callback on View. The agree and refuse calls both need the
 * user's userId and the classroomId.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.TeacherSignListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

/**
 * 对应老师签到列表
 */
public interface ClassDetailsContract {

    interface View extends StatusContract.View {

        void getTeacherSignSuccess(List<TeacherSignListBean> data);

        void agreeTeacherSuccess();

        void refuseTeacherSuccess();

        void onFollowSuccess();

        void getClassDetailsSuccess(CourseDetailsBean data);
    }

    interface Presenter extends StatusContract.Presenter<View> {
        void getClassDetails(String classroomId);

        void getTeacherSignList(String classroomId);

        void agreeTeacher(String userId, String classroomId);

        void refuseTeacher(String userId, String classroomId);

        void onFollow(String userId);


    }

}
