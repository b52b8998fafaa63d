/*
 * Splash-style advert screen that shows an image from the "url" extra and leaves for MainActivity
 * after three seconds, on a tap of the skip label, or on a tap of the image. Tapping the image
 * also opens the "clickUrl" extra in a browser when one is given. Each exit path goes through
 * toMain, which stops the countdown before the activity finishes.
 */
package com.dorneto.passenger.ui.system;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorneto.passenger.R;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AdActivity extends BaseActivity {

  private Subscription subscription;
  private String clickUrl;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ad_info);

    ImageView imageView = (ImageView) findViewById(R.id.iv_ad);
    clickUrl = getIntent().getStringExtra("clickUrl");
    Glide.with(this).load(getIntent().getStringExtra("url")).into(imageView);

    imageView.setOnClickListener(v -> {
      if (!TextUtils.isEmpty(clickUrl)) {
        // startActivities puts the browser on top and MainActivity beneath it, so going back from
        // the browser lands in the main screen.
        startActivities(new Intent[] { toMain(), toBrowser() });
      } else {
        startActivity(toMain());
      }
      finish();
    });

    TextView textView = (TextView) findViewById(R.id.tv_jump);
    // Emits 0, 1, 2 one second apart; the label reads "3 跳过", "2 跳过", "1 跳过", and on value 2 the
    // screen jumps to main.
    subscription = Observable.interval(1, TimeUnit.SECONDS)
        .take(3)
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
          textView.setText((3 - aLong) + " 跳过");
          if (aLong == 2) {
            startActivity(toMain());
            finish();
          }
        });

    textView.setOnClickListener(v -> {
      startActivity(toMain());
      finish();
    });

    LinearLayout jumpLayout = (LinearLayout) findViewById(R.id.rl_jump);
    // Before KitKat the skip layout loses its padding.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      jumpLayout.setPadding(0, 0, 0, 0);
    }
  }

  @NonNull private Intent toBrowser() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(clickUrl.contains("http://") || clickUrl.contains("https://") ? clickUrl : "http://" + clickUrl));
    return intent;
  }

  private Intent toMain() {
    // Stopping the countdown here keeps a manual skip from being followed by a second MainActivity
    // launch when the timer ends.
    if (subscription != null) subscription.unsubscribe();
    Intent mainIntent=new Intent(this,MainActivity.class);
    mainIntent.putExtra("tripType","");
    return mainIntent;
  }
}
