/*
 * A ScrollView whose intercept check lets the superclass judge only the down event and returns
 * false for everything else. For each later event it adds the absolute x and y movement since the
 * previous event to running totals and logs them. The totals reset on every down event and are
 * read nowhere else.
 */
package com.obreno.arktoolbox.ui.toolbox;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private static final String TAG = "MyHorizontalScrollView";
    private float mLastPosY;
    private float mLastPosX;
    private float mOffsetX;
    private float mOffsetY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;

        // getAction() includes pointer-index bits, so secondary-pointer down events fall through
        // to the default branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mOffsetX = 0;
                mOffsetY = 0;
                mLastPosX = ev.getX();
                mLastPosY = ev.getY();

                // The down event goes to ScrollView so it can record the touch start, and its
                // answer becomes the intercept decision.
                result = super.onInterceptTouchEvent(ev);
                break;

            default:
                // 其他事件只累计偏移量，不拦截
                float posX = ev.getX();
                float posY = ev.getY();
                Log.i(TAG, "onInterceptTouchEvent: thisposx,y："+ "("+ posX + "," + posY +"）");

                Log.i(TAG, "onInterceptTouchEvent: 初始mOffsetX，Y："+ "("+ mOffsetX + "," + mOffsetY +"）");
                // Sums absolute steps: a down at (10,10) followed by moves to (13,6) and (11,6)
                // gives offsets of 3+2=5 on x and 4+0=4 on y.
                mOffsetX += Math.abs(posX - mLastPosX);
                mOffsetY += Math.abs(posY - mLastPosY);

                Log.i(TAG, "onInterceptTouchEvent: 偏移后 mOffsetX，Y："+ "("+ mOffsetX + "," + mOffsetY +"）");

                Log.i(TAG, "onInterceptTouchEvent: 初始mLastPosX，Y："+ "("+ mLastPosX + "," + mLastPosY +"）");

                mLastPosY = posY;
                mLastPosX = posX;

                Log.i(TAG, "onInterceptTouchEvent: 之后mLastPosX，Y："+ "("+ mLastPosX + "," + mLastPosY +"）");
                break;
        }
        Log.i(TAG, "111111111111onInterceptTouchEvent: result:" + result);
        return result;
    }
}
