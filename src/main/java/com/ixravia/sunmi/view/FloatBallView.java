/*
 * Shows the bet slip count as a floating ball over other windows. getInstance keeps one instance
 * per application context, and createFloatView adds the ball to the window manager only on its
 * first call. showText stores the count, so a ball created later starts with it. The listener is
 * looked up at tap time, so onFloatViewClick works before or after creation. showFloatView shows
 * the ball only while the static type is "0".
 */
package com.ixravia.sunmi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixravia.sunmi.R;

/**
 * The floating ball over the sports screens: one overlay view, made once per application, showing
 * the number of selections in the bet slip; a tap runs the listener given to onFloatViewClick.
 */
public class FloatBallView {

    /** The screen's marker: "0" on the match lists, "1" on the bet slip. The ball shows only on "0". */
    public static String type = "0";

    private static FloatBallView instance;

    private final Context context;
    private TextView ball;
    private String text = "0";
    private View.OnClickListener listener;

    private FloatBallView(Context context) {
        this.context = context;
    }

    public static synchronized FloatBallView getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Comparing against the stored application context makes a new instance when the
        // application changes, so a view built for an old context is not reused.
        if (instance == null || instance.context != application) {
            instance = new FloatBallView(application);
        }
        return instance;
    }

    public void createFloatView() {
        if (ball != null) {
            return;
        }
        ball = new TextView(context);
        ball.setText(text);
        ball.setTextColor(Color.WHITE);
        ball.setGravity(Gravity.CENTER);
        ball.setBackgroundResource(R.drawable.float_ball);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        // Turns 56 density-independent pixels into pixels: at density 2.0 the ball is 112 by 112.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        // Uses the overlay window type from Android 8 on and the phone type before that; the
        // window is not focusable, so key input still reaches the screen below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(ball, params);
    }

    public void onFloatViewClick(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void showFloatView() {
        if (ball != null && "0".equals(type)) {
            ball.setVisibility(View.VISIBLE);
        }
    }

    public void hideFloatView() {
        if (ball != null) {
            ball.setVisibility(View.GONE);
        }
    }

    public void showText(String text) {
        this.text = text;
        if (ball != null) {
            ball.setText(text);
        }
    }

    /**
     * Throws NumberFormatException if the last text shown is not an integer.
     */
    public int getText() {
        return Integer.parseInt(text);
    }
}
