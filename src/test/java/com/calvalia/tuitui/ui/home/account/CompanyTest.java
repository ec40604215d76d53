/*
 * Drives a new account from SMS login to the company manager screen, then searches companies from
 * that screen. The first keyword has one match and the second has none. The stub server issues the
 * SMS code, and the test reads it back so the login needs no real phone. Launches are recorded on
 * the application shadow, so the test first watches there for the company screen, then clears the
 * record and launches the screens it drives itself.
 */
package com.calvalia.tuitui.ui.home.account;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calvalia.tuitui.AppTestBase;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.ui.company.CompanyManagerActivity;
import com.calvalia.tuitui.ui.company.CompanySearchActivity;
import com.calvalia.tuitui.ui.home.account.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CompanyTest extends AppTestBase {

    /** A new account (no company) reaches the company screen; search lists matching companies. */
    @Test
    public void accountWithoutCompanyFindsOne() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.et_phone, "13600136000");
        click(login, R.id.tv_get_code);
        waitUntil("sms code", () -> server.lastCode("13600136000") != null);
        type(login, R.id.et_code, server.lastCode("13600136000"));
        click(login, R.id.btn_login);
        // A one-element array lets the lambda set a flag. The |= keeps it true once the company
        // screen has been seen, even if a later poll finds another intent or none.
        boolean[] company = new boolean[1];
        waitUntil("company screen opened", () -> {
            // Each call removes the returned intent from the shadow's queue, so every poll looks
            // at the next recorded launch.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            company[0] |= i != null && i.getComponent().getClassName().equals(CompanyManagerActivity.class.getName());
            return company[0];
        });

        // Dropping the launches recorded so far means the login step's intents are not read again
        // later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CompanyManagerActivity manager = launch(CompanyManagerActivity.class, null);
        click(manager, R.id.ll_search_company);
        CompanySearchActivity search = follow(manager, CompanySearchActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("滨江");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycle_view);
        waitUntil("results", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at 480 by 800 makes it bind its rows to views, so the
        // company name view exists to be read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("推推少儿美术(滨江校区)", text(search, R.id.tv_company_name));

        // A name no company has: the old result must not stay listed as if it matched.
        et.setText("不存在的公司");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the old result cleared", () -> list.getAdapter().getItemCount() == 0);
    }
}
