/*
 * MVP contract for the bind-parent screen: fetching parents, fetching relation types and binding a
 * parent. The Presenter sends each request, and the View gets the matching success callback. The
 * View declares no failure callbacks.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.BindParetRequest;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;

import java.util.List;

public class BindParentContract {
//    v层面
    interface View {
        void getParentListSuccess(List<AllParentBean> list);
        void getRelationListSuccess(List<RelationBean> list);
        void bindParentSuccess(EmptyBean emptyBean);
    }
//    p层面
    interface Presenter extends BasePresenter {
        void getParentList(GetParentRequest request);
        /**
         * bindIs is passed unchanged to the relation-list request in BindParentModel.
         */
        void getRelationList(String bindIs);
        void bindParent(BindParetRequest request);
    }
}
