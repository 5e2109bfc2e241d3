package com.lornezo.dearaldi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints its first screen.
 * Not a test (surefire's default patterns leave it out); run it with mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // AsyncTasks run on a background thread each time runAll() is called.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWebView screen = shadowOf((WebView) main.findViewById(R.id.webView1));
        if (screen.getLastLoadData() != null) {
            System.out.println("Web view, last loadData: " + screen.getLastLoadData().data);
        }
        if (screen.getLastLoadDataWithBaseURL() != null) {
            System.out.println("Web view, last loadDataWithBaseURL (" + screen.getLastLoadDataWithBaseURL().baseUrl
                    + "): " + screen.getLastLoadDataWithBaseURL().data);
        }
        System.out.println("Page " + ((TextView) main.findViewById(R.id.textView3)).getText()
                + " of " + ((TextView) main.findViewById(R.id.textView4)).getText());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle()
                        + ": " + shadowOf((AlertDialog) dialog).getMessage());
            }
        }
    }
}
