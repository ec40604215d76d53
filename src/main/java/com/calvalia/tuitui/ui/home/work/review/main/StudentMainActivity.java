/*
 * Hosts a student's page. initView reads the "childId" and "spbid" extras, gives both tab
 * fragments the same childId, and adds them to one container with only the review fragment
 * visible. The radio group then swaps which fragment is shown. initData loads the student's
 * information by spbid, puts the name and photo on screen, and keeps the name for onStop. Events
 * 81 and 85 from other screens switch back to the review tab or reload the information.
 */
package com.calvalia.tuitui.ui.home.work.review.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.entity.request.GetStudentInformationRequest;
import com.calvalia.tuitui.entity.response.StudentInformation;
import com.calvalia.tuitui.event.EventBusUtil;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.net.BaseObserver;
import com.calvalia.tuitui.net.BaseResponse;
import com.calvalia.tuitui.ui.home.work.review.main.edit.EditStudentActivity;
import com.calvalia.tuitui.ui.home.work.review.main.edit.EditStudentModel;
import com.calvalia.tuitui.ui.home.work.review.main.msg.CourseReviewMsgActivity;
import com.calvalia.tuitui.ui.home.work.review.main.photo.CoursePhotoFragment;
import com.calvalia.tuitui.ui.home.work.review.main.record.CourseReviewFragment;
import com.calvalia.tuitui.utils.GlideUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

/**
 * 学生主页: the student's name and photo over two tabs, the course-review feed and the course
 * photos. Started with "childId" and "spbid"; opens the student's edit page and review messages.
 */
public class StudentMainActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_head_img)
    RadiusImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.rb_review)
    RadioButton rbReview;

    /**
     * Both stay null when the activity starts without extras. They are then passed on as null to
     * the fragments, to the request and to the screens opened from click.
     */
    private String childId;
    private String spbid;
    private Fragment reviewFragment;
    private Fragment photoFragment;
    /**
     * name is set only after a successful load, and onStop sends nothing while it is null.
     */
    private String name;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_student_main;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            childId = extras.getString("childId");
            spbid = extras.getString("spbid");
        }
        tvRightBtn.setText("编辑");
        // One Bundle is shared by both fragments, so they receive the same childId.
        Bundle args = new Bundle();
        args.putString("childId", childId);
        reviewFragment = new CourseReviewFragment();
        reviewFragment.setArguments(args);
        photoFragment = new CoursePhotoFragment();
        photoFragment.setArguments(args);
        // Both fragments are added at once and are later hidden or shown, so switching tabs keeps
        // each fragment's views and loaded data instead of recreating them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, reviewFragment)
                .add(R.id.fl_content, photoFragment)
                .hide(photoFragment)
                .commit();
        // Checking rb_review shows the review fragment and hides the photos, and any other checked
        // id does the reverse. commitAllowingStateLoss lets the swap run even after state has been
        // saved.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> getSupportFragmentManager().beginTransaction()
                .show(checkedId == R.id.rb_review ? reviewFragment : photoFragment)
                .hide(checkedId == R.id.rb_review ? photoFragment : reviewFragment)
                .commitAllowingStateLoss());
    }

    @Override
    protected void initData() {
        getStudentInformation();
    }

    private void getStudentInformation() {
        GetStudentInformationRequest request = new GetStudentInformationRequest();
        request.setSpbid(spbid);
        EditStudentModel.getStudentInformation(request, new BaseObserver<StudentInformation>(mContext, "", false) {
            @Override
            protected void onSuccess(StudentInformation info) {
                // The isFinishing check keeps a late reply from touching the views of an activity
                // that is closing.
                if (info == null || isFinishing()) {
                    return;
                }
                // The note name fills both the title bar and the header, and it is saved for
                // onStop.
                name = info.getNoteName();
                tvTitle.setText(name);
                tvName.setText(name);
                GlideUtils.loadImage(mContext, info.getFaceCoverCosidUrl(), ivHeadImg);
            }

            // A failed load is ignored, which leaves whatever name and photo were already shown.
            @Override
            protected void onFailure(BaseResponse<StudentInformation> response) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The review publish screen titles itself with the student's name. It is sent once that
        // screen is up: EventBus keeps one sticky MessageEvent, and sticky 66 must reach it first.
        if (name != null) {
            EventBusUtil.sendStickyEvent(new MessageEvent<>(67, name));
        }
    }

    @OnClick({R.id.back_layout, R.id.right_layout, R.id.tv_msg})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                backActivity();
                break;
            case R.id.right_layout:
                // The edit page is keyed by spbid, while the messages page below takes childId.
                Bundle bundle = new Bundle();
                bundle.putString("spbid", spbid);
                gotoActivity(mContext, EditStudentActivity.class, bundle);
                break;
            case R.id.tv_msg:
                Bundle msg = new Bundle();
                msg.putString("childId", childId);
                gotoActivity(mContext, CourseReviewMsgActivity.class, msg);
                break;
        }
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 81:
                // A review was published: show the feed, which reloads as the page comes back.
                rbReview.setChecked(true);
                break;
            case 85:
                // The student was edited or a photo sent: reload the name and photo.
                getStudentInformation();
                break;
        }
    }
}
