/*
 * Two-choice dialog that shows dialog_select_sex, reports the tapped option's fixed text to a
 * CustomOnClick and then dismisses. A touch-down that reaches the dialog's own touch handling also
 * dismisses it.
 */
package com.dorneto.passenger.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.support.widget.impl.CustomOnClick;

public class SelectSexDialog extends AlertDialog {

    private CustomOnClick customOnClick;
    private String title="请选择内容";
    private Context context;

    public SelectSexDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public SelectSexDialog(@NonNull Context context, CustomOnClick onClick) {
        // This constructor applies DialogActivityStyle; the one-argument constructor uses the
        // default theme.
        super(context, R.style.DialogActivityStyle);
        this.context=context;
        customOnClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_sex);
        setCancelable(true);
        TextView tv_male = (TextView) findViewById(R.id.tv_male);
        TextView tv_famale = (TextView) findViewById(R.id.tv_famale);
        tv_male.setOnClickListener(v -> {
            customOnClick.onClick("男");
            dismiss();
        });
        tv_famale.setOnClickListener(v -> {
            customOnClick.onClick("女");
            dismiss();
        });
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dialog.onTouchEvent runs for touches that no view consumed, such as those outside the
        // window, so pressing there closes the dialog before the default handling runs.
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
           dismiss();
        }


        return super.onTouchEvent(event);
    }
}
