/*
 * Runs the app's start path under Robolectric and reports the home screen. BackendTestCase first
 * starts the local backend and signs in user 0 in DEV mode. Then HomeActivity is built, and the
 * test waits until two values filled from the backend's answers have text. Finally it prints the
 * header, the bottom-bar tab titles and fixed rows of labels and values, and renders the window
 * into a PNG.
 */
package com.example.yelomerchantappp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.example.yelomerchantappp.home.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the backend stand-in runs, the data file's merchant is signed in
 * in DEV mode, and the launcher activity starts; prints what the home screen shows and writes a
 * PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartApp extends BackendTestCase {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both views stay empty until the answers arrive. waitFor gives up with an AssertionError
        // after 500 rounds of idling and a 10 ms sleep, about five seconds or more.
        waitFor(() -> text(activity, R.id.tvTotalSalesValue).length() > 0 && text(activity, R.id.tvAmount).length() > 0);
        StringBuilder screen = new StringBuilder("Header: " + text(activity, R.id.tvHeader) + "\nTabs:");
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottonNavigationBar)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            screen.append(" [").append(menu.getItem(i).getTitle()).append("]");
        // Each inner array becomes one printed line, with its views' texts joined by spaces in
        // this order.
        int[][] rows = {{R.id.tvTodaysDealLabel, R.id.tvCancelledAmount, R.id.tvAmount}, {R.id.tvUpgradeMessage},
                {R.id.tvSales}, {R.id.tvTodaySales, R.id.tvTodaySalesValue}, {R.id.tvTotalSales, R.id.tvTotalSalesValue},
                {R.id.tvOrders}, {R.id.tvCancelledOrdersLabel, R.id.tvCancelledOrdersValue},
                {R.id.tvPendingOrdersLabel, R.id.tvPendingOrdersValue}, {R.id.tvOngoingOrdersLabel, R.id.tvOngoingOrdersValue},
                {R.id.tvVisitWebsite}, {R.id.tvVisitYourtWebsiteHome}};
        for (int[] row : rows) {
            screen.append("\n ");
            for (int id : row)
                screen.append(' ').append(text(activity, id));
        }
        View root = activity.getWindow().getDecorView();
        // The decor view already has its laid-out size from setup(), and the Config qualifiers fix
        // the screen at 360 by 780 dp. The native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws FileNotFoundException.
        File png = new File("target/home-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen + "\nScreen image: " + png);
    }

    private static String text(HomeActivity activity, int id) {
        // Every id passed here must be a TextView in the home layout, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
