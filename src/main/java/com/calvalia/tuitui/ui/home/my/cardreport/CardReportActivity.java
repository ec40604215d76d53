/*
 * Shows a swipeable set of poster images, fetched for a type passed in the launching intent, with
 * a row of indicator dots, a caption, and actions to share or save the current poster. initData
 * asks the presenter for the list. getCardOpenInfoSuccess then builds one ImageView per poster,
 * the dots and the adapter, and seeds url and the caption from the first item. Paging updates the
 * dots, caption and url, so url tracks the poster on screen and is what share and save act on.
 * Saving goes through the permission dispatcher, which calls writePermission once write access to
 * storage is held.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.response.CardOpenBean;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.CollectUtils;
import com.calvalia.tuitui.utils.GlideUtils;
import com.calvalia.tuitui.utils.ImageUtils;
import com.calvalia.tuitui.utils.ShareUtils;
import com.calvalia.tuitui.utils.ThreadPoolManager;
import com.calvalia.tuitui.widget.HackyViewPager;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CardReportActivity extends BaseActivity implements CardReportContract.View{
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.photo_viewpager)
    HackyViewPager photoViewpager;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    private PhotoAdapter photoAdapter;
    /**
     * Posters in page order. It is replaced with a new list on every response and read by index
     * when a page is selected.
     */
    private List<CardOpenBean> mPhotoList;
    /**
     * One ImageView per poster, in the same order as mPhotoList, and handed to PhotoAdapter as its
     * pages.
     */
    private List<View> list;
    /**
     * Indicator dots, one per page. They are built in initPointer and stay null until the first
     * non-empty response.
     */
    private ImageView[] imageViews;
    private CardReportPresenter presenter;
    /**
     * Root of external storage, read once when the activity is constructed. writePermission saves
     * the bitmap to this path.
     */
    private final String savePath = Environment.getExternalStorageDirectory().getPath();// 获取SD卡路径
    /**
     * URL of the poster currently shown. It is empty until posters load, and writePermission
     * returns early while it is empty.
     */
    String url = "";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_card_report;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initData() {
        // The presenter must exist before the request is made. The "type" extra is the only input,
        // and without extras no request is sent.
        presenter = new CardReportPresenter(this, mContext);
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();//这里接受
        if (null != extras) {
            String type = extras.getString("type");
            presenter.getCardOpenInfo(type);
        }
    }

    @Override
    protected void initView() {
        photoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot except the one at position gets the unchecked icon, and the one at
                // position gets the checked icon. For example, with three pages and position 1,
                // dots 0 and 2 show unchecked and dot 1 shows checked.
                for(int i=0;i<imageViews.length;i++){
                    //选中的点设为选中状态，其余的点设为未选中状态
                    imageViews[position].setBackgroundResource(R.mipmap.circle_check_icon);
                    if(position !=i){
                        imageViews[i].setBackgroundResource(R.mipmap.circle_uncheck_icon);
                    }
                    tvContent.setText(mPhotoList.get(position).getTitle());
                }
                // Keeps url in step with the visible page so that share and save use it.
                url = mPhotoList.get(position).getPosterUrl();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @OnClick({R.id.tv_save, R.id.tv_share})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_share:
                doShare();
                break;
            case R.id.tv_save:
                download();
                break;
        }
    }

    /**
     * Builds one 12 by 12 dot per entry in list, with 5-unit side margins. It marks the first dot
     * as selected to match the pager's starting page and appends all dots to viewGroup. It must
     * run after list is filled, since list's size sets the dot count.
     */
    private void initPointer() {

        //获取图片的总长度
        imageViews = new ImageView[list.size()];
        //给LinearLayout初始化管理点
        for (int i = 0; i < imageViews.length; i++) {
            //new一个ImageView来初始化每一个点
            ImageView imageView = new ImageView(this);
            //新建一个LinearLayout的布局管理器
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            //设置点的边距
            params.setMargins(5, 0, 5, 0);
            //给ImageView设置参数
            imageView.setLayoutParams(params);
            //给每一个ImageView集合中填充ImageView对象
            imageViews[i] = imageView;
            //先让第一个点是被选中的状态
            if (i == 0) {
                //给被选中的点设置选中图标
                imageViews[i].setBackgroundResource(R.mipmap.circle_check_icon);
            } else {
                //给没被选中的点设置未选中图标
                imageViews[i].setBackgroundResource(R.mipmap.circle_uncheck_icon);
            }

            //把点加入LinearLayout
            viewGroup.addView(imageViews[i]);
        }
    }

    /**
     * Shares only when ShareUtils.isWeixinAvilible returns true; otherwise a toast asks the user
     * to install the client.
     */
    private void doShare(){

        if (ShareUtils.isWeixinAvilible(CardReportActivity.this)){
            ShareUtils.share("1","", "", "", url, CardReportActivity.this);
        }else{
            ToastUtils.show("请先安装微信客户端!");
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Only event code 2 is handled, and it shows the saved toast.
        if (event.getCode() == 2){
            ToastUtils.show("保存成功");
        }
    }

    private void download(){
        // Goes through the dispatcher, so writePermission runs only after the storage permission
        // has been checked or requested.
        CardReportActivityPermissionsDispatcher.writePermissionWithPermissionCheck(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that the share flow started in doShare receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the dispatcher once permission is held, and does nothing while no poster is
     * loaded. Fetching the bitmap from url and writing it under savePath runs on a
     * ThreadPoolManager thread, off the main thread. An IOException is only printed.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void writePermission() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                ImageUtils.saveBitmap(
                        ImageUtils.returnBitmap(url, 335.0F, 440.0F),
                        savePath);

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        CardReportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForSDCard(final PermissionRequest request) {
        // Shown when the system says a rationale is due. "下一步" re-issues the permission request,
        // and "取消" routes to onSDCardDenied through request.cancel.
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要存储权限，下一步将继续请求权限")
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSDCardDenied() {

    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onSDCardNeverAskAgain() {
        // Reached when the system will no longer show the prompt, so the permission can only be
        // granted from settings.
        ToastUtils.show("请在设置中手动打开存储权限!");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getCardOpenInfoSuccess(List<CardOpenBean> response) {
        // mPhotoList is reset first. An empty or missing response returns before list, the dots or
        // the adapter are built, so the pager gets no new pages.
        this.mPhotoList = new ArrayList<>();
        if (CollectUtils.isEmpty(response)){
            return;
        }
        mPhotoList.addAll(response);
        list = new ArrayList<View>();
        //将每张海报做成ImageView
        for (int i = 0; i < response.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GlideUtils.loadImage(mContext, response.get(i).getPosterUrl(), imageView);
            list.add(imageView);
        }
        // Seeds url and the caption from item 0, because the pager's onPageSelected does not fire
        // for the initial page.
        url = mPhotoList.get(0).getPosterUrl();
        tvContent.setText(mPhotoList.get(0).getTitle());
        // Dots are built before the adapter is set, so imageViews exists by the time paging
        // starts.
        initPointer();
        photoAdapter = new PhotoAdapter(list);
        photoViewpager.setAdapter(photoAdapter);
    }
}
