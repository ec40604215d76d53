/*
 * Declares the interfaces linking the phrase detail screen and its presenter: the presenter takes
 * edit and delete requests, and the view receives a callback when each succeeds.
 */
package com.calvalia.tuitui.ui.home.my.detail;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class VerbalTrickEditContract {

    interface Presenter extends BasePresenter{
        void editVerbalTrick(EditVerbalTrickRequest request);

        void delVerbalTrick(String id);
    }

    interface View {
        void editVerbalTrickCallback(EmptyBean dataList);

        void delVerbalTrickCallback(EmptyBean dataList);
    }
}
