/*
 * Supplies a ViewPager with a fixed list of prebuilt views, one page per view. Each page's view is
 * added to the container when the pager asks for it and removed when it is destroyed, and the view
 * itself serves as the page key.
 */
package com.calvalia.tuitui.ui.home.my.cardreport;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 查看图片适配器
 */
public class PhotoAdapter extends PagerAdapter {
    /**
     * Held by reference, and getCount reads its size on every call.
     */
    private List<View> mPhotoList;

    public PhotoAdapter(List<View> photoList) {
        mPhotoList = photoList;
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mPhotoList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mPhotoList.get(position));
        return mPhotoList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
