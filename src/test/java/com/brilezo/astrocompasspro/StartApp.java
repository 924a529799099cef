package com.brilezo.astrocompasspro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: mvn test -Dtest=StartApp -Dlat=48.85 -Dlon=2.35 -Dheading=120 launches main,
 * gives it that GPS fix and compass heading, runs its clock for a few seconds, prints the screen's
 * texts and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The same fix and heading are given on each of the three ticks, so every tick reads them. The
     * defaults are 48.85, 2.35 and 120.
     */
    @Test
    public void start() throws Exception {
        App app = new App().launch();
        for (int second = 0; second < 3; second++)
            app.fix(Double.parseDouble(System.getProperty("lat", "48.85")), Double.parseDouble(System.getProperty("lon", "2.35")))
                    .heading(Float.parseFloat(System.getProperty("heading", "120"))).tick();
        for (String view : new String[] {"lblstate", "lbldata", "lblcar", "lblcamp"})
            System.out.println(view + ":\n" + app.text(view) + "\n");
        System.out.println("lblwait shows: " + app.shows("lblwait"));
        // The decor view is drawn, so the title bar is in the picture too. NATIVE graphics mode
        // makes the drawing real pixels.
        View screen = app.activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream makes no folders, so target must already exist, as it does after a
        // Maven build.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }
}
