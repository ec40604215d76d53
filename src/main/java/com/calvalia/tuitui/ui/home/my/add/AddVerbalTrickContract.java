/*
 * Declares the two sides of the add screen. The view receives the empty success response, and the
 * presenter sends the edit request and inherits onDestroy from BasePresenter.
 */
package com.calvalia.tuitui.ui.home.my.add;

import com.calvalia.tuitui.base.BasePresenter;
import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;

public class AddVerbalTrickContract {

    interface View{
        void editVerbalTrickCallback(EmptyBean response);
    }

    interface Presenter extends BasePresenter {
        void editVerbalTrick(EditVerbalTrickRequest req);
    }
}
