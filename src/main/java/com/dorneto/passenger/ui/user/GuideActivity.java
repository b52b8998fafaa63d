/*
 * Shows full-screen guide pages in a ViewPager. When the user swipes left far enough on the second
 * page, it records that the guide has been seen, which SplashActivity checks on later launches,
 * and opens the main screen.
 */
package com.dorneto.passenger.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.support.base.BaseActivity;
import com.dorneto.passenger.ui.adapter.GuideAdapter;
import com.dorneto.passenger.ui.main.MainActivity;

public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate and setContentView so the window
        // starts without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    /**
     * Touch positions shared between the DOWN and UP events of one gesture.
     */
    private float startX;
    private float endX;
    private void initView() {

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        GuideAdapter adapter = new GuideAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                Point outSize = new Point();
                windowManager.getDefaultDisplay().getSize(outSize);
                int mainScreenWidth = outSize.x;
                // Page index 1 is the second page, and a leftward swipe of at least a quarter of
                // the screen width counts, using integer division. On a 1080-pixel screen,
                // starting at 900 and ending at 600 gives 300, which passes 270.
                if (viewPager.getCurrentItem() == 1 && startX - endX > 0 && startX - endX >= (mainScreenWidth / 4)) {

                    HawkDataSource.getInstance().setFirstLanuncher(false);
                    Intent it = new Intent(this, MainActivity.class);
                    it.putExtra("tripType", "");
                    startActivity(it);
                    finish();
                }
                break;
        }
            // Returning false leaves the event to the ViewPager, so normal paging still works.
            return false;
        });
    }
}
