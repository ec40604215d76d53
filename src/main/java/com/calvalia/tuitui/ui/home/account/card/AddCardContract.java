/*
 * Declares the two sides of the card-editing screen's presenter pattern. The Presenter starts file
 * uploads, avatar and profile/card updates, and the card-detail fetch. The View receives the
 * outcome of each of these as a callback. Each Presenter request maps to one or two View
 * callbacks; those with no failure callback report nothing to the View on error.
 */
package com.calvalia.tuitui.ui.home.account.card;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.AddCardInfoRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.MultipleBean;
import com.calvalia.tuitui.entity.response.UpdateUserHeadImgEntity;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class AddCardContract {
    /**
     * Callbacks the presenter invokes with results; the implementer is the screen that shows them.
     */
    interface View {
        /**
         * 多个文件上传 成功
         */
        void uploadMultipleFileWithForm(List<MultipleBean> data);

        /**
         * 多个文件上传 失败
         */
        void uploadMultipleFileFailure(BaseResponse response);

        /**
         * 上传图片到名片
         */
        void uploadMultipleFileWithFormByOtherSuccess(List<MultipleBean> data);

        /**
         * 更新用户头像回调
         */
        void updateUserHeadImgCallback();

        /**
         * 更新基本信息 成功
         * @param emptyBean 空
         */
        void updateUserBaseInfoSuccess(EmptyBean emptyBean);

        /**
         * 更新基本信息 失败
         * @param baseResponse 错误信息
         */
        void updateUserBaseInfoFailure(BaseResponse baseResponse);

        /**
         * 获取名片详情 成功
         */
        void getSaleDetailInfoSuccess(AddCardInfoRequest data);

        /**
         * 获取名片详情 失败
         */
        void getSaleDetailInfoFailure();
    }

    /**
     * Requests the screen makes. onDestroy, inherited from BasePresenter, ends delivery of
     * results. The same AddCardInfoRequest type is both fetched and sent back, so a fetched card
     * can be edited and saved.
     */
    interface Presenter extends BasePresenter {

        /**
         * 上传文件
         */
        void uploadMultipleFileWithForm(MultipartBody requestBody);

        /**
         * 上传图片或者视频
         */
        void uploadMultipleFileWithFormByOther(MultipartBody requestBody);

        /**
         * 更新个人头像
         */
        void updateUserHeadImg(UpdateUserHeadImgEntity entity);

        /**
         * 更新个人基本信息和名片
         */
        void updateUserBaseInfo(AddCardInfoRequest entity);

        /**
         * 获取名片详情
         */
        void getSaleDetailInfo();
    }
}
