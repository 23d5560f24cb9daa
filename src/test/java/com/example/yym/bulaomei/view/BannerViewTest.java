/*
 * Drives the BannerView inside MainActivity's layout. Each test builds Banner items that carry
 * only links, passes them to setAdList with a type string, and then idles the main looper so
 * posted work runs. The pager, its dot row and its page ImageViews are then read directly, and a
 * click is judged by the intent the activity recorded. Type "0" gives stretched pages that open
 * DetailActivity when the link's last two segments are "id" and a number; type "1" gives fitted
 * pages that open nothing.
 */
package com.example.yym.bulaomei.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.yym.bulaomei.MainActivity;
import com.example.yym.bulaomei.R;
import com.example.yym.bulaomei.activity.DetailActivity;
import com.example.yym.bulaomei.bean.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private Activity activity;
    private BannerView banner;
    private ViewPager pager;
    private LinearLayout dots;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        banner = activity.findViewById(R.id.banner);
        pager = banner.findViewById(R.id.vp);
        dots = banner.findViewById(R.id.point_group);
    }

    /**
     * Builds one Banner per link, with no image set, and shows them under the given type.
     */
    private void show(String type, String... links) {
        List<Banner> list = new ArrayList<>();
        for (String link : links) {
            Banner item = new Banner();
            item.setLink(link);
            list.add(item);
        }
        banner.setAdList(activity, list, type);
        // idle() runs what setAdList posted to the main looper without moving the clock, so the
        // two-second auto-scroll does not fire here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks every dot: only the one at position may come from red_circle, and all others must
     * come from dot_normal.
     */
    private void assertHighlighted(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int expected = i == position ? R.drawable.red_circle : R.drawable.dot_normal;
            assertEquals(expected, shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Takes the pager's child view at that index as the page; the tests only inspect or click page
     * 0.
     */
    private ImageView page(int position) {
        return (ImageView) pager.getChildAt(position);
    }

    @Test
    public void carouselHasAPageAndDotPerBannerAndAdvancesEveryTwoSecondsOrOnASwipe() {
        show("0", "/goods/id/1", "/goods/id/2", "/goods/id/3");

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertHighlighted(0);
        assertEquals(ImageView.ScaleType.FIT_XY, page(0).getScaleType());
        // Each two-second step moves one page forward and wraps from the last page, 2, back to 0,
        // and the highlighted dot follows.
        for (int expected : new int[]{1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(expected, pager.getCurrentItem());
            assertHighlighted(expected);
        }

        // A swipe moves the highlight, and auto-scroll goes on from the chosen page.
        pager.setCurrentItem(2);
        // setCurrentItem fires the page-change callback at once, so the highlight has moved
        // without idling.
        assertHighlighted(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after the manual move to 2, the next automatic step wraps to 0, so the timer
        // goes on from the page the user chose.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void clickOnBannerWithIdLinkOpensGoodsDetail() {
        // The link's last two segments are "id" and "42", so 42 becomes the goods_id extra.
        show("0", "http://wx.shop.example/goods/id/42");

        page(0).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("goods_id"));
        // The detail screen slides in from the right while the banner screen slides out to the
        // left.
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        // Starting DetailActivity with the recorded intent shows the same id as its title.
        assertEquals("42", Robolectric.buildActivity(DetailActivity.class, started).setup().get().getTitle());
    }

    @Test
    public void clickOpensNothingWithoutIdInTheLinksLastTwoSegmentsOrForAnotherType() {
        // Here the last two segments are "goods" and "42", so no id is found and nothing starts.
        show("0", "http://wx.shop.example/id/goods/42");
        page(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An empty link also opens nothing, and the click does not fail.
        show("0", "");
        page(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        show("1", "http://wx.shop.example/goods/id/42");
        // Type "1" fits the image inside the page instead of stretching it, and its clicks start
        // nothing even with a valid id link.
        assertEquals(ImageView.ScaleType.FIT_CENTER, page(0).getScaleType());
        page(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
