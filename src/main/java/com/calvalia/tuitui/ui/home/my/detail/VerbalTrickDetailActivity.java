/*
 * Shows one stored phrase entry (a title and its content) and lets the user save changes to it or
 * delete it through the presenter. initData creates the presenter and uses the intent's "type"
 * extra to make the fields read-only or editable and to show or hide the extra controls. The entry
 * arrives as a sticky event: receiveStickyEvent fills both fields and records the entry locally
 * through saveRecent. The text watchers keep trimmed copies of both fields so the save button is
 * enabled only while both are non-empty. A successful save or delete closes the screen.
 */
package com.calvalia.tuitui.ui.home.my.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.Const;
import com.calvalia.tuitui.dao.VerbalTrickDao;
import com.calvalia.tuitui.dao.VerbalTrickEntity;
import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.VerbalTrickBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.Preferences;
import com.calvalia.tuitui.widget.MJTitleBar;

public class VerbalTrickDetailActivity extends BaseActivity implements VerbalTrickEditContract.View {

    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    /**
     * Created in initData; every click handler depends on it.
     */
    private VerbalTrickEditPresenter presenter;
    /**
     * Server id sent with save and delete requests; only the code 20 event sets it, so for code 21
     * it stays null.
     */
    private String contentId;
    /**
     * Trimmed title kept by the title watcher; null until the first change, and TextUtils.isEmpty
     * treats null as empty.
     */
    private String titleStr;
    private String contentStr;

    @Override
    protected void initView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText in receiveStickyEvent also fires this watcher, so the event's data
                // updates these copies and the button state without a separate call.
                contentStr = s.toString().trim();
                checkBtnState();
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                titleStr = s.toString().trim();
                checkBtnState();
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new VerbalTrickEditPresenter(this, mContext);
        // getExtras() must be non-null; a missing "type" key reads as 0, and any value matching
        // neither constant leaves the layout's default enabled and visibility states.
        int type = getIntent().getExtras().getInt("type");
        if (type == Const.VERBAL_TYPE_ONE) {
            etContent.setEnabled(false);
            etTitle.setEnabled(false);
            llOther.setVisibility(View.GONE);
        } else if (type == Const.VERBAL_TYPE_TWO) {
            etContent.setEnabled(true);
            etTitle.setEnabled(true);
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_del})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                EditVerbalTrickRequest editVerbalTrickRequest = new EditVerbalTrickRequest();
                editVerbalTrickRequest.setContentId(contentId);
                // Sends the raw field text, not the trimmed copies used for the button check.
                editVerbalTrickRequest.setContent(etContent.getText().toString());
                editVerbalTrickRequest.setTitle(etTitle.getText().toString());
                presenter.editVerbalTrick(editVerbalTrickRequest);
                break;
            case R.id.btn_del:
                presenter.delVerbalTrick(contentId);
                break;
        }
    }

    private void checkBtnState() {
        // Both must be non-empty after trimming; for example, a title of "  " with any content
        // leaves save disabled.
        if (TextUtils.isEmpty(contentStr) || TextUtils.isEmpty(titleStr)) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    @Override
    protected void receiveStickyEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 20://系统
                // The cast requires code 20 events to carry this bean type; any other type throws
                // ClassCastException.
                VerbalTrickBean.SystemBean.ContentInfoListBean data = (VerbalTrickBean.SystemBean.ContentInfoListBean) messageEvent.getData();
                etContent.setText(data.getContent());
                etTitle.setText(data.getTitle());
                contentId = data.getId();
                saveRecent(data.getTitle(), data.getContent());
                break;
            case 21://自定义
                VerbalTrickEntity customEntity = (VerbalTrickEntity) messageEvent.getData();
                etContent.setText(customEntity.getContent());
                etTitle.setText(customEntity.getTitle());
                saveRecent(customEntity.getTitle(), customEntity.getContent());
                break;
        }
    }

    /**
     * 最近话术: records the viewed entry for this user (pid) with the viewing time, one row per
     * title and content, so that the list screen's recent tab shows it first.
     */
    private void saveRecent(String title, String content) {
        String pid = Preferences.getString("pid");
        VerbalTrickEntity entity = new VerbalTrickEntity(null, pid, title, content, String.valueOf(System.currentTimeMillis()));
        // Reuses the id of a stored row with equal title and content, so the inserted row carries
        // that id. If several rows match, the last one's id wins; with no match the id stays null.
        for (VerbalTrickEntity old : VerbalTrickDao.queryVerbalTrickByPid(pid)) {
            if (TextUtils.equals(old.getTitle(), title) && TextUtils.equals(old.getContent(), content)) {
                entity.setId(old.getId());
            }
        }
        VerbalTrickDao.insertVerbalTrick(entity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_verbal_trick_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void editVerbalTrickCallback(EmptyBean bean) {
        // Called only on success, because the presenter's failure handlers are empty, so a failed
        // request leaves the screen open.
        finish();
    }

    @Override
    public void delVerbalTrickCallback(EmptyBean bean) {
        finish();
    }
}
