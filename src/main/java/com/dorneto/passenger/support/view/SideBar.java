/*
 * Draws a vertical strip of 27 index letters, A to Z and then #, and maps a finger's height on the
 * strip to one of them. onTouchEvent keeps the touched index in choose, and onDraw paints that
 * letter highlighted. Each change of letter calls the listener and shows the letter in the
 * optional TextView. Lifting or cancelling the touch clears the highlight and hides that view.
 */
package com.dorneto.passenger.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的字母索引条
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the touched letter, or -1 when no finger is down; onDraw paints this
     * one blue.
     */
    private int choose = -1;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * 触摸时显示当前字母的TextView
     */
    public void setTextView(TextView textView) {
        this.mTextDialog = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.GRAY);
            // The baseline of row i is the row's middle minus half of ascent plus descent. Because
            // ascent is negative, this centres the glyph vertically in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Splits the height into 27 equal rows. With a height of 540, y = 100 gives (int)(100 /
        // 540 * 27) = 5, which is F. Dragging past either end can give an index outside 0..26, and
        // the range check below ignores it.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // ACTION_DOWN and ACTION_MOVE both land here. Only a change of letter reports, so
                // moving within one row calls the listener once.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, keeps the following moves and the
        // final lift coming to this view.
        return true;
    }

    /**
     * 字母变化监听
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
