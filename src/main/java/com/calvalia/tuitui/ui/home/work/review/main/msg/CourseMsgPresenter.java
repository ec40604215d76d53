/*
 * Presenter for the course-review message screen. getReviewMsgList passes the request batch to
 * CourseMsgModel and forwards a successful list to the view. If onDestroy has already cleared the
 * view reference, the result is discarded.
 */
package com.calvalia.tuitui.ui.home.work.review.main.msg;

import android.content.Context;

import com.calvalia.tuitui.entity.request.CourseMsgRequest;
import com.calvalia.tuitui.entity.response.CourseReviewMsgBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

public class CourseMsgPresenter implements CourseMsgContract.Presenter {
    private CourseMsgContract.View view;
    private Context mContext;

    public CourseMsgPresenter(CourseMsgContract.View view, Context context){
        mContext = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void getReviewMsgList(List<CourseMsgRequest> request) {
        CourseMsgModel.getReviewMsgList(request, new BaseObserver<List<CourseReviewMsgBean>>(mContext,"",true) {
            @Override
            protected void onSuccess(List<CourseReviewMsgBean> data) {
                // view is null once onDestroy has run, so late responses are dropped instead of
                // touching a destroyed screen.
                if (view != null) {
                    view.getReviewMsgListSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<CourseReviewMsgBean>> response) {

            }
        });
    }


}
