/*
 * Connects the contract's view to the model: each request method starts the matching model call
 * with an observer that passes a successful result to the view's matching callback. The view
 * reference is the only shared state; onDestroy clears it and every success handler checks it, so
 * responses that arrive after teardown are dropped. The failure handlers are empty, so a failed
 * call leads to no view callback at all.
 */
package com.calvalia.tuitui.ui.home.my.complaints;

import android.content.Context;

import com.calvalia.tuitui.entity.request.DynamicDelRequest;
import com.calvalia.tuitui.entity.request.QueryComplaintRequest;
import com.calvalia.tuitui.entity.response.CourseReviewListBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class MakeComplaintsPresenter implements MakeComplaintsContract.Presenter {

    private MakeComplaintsContract.View view;
    private Context mContext;


    public MakeComplaintsPresenter(MakeComplaintsContract.View view,Context mContext) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Clearing the view lets the screen be released while calls are still in flight; the null
        // checks in each success handler depend on this.
        view = null;
    }

    @Override
    public void getMenuList(String userId) {
        // The menu request passes true as the observer's last argument, while the complaints and
        // delete requests pass false.
        MakeComplaintsModel.getMenuList(userId, new BaseObserver<List<RelationBean>>(mContext,"",true) {
            @Override
            protected void onSuccess(List<RelationBean> baseResponse) {
                if ( view != null ){
                    view.getMenuListSuccess(baseResponse);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<RelationBean>> baseResponse) {

            }
        });
    }

    @Override
    public void getComplaints(QueryComplaintRequest request) {
        MakeComplaintsModel.getComplaints(request, new BaseObserver<List<CourseReviewListBean>>(mContext,"",false) {
            @Override
            protected void onSuccess(List<CourseReviewListBean> baseResponse) {
                if ( view != null ){
                    view.getComplaintsSuccess(baseResponse);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<CourseReviewListBean>> baseResponse) {

            }
        });
    }

    @Override
    public void delDynamic(DynamicDelRequest request) {
        MakeComplaintsModel.delDynamic(request, new BaseObserver<EmptyBean>(mContext,"",false) {
            @Override
            protected void onSuccess(EmptyBean baseResponse) {
                if ( view != null ){
                    view.delDynamicSuccess(baseResponse);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {

            }
        });
    }
}
