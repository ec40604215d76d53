/*
 * Runs merchant searches for a CompanySearchContract.View. Each call goes through
 * CompanySearchModel with a BaseObserver whose success callback forwards the list to the view.
 * onDestroy clears mView, and the null check in onSuccess keeps a late response from reaching a
 * destroyed view.
 */
package com.calvalia.tuitui.ui.company;

import android.content.Context;

import com.calvalia.tuitui.entity.response.MerchantSearchBean;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;

import java.util.List;
import java.util.Map;

public class CompanySearchPresenter implements CompanySearchContract.Presenter {

    /**
     * Nulled in onDestroy, so every use must check it first.
     */
    private CompanySearchContract.View mView;
    private Context mContext;

    public CompanySearchPresenter(CompanySearchContract.View mView, Context context) {
        this.mView = mView;
        this.mContext = context;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void getMerChantListByName(Map<String, String> params) {
        CompanySearchModel.getMerChantListByName(params, new BaseObserver<List<MerchantSearchBean>>(mContext, "", true) {

            @Override
            protected void onSuccess(List<MerchantSearchBean> listBaseResponse) {
                // The response can arrive after onDestroy, when mView is already null.
                if (mView != null) {
                    mView.getMerChantListByName(listBaseResponse);
                }
            }

            @Override
            protected void onFailure(BaseResponse<List<MerchantSearchBean>> baseResponse) {

            }
        });
    }


}
