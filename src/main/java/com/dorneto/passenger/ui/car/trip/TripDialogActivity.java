/*
 * Shows a push notification as a full-width, content-height screen and lets the user open the
 * related trip. The push's message is taken as the trip id and its content as the title.
 */
package com.dorneto.passenger.ui.car.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.PushInfo;
import com.dorneto.passenger.support.base.BaseActivity;

public class TripDialogActivity extends BaseActivity {

    private TextView tvTitle;
    private Button btnCheck;
    private String id;
    private PushInfo pushInfo;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pushInfo = (PushInfo) intent.getSerializableExtra("pushInfo");
        id = pushInfo.getMessage();
        tvTitle.setText(pushInfo.getContent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnCheck = (Button) findViewById(R.id.btn_check);
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
        pushInfo = (PushInfo) getIntent().getSerializableExtra("pushInfo");
        id = pushInfo.getMessage();
        tvTitle.setText(pushInfo.getContent());
        btnCheck.setOnClickListener(view -> {
            // A push type containing deba opens the Diba details with type 2; anything else opens
            // the taxi details with type 1. The screen closes after launching.
            boolean contains = pushInfo.getType().contains("deba");
            Intent intent=new Intent(TripDialogActivity.this,contains?DibaTripDetailsActivity.class:TaxiTripDetailsActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("type",contains?2:1);
            startActivity(intent);
            finish();
        });
    }
}
