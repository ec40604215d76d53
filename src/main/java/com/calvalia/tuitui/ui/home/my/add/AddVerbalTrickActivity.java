/*
 * Screen for entering a title and content and submitting them as a new entry. Text watchers on
 * both fields keep trimmed copies of their text, refresh a character counter for the content, and
 * enable the save button only when both trimmed copies are non-empty. Tapping save builds an
 * EditVerbalTrickRequest from the fields and hands it to the presenter. When the presenter reports
 * success through editVerbalTrickCallback, the screen closes via backActivity.
 */
package com.calvalia.tuitui.ui.home.my.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.EditVerbalTrickRequest;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.widget.MClearEditText;
import com.calvalia.tuitui.widget.MJTitleBar;

public class AddVerbalTrickActivity extends BaseActivity implements AddVerbalTrickContract.View{
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_title)
    MClearEditText etTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.txt_bottom)
    TextView txtBottom;

    /**
     * Created in initView with this screen as its view, and used by click to send the request.
     */
    private AddVerbalTrickPresenter presenter;
    /**
     * Trimmed text of the content field, updated on every edit. It is null until the first edit,
     * which TextUtils.isEmpty treats as empty, so save starts disabled.
     */
    private String contentStr;
    private String titleStr;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_verbal_trick;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter = new AddVerbalTrickPresenter(this, mContext);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Trimming means whitespace alone does not count: the text "  hi " gives
                // contentStr "hi", len 2, and the counter reads "2/200字".
                contentStr = s.toString().trim();
                int len = contentStr.length();
                txtBottom.setText(len + "/200字");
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
                // Same trimming rule for the title. Either watcher re-checks both fields, because
                // each one only updates its own string.
                titleStr = s.toString().trim();
                checkBtnState();
            }
        });

    }

    @OnClick({R.id.btn_save})
    public void click(View view){
        if (view.getId() == R.id.btn_save){
            // The request takes the raw field text, not the trimmed copies that decide whether the
            // button is enabled.
            EditVerbalTrickRequest request = new EditVerbalTrickRequest();
            request.setContent(etContent.getText().toString());
            request.setTitle(etTitle.getText().toString());
            presenter.editVerbalTrick(request);
        }
    }

    /**
     * Save is enabled only when both trimmed strings are non-empty. For example, title "A" with
     * content "   " leaves it disabled.
     */
    private void checkBtnState(){
        if (!TextUtils.isEmpty(contentStr) && !TextUtils.isEmpty(titleStr)){
            btnSave.setEnabled(true);
        }else{
            btnSave.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views once super.onCreate has returned; the annotated fields are
        // null until this call.
        ButterKnife.bind(this);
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
    public void editVerbalTrickCallback(EmptyBean response) {
        // Reached only from the presenter's success path; on failure the screen stays open.
        backActivity();
    }
}
