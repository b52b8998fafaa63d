/*
 * Yes/no confirmation dialog: onCreate inflates dialog_confirm and shows the title, which is a
 * default question unless a constructor supplies one. The confirm button calls the stored listener
 * and then dismisses, while cancel only dismisses. The listener can be given at construction or
 * later through setOnClickListener, but it is read only when confirm is tapped, so setting it any
 * time before then takes effect.
 */
package com.dorneto.passenger.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.widget.Button;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.support.widget.impl.CustomPositionOnClick;

public class CustomConfirmDialog extends AlertDialog {

    private CustomPositionOnClick onClickListener;
    private String title="是否取消？";

    protected CustomConfirmDialog(Context context) {
        super(context);

    }

    protected CustomConfirmDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomConfirmDialog(Context context, CustomPositionOnClick onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    public CustomConfirmDialog(Context context, String title, CustomPositionOnClick onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        this.title=title;
    }

    public CustomConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCancelable(true);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_confirm = (Button) findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_title.setText(title);
        btn_confirm.setOnClickListener(v -> {
            // The listener gets a new Object and position 0 on each confirm; it runs before
            // dismiss, so it sees the dialog still showing.
            onClickListener.onClick(new Object(),0);
            dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }


    public void setOnClickListener(CustomPositionOnClick onClickListener) {
        this.onClickListener = onClickListener;
    }
}
