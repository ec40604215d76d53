/*
 * Connects the card screen to AddCardModel: each request creates a BaseObserver that shows a
 * progress message and forwards the result to the View. Results arrive asynchronously, so each
 * callback checks mView, which onDestroy sets to null to stop delivery once the screen is gone.
 * Two requests ignore failures entirely.
 */
package com.calvalia.tuitui.ui.home.account.card;

import android.content.Context;

import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.UpdateUserHeadImgEntity;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class AddCardPresenter implements AddCardContract.Presenter {

    /**
     * May become null at any time after onDestroy; every callback checks it before use.
     */
    private AddCardContract.View mView;

    /**
     * Passed to each BaseObserver, which uses it with the message text and true flag, for the
     * progress display.
     */
    private Context mContext;

    public AddCardPresenter(AddCardContract.View view, Context context) {
        mView = view;
        mContext = context;
    }

    @Override
    public void uploadMultipleFileWithForm(MultipartBody requestBody) {
        // Same endpoint as uploadMultipleFileWithFormByOther; the two differ only in which View
        // success callback receives the file list.
        AddCardModel.uploadMultipleFileWithForm(requestBody, new BaseObserver<List<MultipleBean>>(mContext,"文件上传中",true) {
            @Override
            protected void onSuccess(List<MultipleBean> data) {
                // A response that arrives after onDestroy is dropped here instead of reaching a
                // destroyed screen.
                if (mView != null) {
                    mView.uploadMultipleFileWithForm(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> baseResponse) {
                if (mView != null) {
                    mView.uploadMultipleFileFailure(baseResponse);
                }
            }
        });
    }

    @Override
    public void uploadMultipleFileWithFormByOther(MultipartBody requestBody) {
        // Reuses the generic upload call, so the screen can tell image or video uploads apart from
        // the other upload by the callback: uploadMultipleFileWithFormByOtherSuccess instead of
        // uploadMultipleFileWithForm.
        AddCardModel.uploadMultipleFileWithForm(requestBody, new BaseObserver<List<MultipleBean>>(mContext,"文件上传中",true) {
            @Override
            protected void onSuccess(List<MultipleBean> data) {
                if (mView != null) {
                    mView.uploadMultipleFileWithFormByOtherSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MultipleBean>> baseResponse) {
                if (mView != null) {
                    // Both upload paths report failure through the same uploadMultipleFileFailure.
                    mView.uploadMultipleFileFailure(baseResponse);
                }
            }
        });
    }

    @Override
    public void updateUserHeadImg(UpdateUserHeadImgEntity entity) {
        AddCardModel.updateUserHeadImg(entity, new BaseObserver<EmptyBean>(mContext,"正在上传...",true) {
            @Override
            protected void onSuccess(EmptyBean data) {
                if (mView != null) {
                    // The EmptyBean result is not passed on; the View is only told that the update
                    // finished.
                    mView.updateUserHeadImgCallback();
                }
            }

            // Failure is not forwarded, so updateUserHeadImgCallback is never called in that case
            // and the View gets no signal.
            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {

            }
        });
    }

    @Override
    public void updateUserBaseInfo(AddCardInfoRequest entity) {
        AddCardModel.updateUserBaseInfo(entity, new BaseObserver<EmptyBean>(mContext,"正在保存...",true) {
            @Override
            protected void onSuccess(EmptyBean data) {
                if (mView != null) {
                    mView.updateUserBaseInfoSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse<EmptyBean> baseResponse) {
                if (mView != null) {
                    mView.updateUserBaseInfoFailure(baseResponse);
                }
            }
        });
    }

    @Override
    public void getSaleDetailInfo() {
        // An empty progress message; the true flag is passed as in the other requests.
        AddCardModel.getSaleDetailInfo(new BaseObserver<AddCardInfoRequest>(mContext,"",true) {
            @Override
            protected void onSuccess(AddCardInfoRequest data) {
                if (mView != null) {
                    mView.getSaleDetailInfoSuccess(data);
                }
            }

            // A failed fetch is not forwarded, so getSaleDetailInfoFailure is never called from
            // this presenter.
            @Override
            protected void onFailure(BaseResponse<AddCardInfoRequest> baseResponse) {

            }
        });
    }

    /**
     * Requests already in flight keep running; only their delivery to the View is cut off.
     */
    @Override
    public void onDestroy() {
        mView = null;
    }
}
