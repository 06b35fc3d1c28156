package com.u8.sdk.ad.toutiao;

import android.app.Activity;
import android.view.View;

import com.u8.sdk.ad.toutiao.example.AdCallbacks;
import com.u8.sdk.ad.toutiao.example.ToutiaoExample;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Properties;

/** Each test starts as the host does, from the example's parameters. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    protected Activity game;
    protected ToutiaoAd ad;
    protected final AdCallbacks callbacks = new AdCallbacks();

    /** Key and value pairs change the example's parameters; a null value drops the key. */
    protected void start(String... changes) throws Exception {
        Field instance = ToutiaoAdSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Properties params = ToutiaoExample.load("example/toutiao.properties");
        for (int i = 0; i < changes.length; i += 2) {
            if (changes[i + 1] == null) {
                params.remove(changes[i]);
            } else {
                params.setProperty(changes[i], changes[i + 1]);
            }
        }
        game = ToutiaoExample.start(params);
        ad = new ToutiaoAd(game);
    }

    protected static void idle(long millis) {
        ToutiaoExample.idle(millis);
    }

    /** Clicks the control that shows the word, as a user would. */
    protected static void click(View root, String word) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
