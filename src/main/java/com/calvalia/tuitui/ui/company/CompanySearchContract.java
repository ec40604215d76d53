/*
 * Defines the search contract: the presenter takes request parameters keyed by name, and the view
 * receives the resulting merchant list through a method with the same name.
 */
package com.calvalia.tuitui.ui.company;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.response.MerchantSearchBean;

import java.util.List;
import java.util.Map;

public class CompanySearchContract {

    interface View {
        void getMerChantListByName(List<MerchantSearchBean> merchantBeanList);
    }

    interface Presenter extends BasePresenter {
        void getMerChantListByName(Map<String, String> params);
    }
}
