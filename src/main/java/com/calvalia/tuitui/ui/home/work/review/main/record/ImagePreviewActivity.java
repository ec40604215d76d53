/*
 * Full-screen image pager. initView copies the "images" extra into a list, adds one dot per image,
 * and sets a PagerAdapter that builds one ImageView per page, loaded from its URL. The page-change
 * listener and the opening "position" keep the matching dot highlighted. Back is the only click
 * handled.
 */
package com.calvalia.tuitui.ui.home.work.review.main.record;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览: pages through the image URLs of the "images" extra, starting at "position", with one
 * dot per image.
 */
public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;

    private List<String> images = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initView() {
        // A missing extra leaves the list empty, so there are no dots and no pages.
        List<String> extra = getIntent().getStringArrayListExtra("images");
        if (extra != null) {
            images.addAll(extra);
        }
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(this);
            // The 16 by 16 size and the 8 margins are raw pixels, so the dots look smaller on
            // denser screens.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.setMargins(8, 0, 8, 0);
            guideGroup.addView(dot, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the key, so comparing identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                GlideUtils.loadImage(container.getContext(), images.get(position), iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that fall outside the pager's kept range are removed here. They are
                // rebuilt, and their image reloaded, when they come back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // When position is 0, the pager's starting page, no page change fires, so this call lights
        // the first dot.
        showDot(position);
    }

    private void showDot(int position) {
        for (int i = 0; i < guideGroup.getChildCount(); i++) {
            // The selected dot gets white and the rest get font_999999. An index that matches no
            // dot leaves every dot font_999999.
            guideGroup.getChildAt(i).setBackgroundResource(i == position ? R.color.white : R.color.font_999999);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.back_layout)
    public void click(View view) {
        backActivity();
    }
}
