package com.dorneto.passenger.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.system.AdActivity;

import org.junit.Test;

import java.util.List;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstStartFillsTheAreaTablesThenOpensTheAd() {
        Intent next = waitForStarted(launch(SplashActivity.class, new Intent()));

        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").startsWith(backend.baseUrl()));
        assertEquals("www.example.com/spring-ride", next.getStringExtra("clickUrl"));
        List<AreaTypeInfo>[] provinces = new List[1];
        Injection.provideRepo().getAreaTypeList("100000").subscribe(l -> provinces[0] = l);
        assertEquals(4, provinces[0].size());
        List<CityInfo>[] cities = new List[1];
        Injection.provideRepo().getCites().subscribe(l -> cities[0] = l);
        assertEquals(5, cities[0].size());
    }

    @Test
    public void withoutAnAdTheSplashOpensTheMainScreen() {
        backend.put("ads", "[]");

        Intent next = waitForStarted(launch(SplashActivity.class, new Intent()));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
