/*
 * A dialog for picking a time from up to three WheelView columns (day, hour and minute), each
 * filled with zero-padded strings. Style 1 shows the day column with three day labels, and on the
 * first day it starts the hour and minute lists at the current time. Other styles hide the day
 * column and list 00–23 and 00–59; style 2 also preselects from the given colon-separated time
 * text. onCreate finds the views, fills the columns, then attaches listeners that rebuild the hour
 * and minute lists as the user scrolls. Confirm hands the chosen strings to the
 * CustomObjectOnClick and closes the dialog.
 */
package com.dorneto.passenger.support.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorneto.passenger.R;
import com.dorneto.passenger.support.widget.impl.CustomObjectOnClick;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateDialog extends AlertDialog {
    private WheelView mWheel1;
    private WheelView mWheel2;
    private WheelView mWheel3;
    private TextView tvConfirm;
    private TextView tvCancel;
    private ArrayWheelAdapter<String> mAdapter1;
    private ArrayWheelAdapter<String> mAdapter2;
    private ArrayWheelAdapter<String> mAdapter3;
    private ArrayList<String> dataList1 = new ArrayList<>();
    private ArrayList<String> dataList2 = new ArrayList<>();
    private ArrayList<String> dataList3 = new ArrayList<>();
    private Calendar calendar = Calendar.getInstance();
    /**
     * Index into dataList1 of the chosen day, kept current by the day wheel's listener. It starts
     * at 0, the first label.
     */
    private int mCurrentDayIndex;
    /**
     * Index into dataList2, not the hour value itself. In style 1 the hour list starts at the
     * current hour, so index 0 means that hour.
     */
    private int mCurrentHourIndex;
    private Context context;
    private int type;
    private CustomObjectOnClick customOnClick;
    private String[] timeArray;

    public SelectDateDialog(@NonNull Context context, int style, CustomObjectOnClick customOnClick) {
        super(context, R.style.DialogActivityStyle);
        this.type = style;
        this.context = context;
        this.customOnClick = customOnClick;
    }

    public SelectDateDialog(@NonNull Context context, String date, int style, CustomObjectOnClick customOnClick) {
        super(context, R.style.DialogActivityStyle);
        this.type = style;
        this.context = context;
        this.customOnClick = customOnClick;
        // Style 2 parses timeArray[0] and timeArray[1] as integers in initClumn2 and initClumn3.
        // It therefore needs this constructor with text of at least two numeric colon-separated
        // parts, such as "08:30".
        timeArray = date.split(":");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_city);
        setCancelable(true);
        mWheel1 = (WheelView) findViewById(R.id.wv_day);
        mWheel2 = (WheelView) findViewById(R.id.wv_hour);
        mWheel3 = (WheelView) findViewById(R.id.wv_min);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(view -> dismiss());
        tvConfirm.setOnClickListener(view -> {
            if (type != 1) {
                // The hour comes from the tracked index, while the minute is read straight from
                // the wheel. Example: style 1 opened at 14:37 and not scrolled gives index 0 of
                // each list, "14" and "37".
                customOnClick.onClick(dataList2.get(mCurrentHourIndex), dataList3.get(mWheel3.getCurrentItem()));
                Logger.e(dataList2.get(mCurrentHourIndex) + "---" + dataList3.get(mWheel3.getCurrentItem()));
            } else {
                // Style 1 passes three strings in the order day label, hour, minute.
                customOnClick.onClick(dataList1.get(mCurrentDayIndex), dataList2.get(mCurrentHourIndex), dataList3.get(mWheel3.getCurrentItem()));
                Logger.e(dataList1.get(mCurrentDayIndex) + "--" + dataList2.get(mCurrentHourIndex) + "---" + dataList3.get(mWheel3.getCurrentItem()));
            }
            dismiss();
        });
        initClumn1();
        initClumn2();
        initClumn3();
        // Listeners are attached last, after the lists they clear and refill have been built.
        initSelectedLisenter();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dialog.onTouchEvent only gets touches that no view inside the dialog consumed, so a
        // press there closes the dialog. The event still goes on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    /**
     * The day column is filled only in style 1. Otherwise it is hidden with GONE but is still
     * given an adapter over the empty list.
     */
    private void initClumn1() {
        if (type == 1) {
            dataList1.add("今天");
            dataList1.add("明天");
            dataList1.add("后天");
            mWheel1.setVisibility(View.VISIBLE);
        } else {
            mWheel1.setVisibility(View.GONE);
        }
        mAdapter1 = new ArrayWheelAdapter<>(dataList1, dataList1.size());
        mWheel1.setTextSize(15f);
        mWheel1.setCyclic(false);
        mWheel1.setAdapter(mAdapter1);
        mWheel1.setCurrentItem(mCurrentDayIndex);
    }

    private void initClumn2() {
        List<String> lists = new ArrayList<>();
        int min;
        if (type == 1) {
            // Style 1 starts at the hour of the calendar captured when the dialog was built; for
            // example, 14 gives "14" through "23".
            min = calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            min = 0;
        }
        for (int j = min; j < 24; j++) {
            // For style 2 the list starts at 0, so the matching hour is also its index: "08:30"
            // selects index 8.
            if (type == 2 && Integer.parseInt(timeArray[0]) == j) {
                mCurrentHourIndex = j;
            }
            // Pads single digits, so 7 becomes "07".
            lists.add(j < 10 ? "0" + j : j + "");
        }
        // The field now points at this list, which the listeners later clear and refill in place.
        dataList2 = (ArrayList<String>) lists;
        mAdapter2 = new ArrayWheelAdapter<>(lists, lists.size());
        mWheel2.setTextSize(15f);
        mWheel2.setCyclic(false);
        mWheel2.setCurrentItem(mCurrentHourIndex);
        mWheel2.setAdapter(mAdapter2);
    }

    private void initClumn3() {
        int min;
        if (type == 1) {
            min = calendar.get(Calendar.MINUTE);
        } else {
            min = 0;
        }
        int index = 0;
        List<String> lists = new ArrayList<>();
        for (int j = min; j < 60; j++) {
            // Uses the same preselection as the hour column: "08:30" gives index 30. With no
            // match, index stays 0.
            if (type == 2 && Integer.parseInt(timeArray[1]) == j) {
                index = j;
            }
            lists.add(j < 10 ? "0" + j : j + "");
        }
        dataList3 = (ArrayList<String>) lists;
        mAdapter3 = new ArrayWheelAdapter<>(lists, lists.size());
        mWheel3.setTextSize(15f);
        mWheel3.setCyclic(false);
        mWheel3.setCurrentItem(index);
        mWheel3.setAdapter(mAdapter3);
    }


    /**
     * Only style 1 rebuilds lists on selection; in other styles the listeners just record the
     * chosen index.
     */
    private void initSelectedLisenter() {
        // Picking the same day again does nothing. For type 1, the hour and minute lists are
        // cleared and rebuilt in place, and both wheels and the tracked hour go back to the first
        // item.
        mWheel1.setOnItemSelectedListener(index -> {
            if (mCurrentDayIndex == index) {
                return;
            }
            mCurrentDayIndex = index;
            if (type == 1) {
                dataList2.clear();
                dataList3.clear();
                if (mCurrentDayIndex == 0) {
                    // A fresh Calendar is read here, so returning to the first day uses the time
                    // of the scroll, not the time the dialog was built.
                    Calendar calendar = Calendar.getInstance();
                    for (int i = calendar.get(Calendar.HOUR_OF_DAY); i < 24; i++) {
                        dataList2.add(i < 10 ? "0" + i : i + "");
                    }
                    for (int i = calendar.get(Calendar.MINUTE); i < 60; i++) {
                        dataList3.add(i < 10 ? "0" + i : i + "");
                    }
                } else {
                    for (int i = 0; i < 24; i++) {
                        dataList2.add(i < 10 ? "0" + i : i + "");
                    }
                    for (int i = 0; i < 60; i++) {
                        dataList3.add(i < 10 ? "0" + i : i + "");
                    }
                }
                // The wheels get new adapters over the refilled lists. mCurrentHourIndex is reset
                // by hand to match the wheel shown at item 0.
                mWheel2.setAdapter(new ArrayWheelAdapter<>(dataList2));
                mWheel2.setCurrentItem(0);
                mCurrentHourIndex = 0;
                mWheel3.setAdapter(new ArrayWheelAdapter<>(dataList3));
                mWheel3.setCurrentItem(0);
            }
        });
        mWheel2.setOnItemSelectedListener(index -> {
            if (mCurrentHourIndex == index) {
                return;
            }
            mCurrentHourIndex = index;
            if (type == 1) {
                dataList3.clear();
                // Index 0 on the first day is the current hour, so minutes start at the minute of
                // the calendar field; any other hour lists 00–59. Example at 14:37: picking "15"
                // (index 1) gives 00–59, and going back to "14" gives 37–59.
                if (mCurrentDayIndex == 0 && mCurrentHourIndex == 0) {
                    for (int i = calendar.get(Calendar.MINUTE); i < 60; i++) {
                        dataList3.add(i < 10 ? "0" + i : i + "");
                    }
                } else {
                    for (int i = 0; i < 60; i++) {
                        dataList3.add(i < 10 ? "0" + i : i + "");
                    }
                }
                mWheel3.setAdapter(new ArrayWheelAdapter<>(dataList3));
                mWheel3.setCurrentItem(0);
            }
        });
    }
}
