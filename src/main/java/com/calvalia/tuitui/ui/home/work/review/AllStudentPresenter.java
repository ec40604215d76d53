/*
 * Sits between the fragment and the model: it forwards the request and hands successful data to
 * the view while one is attached. onDestroy detaches the view, so any later response is dropped.
 */
package com.calvalia.tuitui.ui.home.work.review;

import android.content.Context;

import com.calvalia.tuitui.entity.request.StudentListRequest;
import com.calvalia.tuitui.entity.response.StuListOrderByTimeBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

public class AllStudentPresenter implements AllStudentContract.Presenter {

    private Context mContext;
    private AllStudentContract.View view;

    public AllStudentPresenter(AllStudentContract.View view, Context context) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void getStudentListOrderByTime(StudentListRequest studentListRequest) {

        AllStudentModel.getStudentListOrderByTime(studentListRequest, new BaseObserver<StuListOrderByTimeBean>(mContext, "", true) {
            @Override
            protected void onSuccess(StuListOrderByTimeBean data) {
                // view is null after onDestroy, and a response arriving then is discarded.
                if (view != null) {
                    view.getStudentListOrderByTimeSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<StuListOrderByTimeBean> response) {

            }
        });

    }


}
