/*
 * Declares both sides of the complaints screen's presenter and view pair: each presenter request
 * has one matching view callback that receives its result, so the menu list goes to
 * getMenuListSuccess, the complaints query to getComplaintsSuccess and the delete to
 * delDynamicSuccess.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.QueryComplaintRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;

import java.util.List;

public class MakeComplaintsContract {

    interface Presenter extends BasePresenter{
        void getMenuList(String userId);
        void getComplaints(QueryComplaintRequest request);
        void delDynamic(DynamicDelRequest request);
    }

    interface View{
        void getMenuListSuccess(List<RelationBean> relationBeans);
        void getComplaintsSuccess(List<CourseReviewListBean> listBeans);
        void delDynamicSuccess(EmptyBean bean);
    }

}
