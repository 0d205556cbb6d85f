/*
 * Keeps one shared popup. makePopupWindow first closes any popup still showing, then builds a
 * focusable window with full width and the content's height, which a touch outside closes. It
 * returns the same instance, so showLocationWithAnimation can be chained, and that call needs a
 * prior make because it uses the stored content and window.
 */
package com.ixravia.sunmi.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/**
 * One popup at a time: made from a content view, shown at the bottom of its parent with an
 * animation, and closed by dissmis.
 */
public class PopWindowUtil {

    private static PopWindowUtil instance;
    private PopupWindow popupWindow;
    private View content;

    public static synchronized PopWindowUtil getInstance() {
        if (instance == null) {
            instance = new PopWindowUtil();
        }
        return instance;
    }

    public PopWindowUtil makePopupWindow(Context context, View parent, View content, int color) {
        dissmis();
        this.content = content;
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    public void showLocationWithAnimation(Context context, View parent, int x, int y, int animId) {
        // The animation runs on the content view itself, so it plays as the window appears; x and
        // y are offsets from the parent's bottom edge.
        content.startAnimation(AnimationUtils.loadAnimation(context, animId));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, x, y);
    }

    public void dissmis() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
