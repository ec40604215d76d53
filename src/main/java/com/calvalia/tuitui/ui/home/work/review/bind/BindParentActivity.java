/*
 * Lists the parents available to one child, lets the user check some of them, collects a relation
 * for each checked parent and submits the binding through BindParentPresenter. The child id and
 * display data come from the intent extras, and initData starts both the relation-list and
 * parent-list requests. Each parent-list result refills mList, re-checks parents named by the
 * sticky event 55, and rebuilds selectParentList. selectParentList holds the same objects as
 * mList, so relations picked in the dialogs are written onto the list rows themselves. The confirm
 * dialog validates that every selected parent has a relation, then sends one bind request; success
 * posts event 69 when source is "bind" and closes the screen.
 */
package com.calvalia.tuitui.ui.home.work.review.bind;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.BindParetRequest;
import com.calvalia.tuitui.entity.request.GetParentRequest;
import com.calvalia.tuitui.entity.response.AllParentBean;
import com.calvalia.tuitui.entity.response.EmptyBean;
import com.calvalia.tuitui.entity.response.RelationBean;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.manage.KeyboardControlMnanager;
import com.calvalia.tuitui.ui.home.my.cardreport.CardReportActivity;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定家长
 */
public class BindParentActivity extends BaseActivity implements BindParentContract.View {
    /**
     * These view fields are assigned and cleared by BindParentActivity_ViewBinding, so they are
     * null after unbind.
     */
    @BindView(R.id.rv_parent)
    RecyclerView rvParent;
    @BindView(R.id.ll_parent_layout)
    LinearLayout llParentLayout;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    private BindParentAdapter adapter;
    /**
     * Only the most recent free-text dialog; the keyboard listener and the OK handler both act on
     * whatever this field holds.
     */
    private Dialog inputDialog;
    /**
     * Kept so saveInformation can close the confirm dialog after validation passes.
     */
    private Dialog bindDialog;
    private boolean keyboardObserverAdded;

    private BindParentPresenter presenter;
    /**
     * All four come from intent extras. spbid is sent as the child id in both requests, and source
     * "bind" changes the dialog wording, the bottom-button logic and the success event.
     */
    private String noteName, source, spbid, headUrl;
    /**
     * Position in selectParentList whose relation the relation and input dialogs edit; set when a
     * row in the confirm dialog is tapped.
     */
    private int selectIndex;
    /**
     * Checked subset of mList holding the same objects, rebuilt from scratch by
     * getSelectedParentList; the confirm dialog's adapter is given this same list instance.
     */
    private List<AllParentBean> selectParentList;
    /**
     * Backing list of the page adapter; its contents are replaced in place, so it must stay the
     * instance passed to BindParentAdapter.
     */
    private List<AllParentBean> mList;
    /**
     * Only ever appended to, never cleared.
     */
    private List<RelationBean> relationList;
    /**
     * Filled by sticky event 55; its pids decide which rows start checked each time the parent
     * list arrives.
     */
    private List<StudentInformation.UserInfoArrBean> stuMainSelectList; //主页传来的请求参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_parent;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定家长");
        tvRightBtn.setText("分享海报");
        tvRightBtn.setVisibility(View.VISIBLE);
        // The lists are created before the adapter because the adapter keeps the mList reference.
        mList = new ArrayList<>();
        selectParentList = new ArrayList<>();
        relationList = new ArrayList<>();
        stuMainSelectList = new ArrayList<>();
        rvParent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BindParentAdapter(mContext, mList);
        rvParent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BindParentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before either request; the relation result arrives in
        // getRelationListSuccess.
        presenter = new BindParentPresenter(this, mContext);
        presenter.getRelationList("com.rjx.album.facade.util.enums.KfChildRelationEnum");
        Bundle bundle = new Bundle();
        bundle = getIntent().getExtras();
        // Without extras, spbid stays null and no parent list is requested, so the page stays
        // unfilled.
        if (bundle != null) {
            spbid = bundle.getString("spbid");
            headUrl = bundle.getString("headUrl");
            noteName = bundle.getString("name");
            source = bundle.getString("source");
            //绑定学生过来直接请求列表
            getParentList("", "", spbid);
        }

    }

    /**
     * One handler for five views; the binding class routes their clicks here through debouncing
     * listeners.
     */
    @OnClick({R.id.back_layout, R.id.rl_search_layout, R.id.tv_right_btn, R.id.tv_bind, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                // Posts event 68 before closing, the same steps onKeyDown takes for the hardware
                // back key.
                EventBusUtil.sendEvent(new MessageEvent(68));
                backActivity();
                break;
            case R.id.rl_search_layout:
                //通知搜索界面
                EventBusUtil.sendStickyEvent(new MessageEvent(65, mList));
                // The current mList goes out as sticky event 65 before the search screen starts,
                // so that screen can read it when it registers.
                Bundle bundle = new Bundle();
                bundle.putString("spbid", spbid);
                gotoActivity(mContext, SearchParentActivity.class, bundle);

                break;
            case R.id.tv_right_btn:
            // The title-bar button and the share button do the same thing.
            case R.id.tv_share:
                Bundle bundleRight = new Bundle();
                bundleRight.putString("type", "1");
                gotoActivity(mContext, CardReportActivity.class, bundleRight);
                break;
            case R.id.tv_bind:
                // Passes the live selection list, not a copy.
                showBindParentDialog(selectParentList);
                break;
        }
    }

    /**
     * 获取家长列表
     */
    private void getParentList(String bindIs, String noteName, String childId) {
        // Result arrives in getParentListSuccess; initData passes empty strings for bindIs and
        // noteName.
        GetParentRequest request = new GetParentRequest();
        request.setBindIs(bindIs);
        request.setNoteName(noteName);
        request.setChildId(childId);
        presenter.getParentList(request);
    }

    /**
     * 家长列表返回
     */
    @Override
    public void getParentListSuccess(List<AllParentBean> list) {
        // On a null or empty result only the views change; mList keeps whatever it held before.
        if (CollectUtils.isEmpty(list)) {
            llEmptyData.setVisibility(View.VISIBLE);
            llParentLayout.setVisibility(View.GONE);
            tvRightBtn.setVisibility(View.GONE);
        } else {
            llEmptyData.setVisibility(View.GONE);
            llParentLayout.setVisibility(View.VISIBLE);
            tvRightBtn.setVisibility(View.VISIBLE);
            // Clearing and refilling keeps the adapter's list instance.
            mList.clear();
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(false);//重置选中状态
            }
            // Matches by pid; e.g. main-page pids {A} against list pids {A, B} checks only A.
            // Every item in both lists needs a non-null getUserInfoRVO(), and the main-page pid
            // must be non-null, or this throws.
            if (!CollectUtils.isEmpty(stuMainSelectList)) { //主页传过来的选中家长
                for (int i = 0; i < stuMainSelectList.size(); i++) {
                    for (int j = 0; j < mList.size(); j++) {
                        if (stuMainSelectList.get(i).getUserInfoRVO().getPid().equals(mList.get(j).getUserInfoRVO().getPid())) {
                            mList.get(j).setChecked(true);
                        }
                    }
                }
            }
            //获取选中家长
            getSelectedParentList();
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so an empty result still updates the button.
        setBottomBtnState();
    }

    /**
     * 获取角色列表
     */
    @Override
    public void getRelationListSuccess(List<RelationBean> list) {
        // Null or empty results are ignored.
        if (CollectUtils.isEmpty(list)) {
            return;
        }
        // Appends, so every success adds more entries.
        relationList.addAll(list);
    }

    @Override
    public void bindParentSuccess(EmptyBean data) {
        // Only source "bind" posts event 69; the screen closes either way.
        if ("bind".equals(source)) {
            //绑定家长成功 请求学生详情刷新列表
            EventBusUtil.sendEvent(new MessageEvent(69));
        }
        backActivity();
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 50:
                //家长选中状态改变重新获取数据绑定按钮改变为可点击,监听checkbox状态改变
                getSelectedParentList();
                setBottomBtnState();
                break;
            case 71://搜索后回来设置选中状态
                // Unchecked cast: the event data must be a List<AllParentBean>.
                List<AllParentBean> searchSelectList = (List<AllParentBean>) event.getData();
                setStudentChecked(searchSelectList);
                break;
        }
    }

    /**
     * 搜索后回来设置选中状态
     */
    private void setStudentChecked(List<AllParentBean> selectList) {
        // Only sets checks and never clears them, so a row already checked here stays checked
        // whatever the search screen returned.
        if (CollectUtils.isEmpty(selectList)) return;
        for (int i = 0; i < selectList.size(); i++) {
            for (int j = 0; j < mList.size(); j++) {
                if (selectList.get(i).getUserInfoRVO() != null) {
                    String pid = selectList.get(i).getUserInfoRVO().getPid();
                    // Search items with an empty pid are skipped; every mList item needs a
                    // non-null getUserInfoRVO().
                    if (!TextUtils.isEmpty(pid) && pid.equals(mList.get(j).getUserInfoRVO().getPid())) {
                        mList.get(j).setChecked(true);
                    }
                }
            }
        }
        // The selection is rebuilt before the button state, which reads the same checked flags.
        getSelectedParentList();
        setBottomBtnState();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        switch (event.getCode()) {
            //接收从绑定页面传过来的选中家长列表
            case 55:
                // Raw cast: the data must hold UserInfoArrBean items.
                List<StudentInformation.UserInfoArrBean> paramsList = (List) event.getData();
                if (!CollectUtils.isEmpty(paramsList)) {
                    // Repeated events add duplicates, which only re-check the same rows.
                    stuMainSelectList.addAll(paramsList);
                }
                break;
        }
    }


    /**
     * 绑定家长弹窗
     *
     * @param selectList 选中家长列表
     */

    private void showBindParentDialog(List<AllParentBean> selectList) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_parent, null);
        // Kept so saveInformation can dismiss it.
        bindDialog = dialog;
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        TextView tvName = view.findViewById(R.id.tv_name);
        ImageView headImg = view.findViewById(R.id.head_img);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // For "bind", the button and content text keep the layout's defaults. Otherwise the
        // setBottomBtnState early return leaves tv_bind enabled, so an empty selection can reach
        // here and shows the unbind wording.
        if ("bind".equals(source)) { //从查看学生列表过来的
            tvName.setText(noteName + "绑定家长");
        } else { //搜索过来的
            if (selectList.size() > 0) { //绑定
                tvName.setText(noteName + "绑定家长");
                tvOk.setText("绑定家长");
            } else { //取消
                tvName.setText(noteName + "取消绑定家长");
                tvContent.setText("取消绑定，您就不可以与家长进行实时沟通");
                tvOk.setText("取消绑定");
            }
        }
        GlideUtils.loadImage(mContext, headUrl, headImg);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shares selectParentList with the activity, so selectIndex points at the same item in
        // both.
        adapterParentDialog = new DialogParentAdapter(mContext, selectList);
        recycleView.setAdapter(adapterParentDialog);
        // Tapping a row records its position and opens the relation picker, which needs
        // relationList already loaded.
        adapterParentDialog.setOnItemClickListener((adapter, view1, position) -> {
            selectIndex = position;
            if (CollectUtils.isEmpty(relationList)) {
                ToastUtils.show("获取关系列表异常!");
                return;
            }
            showRelationDialog(relationList);
        });
        tvOk.setOnClickListener(v -> {
            // The dialog closes once the request is sent. The screen closes only when
            // bindParentSuccess runs.
            doCheckValue();
        });
        // Cancel only closes the dialog; relations already set stay on the items.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss()

        );
        // Stretches the dialog to full width; onWindowAttributesChanged applies the edited
        // attributes to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * 进入绑定页面检查信息是否完整
     */
    private void doCheckValue() {
        // An empty selection passes with flag true. With two selected parents where the second has
        // no relation, a toast shows and nothing is sent.
        boolean flag = true;
        for (int i = 0; i < selectParentList.size(); i++) {
            if (TextUtils.isEmpty(selectParentList.get(i).getRelation())) {
                flag = false;
                break;
            }
        }
        if (flag) {
            saveInformation();
        } else {
            ToastUtils.show("请完善角色信息!");
        }
    }

    private DialogParentAdapter adapterParentDialog;

    /**
     * 获取选中家长列表
     */
    private void getSelectedParentList() {
        selectParentList.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked()) {
                selectParentList.add(mList.get(i));
            }
        }
    }

    /**
     * 保存信息
     */
    private void saveInformation() {
        // One entry per selected parent, taking kfpid from the parent's pid. With an empty
        // selection the request carries an empty list.
        BindParetRequest parentRequest = new BindParetRequest();
        parentRequest.setChildId(spbid);
        List<BindParetRequest.RelationKinsfolkArrBean> arrBeanList = new ArrayList<>();
        for (int i = 0; i < selectParentList.size(); i++) {
            BindParetRequest.RelationKinsfolkArrBean arrBean = new BindParetRequest.RelationKinsfolkArrBean();
            arrBean.setKfpid(selectParentList.get(i).getUserInfoRVO().getPid());
            arrBean.setRelation(selectParentList.get(i).getRelation());
            arrBean.setRelationMsg(selectParentList.get(i).getRelationMsg());
            arrBeanList.add(arrBean);
        }
        parentRequest.setRelationKinsfolkArr(arrBeanList);
        // The dialog is dismissed before the presenter call.
        bindDialog.dismiss();
        presenter.bindParent(parentRequest);
    }


    /**
     * 关系列表
     */
    private void showRelationDialog(List<RelationBean> list) {
        Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_parent_relation, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Opens as a bottom sheet with the menu animation.
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        DialogRelationAdapter adapter = new DialogRelationAdapter(list);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            // Code "8" opens free-text entry instead of writing directly; the input dialog's OK
            // writes relation "8" with the typed text.
            if ("8".equals(list.get(position).getCode())) {
                showInputDialog();
            } else {
                // Writes onto the shared item, so the mList row changes too; notifyItemChanged
                // redraws only that row of the confirm dialog.
                selectParentList.get(selectIndex).setRelation(list.get(position).getCode());
                selectParentList.get(selectIndex).setRelationMsg(list.get(position).getMessage());
                adapterParentDialog.notifyItemChanged(selectIndex);
            }
            // The picker closes in both cases; the input dialog is a separate window.
            dialog.dismiss();
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss()

        );
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * 手动输入
     */

    private void showInputDialog() {
        // A new dialog each time, replacing the reference the keyboard listener reads.
        inputDialog = new Dialog(mContext, R.style.inputDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_other_relation, null);
        inputDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = inputDialog.getWindow();
        window.setWindowAnimations(R.style.anim_menu_bottom);
        window.setGravity(Gravity.BOTTOM);
        // Registers the keyboard listener the first time this dialog opens. Hiding the keyboard
        // closes whichever input dialog is showing.
        if (!keyboardObserverAdded) {
            initKeyboardHeightObserver();
            keyboardObserverAdded = true;
        }
        EditText tvContent = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        // Focus is requested before showing so the keyboard opened later targets this field.
        tvContent.requestFocus();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input is rejected.
                String msg = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show("请输入与学生关系!");
                    return;
                }
                selectParentList.get(selectIndex).setRelation("8");
                selectParentList.get(selectIndex).setRelationMsg(msg);
                adapterParentDialog.notifyItemChanged(selectIndex);
                inputDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        inputDialog.onWindowAttributesChanged(lp);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
        // The keyboard is opened 100 ms after show() instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state instead of forcing it shown, so this expects
        // the keyboard to be hidden when called.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void initKeyboardHeightObserver() {
        KeyboardControlMnanager.observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {

            private View anchorView;

            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isShow) {
                // Keyboard show events are ignored; only hiding closes the dialog.
                if (!isShow) {
                    if (null != inputDialog && inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the back_layout click; super.onKeyDown is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBusUtil.sendEvent(new MessageEvent(68));
            backActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only for source "bind". tv_bind is enabled and colored when any mList item is checked; e.g.
     * three parents with none checked gives a disabled gray button. An empty mList leaves the
     * button unchanged.
     */
    public void setBottomBtnState() {
        if (!"bind".equals(source)) return; //搜索过来的 不处理绑定按钮状态
        if (CollectUtils.isEmpty(mList)) {
            return;
        }
        boolean state = false;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getChecked()) {
                state = true;
                break;
            }
        }
        tvBind.setEnabled(state);
        tvBind.setBackgroundResource(state ? R.drawable.default_btn_bg : R.drawable.default_btn_bg_gray);
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable(false) keeps ImmersionBar from adjusting the layout for the keyboard.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }
}
