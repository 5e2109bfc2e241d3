/*
 * Drives the Main activity under Robolectric and checks what a reader sees: pages in the web view,
 * the page counter, dialogs, toasts, the saved bookmark, ad log lines and started intents.
 * AsyncTasks wait on a paused executor, and the web view shadow rejects calls made off the main
 * thread, so background loads must post their results back. Each test begins with start(), and
 * each helper that acts on the screen ends with settle().
 */
package com.lornezo.dearaldi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainTest.WebViewOnTheMainThread.class)
public class MainTest {

    /** The web view as a device has it: a call from another thread throws. */
    @Implements(WebView.class)
    public static class WebViewOnTheMainThread extends ShadowWebView {
        /**
         * Compares the current thread's looper with the main one, so a page loaded from a
         * background thread fails the test instead of being recorded.
         */
        private static void checkThread() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("A WebView method was called on thread " + Thread.currentThread().getName());
            }
        }

        /**
         * Both load methods check the thread first and then delegate, so getLastLoadData and
         * getLastLoadDataWithBaseURL still record what was loaded.
         */
        @Implementation
        @Override
        protected void loadData(String data, String mimeType, String encoding) {
            checkThread();
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            checkThread();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * Every page body is expected to start with this stylesheet link, so assertPage and the
     * offline test both prepend it.
     */
    private static final String LINK = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
    private final PausedExecutorService background = new PausedExecutorService();
    private Main main;

    /**
     * Runs before every test so AsyncTasks that Main starts during setup land on the paused
     * executor.
     */
    @Before
    public void runBackgroundTasksOnRequest() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    private void start() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        settle();
    }

    /**
     * The first idle runs work already posted to the main thread, such as the ad's load callback.
     * runAll then runs the queued background tasks, and the second idle delivers what they post
     * back; without it, assertions would read the previous page.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settles after each click so one tap's page load finishes before the next one, which tap
     * counts such as the thirty in the interstitial test rely on.
     */
    private void tap(int id, int times) {
        for (int n = 0; n < times; n++) {
            main.findViewById(id).performClick();
            settle();
        }
    }

    private ShadowWebView screen() {
        return shadowOf((WebView) main.findViewById(R.id.webView1));
    }

    private String counter() {
        return ((TextView) main.findViewById(R.id.textView3)).getText() + "/"
                + ((TextView) main.findViewById(R.id.textView4)).getText();
    }

    /**
     * Pages are one-based while the string array is zero-based, so page 12 reads index 11. The
     * counter must read the page over 248.
     */
    private void assertPage(int page) {
        String text = main.getResources().getStringArray(R.array.country)[page - 1];
        assertEquals("file:///android_asset/", screen().getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(LINK + text, screen().getLastLoadDataWithBaseURL().data);
        assertEquals(page + "/248", counter());
    }

    /**
     * Positions follow the drawer's entry order: the tests expect 0 to open the page dialog and 1
     * to start the share intent.
     */
    private void drawer(int position) {
        shadowOf((ListView) main.findViewById(R.id.left_drawer)).performItemClick(position);
        settle();
    }

    /** The frames that the host would draw while the drawer slides. */
    private void slide(DrawerLayout layout) {
        // Advancing the main looper clock by a second lets the drawer's scheduled animation steps
        // run. computeScroll then applies the scroller's position, because nothing draws here to
        // call it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        settle();
    }

    /**
     * Returns the first dialog still showing whose title matches exactly, or null; the start test
     * relies on null to assert that no bookmark offer appeared.
     */
    private AlertDialog dialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    /**
     * Follows the reader's path: drawer entry 0 opens the dialog with this title, the entry is
     * typed into its view, and the positive button submits it.
     */
    private void goTo(String entry) {
        drawer(0);
        AlertDialog ask = dialog("Cari Halaman : ");
        ((EditText) shadowOf(ask).getView()).setText(entry);
        press(ask, AlertDialog.BUTTON_POSITIVE);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The stored value is zero-based and 0 means none. Page 3 is saved as 2, and a saved 41 is
     * offered as page 42.
     */
    private int bookmark() {
        return prefs().getInt("page", 0);
    }

    private int markIcon() {
        return shadowOf(shadowOf(main).getOptionsMenu().findItem(R.id.mark).getIcon()).getCreatedFromResId();
    }

    /**
     * Counts log lines under the tag whose message contains the given part. InterstitialAd.show
     * logs a line ending in "shown" only when an ad is loaded, so that count equals the number of
     * interstitials shown.
     */
    private int logged(String tag, String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            count += item.msg.contains(part) ? 1 : 0;
        }
        return count;
    }

    /**
     * Each call takes the next intent in the order it was started, so two calls in a row read the
     * first intent and then the second.
     */
    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsSummaryThenPromoAndRequestsAds() {
        start();
        ActionBar bar = main.getActionBar();
        Object background = ReflectionHelpers.getField(ReflectionHelpers.getField(bar, "mContainerView"), "mBackground");
        assertEquals(0xFFA66850, ((ColorDrawable) background).getColor());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(screen().getLastLoadData().data.contains("Novel : Dear Aldi"));
        assertEquals("http://www.publisher.example/promobo/promo.jpg", screen().getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(1, logged("AdView", "banner requested"));
        assertEquals(1, logged("InterstitialAd", "onAdLoaded"));
        // Start loads one interstitial and shows it once. No bookmark offer appears because none
        // is saved.
        assertEquals(1, logged("InterstitialAd", "shown"));
        assertNull(dialog("Bookmark Alert"));
    }

    @Test
    public void nextAndPreviousTurnPagesAndTheHintShowsOnce() {
        start();
        // The first tap of next leaves the summary for page 1 with no hint. The hint toast comes
        // on the second tap, and paging back to page 1 and tapping previous there adds no second
        // toast.
        tap(R.id.button2, 1);
        assertPage(1);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(R.id.button2, 1);
        assertPage(2);
        assertEquals("Scroll Tulisan Untuk Melihat Keseluruhan Halaman", ShadowToast.getTextOfLatestToast());
        tap(R.id.button1, 2);
        assertPage(1);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void previousFromTheStartOpensPageOneAndNextStopsAtTheLastPage() {
        start();
        tap(R.id.button1, 1);
        assertPage(1);
        goTo("248");
        tap(R.id.button2, 1);
        assertPage(248);
    }

    @Test
    public void goToPageOpensTheNumberEntered() {
        start();
        goTo("12");
        assertPage(12);
    }

    @Test
    public void goToPageHandlesEmptyZeroAndOutOfRange() {
        start();
        // An empty entry blanks the counter to 0/0. A non-number or 249 shows the not-found toast
        // and leaves the counter as it is, and 0 opens page 1.
        goTo("");
        assertEquals("0/0", counter());
        goTo("*");
        assertEquals("Halaman Tidak Ditemukan!", ShadowToast.getTextOfLatestToast());
        goTo("249");
        assertEquals("Halaman Tidak Ditemukan!", ShadowToast.getTextOfLatestToast());
        assertEquals("0/0", counter());
        goTo("0");
        assertPage(1);
    }

    @Test
    public void bookmarkMarksThenClearsThePageOnScreen() {
        start();
        // Three taps reach page 3, which is stored as 2. A second click of the mark item clears it
        // and swaps the icon back.
        tap(R.id.button2, 3);
        shadowOf(main).clickMenuItem(R.id.mark);
        assertEquals(2, bookmark());
        assertEquals(R.drawable.ic_mark, markIcon());
        assertEquals("Menandai halaman 3", ShadowToast.getTextOfLatestToast());
        shadowOf(main).clickMenuItem(R.id.mark);
        assertEquals(0, bookmark());
        assertEquals(R.drawable.ic_unmark, markIcon());
    }

    @Test
    public void bookmarkIsRefusedOnPageOne() {
        start();
        tap(R.id.button2, 1);
        shadowOf(main).clickMenuItem(R.id.mark);
        assertEquals("Halaman tidak bisa ditandai", ShadowToast.getTextOfLatestToast());
        assertEquals(0, bookmark());
        assertEquals(R.drawable.ic_unmark, markIcon());
    }

    @Test
    public void savedBookmarkIsOfferedAtStartAndClearedEitherWay() {
        // commit writes synchronously, so the value is saved before start reads it.
        prefs().edit().putInt("page", 41).commit();
        start();
        // The positive button clears the bookmark and leaves the counter at 0/0. The negative
        // button also clears it, but opens the saved page.
        press(dialog("Bookmark Alert"), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, bookmark());
        assertEquals("0/0", counter());
        prefs().edit().putInt("page", 41).commit();
        start();
        AlertDialog offer = dialog("Bookmark Alert");
        assertEquals("Bookmark ditemukan pada halaman : 42. Ingin ganti halaman otomatis?", shadowOf(offer).getMessage());
        press(offer, AlertDialog.BUTTON_NEGATIVE);
        assertPage(42);
        assertEquals(0, bookmark());
    }

    @Test
    public void offlineStartOffersSettingsOrReloadAndPagesSaySo() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start();
        press(dialog("PenerbitNusa Alert"), AlertDialog.BUTTON_POSITIVE);
        // The positive button starts the wireless settings screen and then relaunches Main with
        // CLEAR_TOP; the two intents are read in that order.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started().getAction());
        Intent relaunch = started();
        assertEquals(Main.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        start();
        press(dialog("PenerbitNusa Alert"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Main.class.getName(), started().getComponent().getClassName());
        tap(R.id.button2, 1);
        // Offline, the next page is the network message, loaded through loadData rather than as
        // the page text.
        assertEquals(LINK + "<center>Jaringan tidak tersedia, silahkan mencoba kembali...<center>", screen().getLastLoadData().data);
    }

    @Test
    public void homeButtonTogglesTheDrawerOfSevenEntries() {
        start();
        ListView list = main.findViewById(R.id.left_drawer);
        DrawerLayout layout = main.findViewById(R.id.drawer_layout);
        String[] titles = {"Pindah halaman", "Bagikan", "Rate Novel Ini", "Beli Novel Cetak",
                "Download Novel Lain", "Hubungi Kami", "Follow PenerbitNusa"};
        int[] icons = {R.drawable.ic_pindah, R.drawable.ic_bagikan, R.drawable.ic_rate, R.drawable.ic_beli,
                R.drawable.ic_download, R.drawable.ic_hubungi, R.drawable.ic_bo};
        assertEquals(7, list.getAdapter().getCount());
        for (int n = 0; n < 7; n++) {
            android.view.View row = list.getAdapter().getView(n, null, list);
            assertEquals(titles[n], ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
            ImageView icon = row.findViewById(R.id.imageViewIcon);
            assertEquals(icons[n], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Home opens the drawer and a second press closes it. After it is opened again, picking
        // entry 1 closes it too.
        shadowOf(main).clickMenuItem(android.R.id.home);
        slide(layout);
        assertTrue(layout.isDrawerOpen(Gravity.START));
        shadowOf(main).clickMenuItem(android.R.id.home);
        slide(layout);
        assertFalse(layout.isDrawerOpen(Gravity.START));
        shadowOf(main).clickMenuItem(android.R.id.home);
        slide(layout);
        drawer(1);
        slide(layout);
        assertFalse(layout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void shareSendsTheMessageWithTheStoreLink() {
        start();
        drawer(1);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "Download yuk! https://play.google.com/store/apps/details?id=com.lornezo.dearaldi"));
    }

    @Test
    public void publisherEntriesOpenTheirLinks() {
        start();
        int[] entries = {2, 3, 4, 6};
        String[] links = {"https://play.google.com/store/apps/details?id=com.lornezo.dearaldi",
                "https://m.facebook.com/commerce/shop/?page_id=100000000000000",
                "https://play.google.com/store/apps/developer?id=PenerbitNusa+Dev",
                "https://m.facebook.com/profile.php?id=100000000000000"};
        for (int n = 0; n < entries.length; n++) {
            drawer(entries[n]);
            Intent view = started();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(links[n], view.getDataString());
        }
    }

    @Test
    public void contactOffersAMailChooserOrSaysThereIsNoMailApp() {
        start();
        drawer(5);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("info@publisher.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertNull(ShadowToast.getLatestToast());
        // With activity checking on, startActivity throws when no activity resolves the intent, so
        // the second tap reaches the no-mail-app toast while the first showed none.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(5);
        assertEquals("Aplikasi Email Tidak Ditemukan!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialIsShownAtStartAndEveryThirtiethTapFromPageTwo() {
        start();
        // Thirty taps of next leave the count at the one from start. The thirty-first tap, here
        // previous, shows a second, and the second load callback shows the ad was loaded again
        // after the first was shown.
        tap(R.id.button2, 30);
        assertEquals(1, logged("InterstitialAd", "shown"));
        tap(R.id.button1, 1);
        assertEquals(2, logged("InterstitialAd", "shown"));
        assertEquals(2, logged("InterstitialAd", "onAdLoaded"));
    }
}
