package com.raldeto.maiysdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.Manager.MaiySDKManager;
import com.raldeto.maiysdk.net.Api;
import com.raldeto.maiysdk.server.PlatformServer;
import com.raldeto.maiysdk.ui.activity.MLGuideActivity;
import com.raldeto.maiysdk.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host part of the README's start command, not a test: runs the game activity SDKsActivity
 * against the server stand-in on a data file (-Ddata, the sample one by default), optionally closes
 * the first-run guide and opens the panel on a tab (-Dtab=0..3), then prints the texts and ids of
 * the visible views of every window and writes a picture of the screen (-Dpng).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @Test
    public void run() throws Exception {
        // The data file comes from -Ddata. A relative path resolves against the directory the JVM
        // runs in.
        PlatformServer server = PlatformServer.fromFile(System.getProperty("data", "stubs/platform-data.json"));
        // Port 0 makes the system pick a free port, so the URL is read back from the server rather
        // than fixed.
        server.start(0);
        // Set before the game activity is built, so the SDK is pointed at this server from its
        // first request.
        System.setProperty(Api.BASE_URL_KEY, server.baseUrl());
        try {
            SDKsActivity game = Robolectric.buildActivity(SDKsActivity.class).setup().get();
            settle();
            // the host stands for a player who logged in: the login page is passed
            shadowOf(game).getNextStartedActivity();
            game.sdkManager.onLoginFinished();
            // Null when the SDK starts no guide after login. Every later use of guide and
            // guideController checks for that.
            Intent guideIntent = shadowOf(game).getNextStartedActivity();
            ActivityController<MLGuideActivity> guideController = guideIntent == null ? null
                    : Robolectric.buildActivity(MLGuideActivity.class, guideIntent).setup();
            MLGuideActivity guide = guideController == null ? null : guideController.get();
            settle();
            String tab = System.getProperty("tab");
            if (tab != null) {
                if (guide != null) {
                    // Tapping the guide's root starts its closing. The loop advances the clock in
                    // 100 ms steps until the activity reports finishing, and never ends if it
                    // doesn't.
                    guide.rootLayout.performClick();
                    // as on a device, the guide is destroyed once it has finished, which cancels its timer
                    while (!guide.isFinishing()) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    }
                    guideController.destroy();
                    settle();
                }
                MaiySDKManager manager = MaiySDKManager.getInstance();
                // Tapping the menu popup opens the panel. -Dtab must be an integer, or parseInt
                // throws NumberFormatException.
                manager.menuPopup.getContentView().performClick();
                settle();
                // Only one of the two lists is expected to be set. navList wins when both are.
                RecyclerView nav = manager.drawerPopupView.navList != null
                        ? manager.drawerPopupView.navList : manager.drawerPopupView.leftNavList;
                // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so
                // a tab past the list's rows fails here with a NullPointerException.
                nav.findViewHolderForAdapterPosition(Integer.parseInt(tab)).itemView.performClick();
                settle();
            }
            // A finished guide still holds a window here, so its name is passed on to be left out
            // of the output.
            printAndDraw(game, guide != null && guide.isFinishing() ? "MLGuideActivity" : null,
                    System.getProperty("png", "target/start.png"));
        } finally {
            server.stop();
        }
    }

    /** Lets the stand-in answer and the main thread handle it. */
    private static void settle() throws InterruptedException {
        // The real sleep lets the server thread answer, and idling runs what it posted. 30 rounds
        // take about 1.5 s of wall time and advance the main clock by 3 s.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Every shown window but a closed activity's (closed activities keep their window here). */
    private static void printAndDraw(SDKsActivity game, String closed, String png) throws Exception {
        // The picture is screen-sized and filled black first, so areas no window covers stay
        // black.
        Bitmap bitmap = Bitmap.createBitmap(DisplayUtil.getScreenWidth(game), DisplayUtil.getScreenHeight(game),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Windows are drawn in the order WindowManagerGlobal lists them, each later one over the
        // earlier.
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || !root.isShown()) {
                continue;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            // Matched by suffix, so a simple class name leaves out a title that ends with it.
            if (closed != null && params.getTitle().toString().endsWith(closed)) {
                continue;
            }
            System.out.println("window " + params.getTitle() + " at " + params.x + "," + params.y);
            print(root, "  ");
            canvas.save();
            // Popup windows keep their screen offset in x and y, so each root is drawn shifted by
            // it.
            canvas.translate(params.x, params.y);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    private static void print(View view, String indent) {
        // INVISIBLE as well as GONE views are skipped, together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id that isn't a resource, such as one set
                // from code. The number is printed then.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty texts are printed, so empty fields add no quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
