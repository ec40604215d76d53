/*
 * Implements the contact-detail presenter by sending each request through ContactDetailModel with
 * an anonymous BaseObserver and passing successful results straight to the view. Both onFailure
 * handlers are empty, so after a failed request the view receives no callback at all. mView is
 * assigned only in the constructor and nothing here clears it, so the null checks skip a callback
 * only when a null view was passed in.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import android.content.Context;

import com.calvalia.tuitui.entity.response.BehaviorBean;
import com.calvalia.tuitui.entity.response.ContactDetailBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.Map;

public class ContactDetailPresenter implements ContactDetailContract.Presenter {

    private Context mContext;

    private ContactDetailContract.View mView;

    public ContactDetailPresenter(ContactDetailContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getInteractionInfo(Map<String, String> params) {
        ContactDetailModel.getInteractionInfo(params, new BaseObserver<BehaviorBean>(mContext,"",true) {
            @Override
            protected void onSuccess(BehaviorBean behaviorBean) {
                if (mView != null)
                    mView.getInteractionInfoCallback(behaviorBean);
            }

            // A failed interaction request leaves the view unchanged, with no error reported.
            @Override
            protected void onFailure(BaseResponse<BehaviorBean> response) {
            }

        });
    }

    @Override
    public void getCustomerInfo(Map<String, String> params) {
        ContactDetailModel.getCustomerInfo(params, new BaseObserver<ContactDetailBean>(mContext,"",true) {
            @Override
            protected void onSuccess(ContactDetailBean contactDetailBean) {
                if (mView != null)
                    mView.getCustomerInfoCallback(contactDetailBean);
            }

            @Override
            protected void onFailure(BaseResponse response) {
            }

        });
    }

}
