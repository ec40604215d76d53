/*
 * Presenter that turns each contract request into a BindParentModel call with an anonymous
 * BaseObserver, and passes a successful result on to the View. The View reference is the only
 * shared state. onDestroy sets it to null, and each success callback checks for null first, so a
 * response that arrives after teardown is dropped. Failures reach onFailure but are not passed to
 * the View.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.content.Context;

import com.calvalia.tuitui.entity.request.BindParetRequest;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class BindParentPresenter implements BindParentContract.Presenter {
    private BindParentContract.View view;
    /**
     * The context goes to every BaseObserver along with an empty message string and a flag. The
     * flag is false for the parent list and true for the relation list and bind requests.
     */
    private Context mContext;

    public BindParentPresenter(BindParentContract.View view, Context context) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Call this when the View is torn down. After that, success callbacks do nothing.
        this.view = null;
    }

    @Override
    public void getParentList(GetParentRequest request) {
        BindParentModel.getParentList(request, new BaseObserver<List<AllParentBean>>(mContext, "", false) {
            @Override
            protected void onSuccess(List<AllParentBean> allParentBeans) {
                if (view != null)
                    view.getParentListSuccess(allParentBeans);
            }

            @Override
            protected void onFailure(BaseResponse<List<AllParentBean>> data) {

            }
        });
    }

    @Override
    public void getRelationList(String bindIs) {

        BindParentModel.getRelationList(bindIs, new BaseObserver<List<RelationBean>>(mContext, "", true) {
            @Override
            protected void onSuccess(List<RelationBean> tResponse) {
                if (view != null)
                    view.getRelationListSuccess(tResponse);
            }

            @Override
            protected void onFailure(BaseResponse<List<RelationBean>> data) {

            }
        });
    }

    @Override
    public void bindParent(BindParetRequest request) {
        BindParentModel.bindParent(request, new BaseObserver<EmptyBean>(mContext, "", true) {
            @Override
            protected void onSuccess(EmptyBean emptyBean) {
                if (view != null)
                    view.bindParentSuccess(emptyBean);
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> data) {

            }
        });
    }
}
