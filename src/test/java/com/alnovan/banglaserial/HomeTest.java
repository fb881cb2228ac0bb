/*
 * Robolectric tests that start the home screens and follow each kind of grid tap to the screen it
 * opens. They check the static fields each target screen reads, the PDF rendering, the video list,
 * the ad banner, the rate-us link, and that the grids are rebuilt rather than doubled when a home
 * is reopened. The helpers start an activity through its whole lifecycle, find a cell by its
 * title, click it and drain the main looper, so that delayed work runs before the started intent
 * is read. Native graphics mode lets the tests read rendered bitmaps pixel by pixel.
 */
package com.alnovan.banglaserial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the grid is laid out and its
     * children exist when a test looks them up.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> home) {
        return start(home, null);
    }

    /**
     * Searches only the grid's current children, so a cell must be laid out to be found; when no
     * title matches, it throws an AssertionError.
     */
    private static View cell(Activity home, String title) {
        GridView grid = home.findViewById(R.id.mainGrid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (title.equals(((TextView) cell.findViewById(R.id.tvTitle)).getText().toString())) {
                // The click goes to the inner layItem view, not to the grid child itself.
                return cell.findViewById(R.id.layItem);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** Taps a cell, lets an interstitial close, and returns the intent that was started. */
    private static Intent tap(Activity home, String title) {
        cell(home, title).performClick();
        // Runs pending main-looper tasks, so a navigation posted after an interstitial closes has
        // happened before the intent is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activities started since the last one.
        return shadowOf(home).getNextStartedActivity();
    }

    private static View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherStartsHome3WithItsGrid() {
        // The launch intent is resolved from the manifest, and it must name Home3.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alnovan.banglaserial");
        assertEquals(Home3.class.getName(), launch.getComponent().getClassName());
        Home3 home = start(Home3.class, launch);
        // One child for every cell shows that the whole grid is laid out, not only the rows that
        // would fit on screen.
        assertEquals(MakeVideoList3.catArrayList.size(),
                ((GridView) home.findViewById(R.id.mainGrid)).getChildCount());
    }

    @Test
    public void homesShowSliderRateUsGridAndBanner() {
        // Home3 must show three distinct slides, including ssss1 and ssss3; Home2 must show
        // eighteen, including ssss1 and ss10.
        checkHome(Home3.class, MakeVideoList3.catArrayList, R.drawable.ssss3, 3);
        checkHome(Home2.class, MakeVideoList4.catArrayList, R.drawable.ss10, 18);
    }

    private static void checkHome(Class<? extends Activity> screen, List<HashMap<String, String>> cats,
                                  int lastSlide, int slides) {
        // Only create() runs at first, so the banner can be checked as hidden before any ad has
        // loaded.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
        Activity home = controller.get();
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        controller.start().resume().visible();
        // The ad load completes on the main looper, so the banner becomes visible only after the
        // looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rLayRateUs).getVisibility());

        // The slider moves on by itself, once a second, through every slide.
        ImageView slider = home.findViewById(R.id.image_slider);
        Set<Integer> shown = new HashSet<>();
        // The drawable is recorded before each one-second step, so the set reaches the slide count
        // only if no slide repeats before all of them have been shown.
        for (int i = 0; i < slides; i++) {
            shown.add(shadowOf(slider.getDrawable()).getCreatedFromResId());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(slides, shown.size());
        assertTrue(shown.contains(R.drawable.ssss1) && shown.contains(lastSlide));

        GridView grid = home.findViewById(R.id.mainGrid);
        assertEquals(cats.size(), grid.getChildCount());
        for (int i = 0; i < cats.size(); i++) {
            View cell = grid.getChildAt(i);
            assertEquals(cats.get(i).get("category_name"),
                    ((TextView) cell.findViewById(R.id.tvTitle)).getText().toString());
            ImageView icon = cell.findViewById(R.id.imgIcon);
            // img holds the drawable id as a decimal string, so it is parsed back to compare with
            // the icon's resource.
            assertEquals(Integer.parseInt(cats.get(i).get("img")),
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
            // The entry animation has run by now; a newly bound cell starts it again.
            assertEquals(i * 300, grid.getAdapter().getView(i, null, grid).getAnimation().getStartOffset());
        }
    }

    @Test
    public void channelCellsOpenChannelHomes() {
        Home3 home3 = start(Home3.class);
        // Channel cells open another home rather than a list: from Home3, Star Jolsha leads to
        // Home1 and Zee Bangla to Home2; from Home2, Colors Bangla leads to Home3.
        assertEquals(Home1.class.getName(), tap(home3, "Star Jolsha").getComponent().getClassName());
        assertEquals(Home2.class.getName(), tap(home3, "Zee Bangla").getComponent().getClassName());
        Home2 home2 = start(Home2.class);
        assertEquals(Home3.class.getName(), tap(home2, "Colors Bangla").getComponent().getClassName());
        assertEquals(Home1.class.getName(), tap(home2, "Star Jolsha").getComponent().getClassName());
    }

    @Test
    public void jubaCellsOpenJubaActivity() {
        Home3 home = start(Home3.class);
        // NAME is reset first, so the next assertion can tell whether the Juba Live tap set it.
        JubaActivity.NAME = null;
        Intent brantley = tap(home, "Juba Live");
        assertEquals(JubaActivity.class.getName(), brantley.getComponent().getClassName());
        assertNull(JubaActivity.NAME);

        Intent quillon = tap(home, "Juba");
        // The Juba tap's intent starts the screen, which shows "Hello World", the value NAME holds
        // after that tap.
        JubaActivity juba = start(JubaActivity.class, quillon);
        assertEquals("Hello World", ((TextView) content(juba)).getText().toString());
    }

    @Test
    public void webCellOpensUrlInWebBrowser() {
        // WebBrowser is started from the tap's own intent, and it reads its title and link from
        // the static fields that the tap set.
        WebBrowser browser = start(WebBrowser.class, tap(start(Home3.class), "Bangla News"));
        assertEquals("Bangla News", browser.getTitle().toString());
        WebView webView = (WebView) content(browser);
        // Index 4 of Home3's cells is Bangla News.
        assertEquals(MakeVideoList3.catArrayList.get(4).get("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() != null);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webView.getLayoutParams().height);
    }

    @Test
    public void pdfCellRendersEveryPage() {
        // Home2's Serial Guide cell names serial_guide.pdf, which this test expects to have two
        // pages.
        MyPDFViewer viewer = start(MyPDFViewer.class, tap(start(Home2.class), "Serial Guide"));
        assertEquals("Serial Guide", viewer.getTitle().toString());
        // The content root is the scroll view, and its only child is the layout holding the pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) content(viewer)).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            // The pixels come from the rendered bitmaps that the viewer put into its ImageViews.
            Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(i)).getDrawable()).getBitmap();
            // The blue band at the top of each page, and the white page around it.
            assertEquals(Color.rgb(51, 102, 204), page.getPixel(300, 100) | 0xFF000000);
            assertEquals(Color.WHITE, page.getPixel(5, 5));
        }
    }

    @Test
    public void missingPdfShowsMessage() {
        // The asset name is set directly, without a tap, so the lookup fails and the viewer falls
        // back to its message.
        MyPDFViewer.PDF_ASSET_NAME = "missing.pdf";
        MyPDFViewer viewer = start(MyPDFViewer.class);
        ViewGroup pages = (ViewGroup) ((ViewGroup) content(viewer)).getChildAt(0);
        assertEquals("Cannot open missing.pdf", ((TextView) pages.getChildAt(0)).getText().toString());
    }

    @Test
    public void categoryCellListsVideosThatOpenInWebBrowser() {
        Home3 home = start(Home3.class);
        Intent intent = tap(home, "Bangla Natok");
        // The tap must copy a list equal to Home3's index-7 videos into MainActivity.arrayList and
        // record 7 in CategoryClicked.
        assertEquals(MakeVideoList3.rootArrayList.get(7), MainActivity.arrayList);
        assertEquals(7, Home3.CategoryClicked);

        MainActivity list = start(MainActivity.class, intent);
        ListView listView = (ListView) content(list);
        // Three rows for the three Natok videos; getChildCount counts only laid-out rows, so all
        // three must be on screen.
        assertEquals(3, listView.getChildCount());
        assertEquals("Natok Part 2", ((TextView) listView.getChildAt(1)).getText().toString());
        // Position 1 is the second video, so its title and url are the values expected in
        // WebBrowser's fields.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        assertEquals(WebBrowser.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Natok Part 2", WebBrowser.WEBSITE_TITLE);
        assertEquals(MakeVideoList3.rootArrayList.get(7).get(1).get("url"), WebBrowser.WEBSITE_LINK);
    }

    @Test
    public void interstitialShowsBeforeThreeTapsThenTapsOpenDirectly() {
        Home3 home = start(Home3.class);
        // For each of the first three taps nothing starts until the looper runs, so something
        // delayed stands between the tap and the new screen.
        for (String title : new String[]{"Bangla News", "Serial Guide", "Bangla Serial"}) {
            cell(home, title).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            ShadowLooper.idleMainLooper();
            assertTrue(shadowOf(home).getNextStartedActivity() != null);
        }
        // The fourth tap opens WebBrowser at once, without a looper run.
        cell(home, "Bangla News").performClick();
        assertEquals(WebBrowser.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerHidesAtThirdClickAndStaysHidden() {
        Home3 home = start(Home3.class);
        AdView adView = home.findViewById(R.id.adView);
        adView.performClick();
        adView.performClick();
        assertEquals(View.VISIBLE, adView.getVisibility());
        // Two clicks leave the banner visible, and the third hides it.
        adView.performClick();
        assertEquals(View.GONE, adView.getVisibility());
        // A later load that completes on the looper must not bring the banner back.
        adView.loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void rateUsOpensMarketElseWebListing() throws Exception {
        Home3 home = start(Home3.class);
        // With checkActivities on, startActivity throws for an intent that no activity handles, so
        // the home must choose a link that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only an https handler exists, so the rate-us tap must fall back to the Play
        // Store web page.
        addViewHandler(home, "https", "browser");
        home.findViewById(R.id.rLayRateUs).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.alnovan.banglaserial",
                shadowOf(home).getNextStartedActivity().getDataString());

        // Once a market handler is registered as well, the same tap must use the market link.
        addViewHandler(home, "market", "store");
        home.findViewById(R.id.rLayRateUs).performClick();
        assertEquals("market://details?id=com.alnovan.banglaserial",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    private static void addViewHandler(Activity home, String scheme, String name) throws Exception {
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity intents carry CATEGORY_DEFAULT and resolve only against filters
        // that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void backClosesHome() {
        Home3 home = start(Home3.class);
        // Both the down and the up event are sent, because back handling acts when the key is
        // released.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void tapBranchesMatchInOrder() {
        Home3 home = start(Home3.class);
        GridView grid = home.findViewById(R.id.mainGrid);
        HashMap<String, String> map = MakeVideoList3.catArrayList.get(0);
        // Each row sets cell 0's url and pdfAssetName and names the screen expected: a url with
        // quillon opens JubaActivity even though it is also an https link with a PDF name; an
        // https url without it opens WebBrowser despite the PDF name; a short non-url opens the
        // PDF viewer; and a pdfAssetName of just pdf falls through to the video list.
        String[][] cases = {
                // url, pdfAssetName, the screen that opens
                {"https://x.org/quillon", "guide.pdf", JubaActivity.class.getName()},
                {"https://x.org", "guide.pdf", WebBrowser.class.getName()},
                {"short", "guide.pdf", MyPDFViewer.class.getName()},
                {"short", "pdf", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            map.put("url", c[0]);
            map.put("pdfAssetName", c[1]);
            // A new view is bound for position 0, so it picks up the edited map before it is
            // clicked.
            grid.getAdapter().getView(0, null, grid).findViewById(R.id.layItem).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(c[0], c[2], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void reopenedHomeKeepsListsParallelWithoutDoubling() {
        // Even after Home3 starts twice there must be eight cells and eight video lists, and Home2
        // must give nine of each.
        start(Home3.class);
        Home3 home = start(Home3.class);
        assertEquals(8, ((GridView) home.findViewById(R.id.mainGrid)).getChildCount());
        assertEquals(8, MakeVideoList3.rootArrayList.size());
        start(Home2.class);
        assertEquals(9, MakeVideoList4.catArrayList.size());
        assertEquals(9, MakeVideoList4.rootArrayList.size());
    }

    @Test
    public void expandedGridMeasuresAllRows() {
        GridView grid = start(Home3.class).findViewById(R.id.mainGrid);
        View last = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals(MakeVideoList3.catArrayList.size(), grid.getChildCount());
        // The grid ends exactly at the last cell's bottom plus padding, which holds only when it
        // measures to all its rows rather than to a scrolling viewport.
        assertEquals(grid.getHeight(), last.getBottom() + grid.getPaddingBottom());
    }
}
