/*
 * Pairs an optional drawable with a title, filled either from values passed in directly or by
 * looking up resource ids through a Context.
 */
package com.calvalia.tuitui.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    /**
     * Leaves the drawable null, so any code that draws this item must handle a missing icon.
     */
    public ActionItem(CharSequence title){
        this.mDrawable = null;
        this.mTitle = title;
    }

    /**
     * Both ids must name existing resources, or the Resources lookup throws.
     */
    public ActionItem(Context context, int titleId, int drawableId) {
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence titleStr, int drawableId){
        this.mTitle=titleStr;
        this.mDrawable=context.getResources().getDrawable(drawableId);
    }

    public void setItemTv(CharSequence title){
        this.mTitle = title;
    }
}
