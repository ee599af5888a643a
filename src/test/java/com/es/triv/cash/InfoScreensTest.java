/*
 * Goes through the menu's info screens and the home screen's demo video, using CashJobsTest's home
 * and open to sign in and follow taps through the same harness. The how-to-play pager is driven by
 * its pages' own action buttons. Each button is found by matching a fragment's page.postion
 * argument to the pager's current item. The rules, terms and privacy screens are checked against
 * their string resources.
 */
package com.es.triv.cash;

import static com.es.triv.cash.CashJobsTest.home;
import static com.es.triv.cash.CashJobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.ui.activities.AboutActivity;
import com.es.triv.ui.activities.DemoVideoActivity;
import com.es.triv.ui.activities.FAQsActivity;
import com.es.triv.ui.activities.GameRules;
import com.es.triv.ui.activities.HowToPlayActivity;
import com.es.triv.ui.activities.PrivacyPolicy;
import com.es.triv.ui.activities.ProfileActivity;
import com.es.triv.ui.activities.TermsAndConditons;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private final AppRun app = new AppRun();

    @After
    public void stop() {
        app.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The current page's action button of the how-to-play pager. */
    private static TextView action(HowToPlayActivity guide) {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            // Every attached page fragment is searched, and the one whose argument equals the
            // current item is taken; when none matches, the test fails with the missing index.
            if (page.getArguments().getInt("page.postion") == pager.getCurrentItem()) {
                return page.getView().findViewById(R.id.tv_action);
            }
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The menu's info screens, each with its text, and the home screen's demo video. */
    @Test
    public void infoScreens() {
        ProfileActivity home = home(app, 0);
        AboutActivity about = open(app, home, R.id.ic_menu, AboutActivity.class);

        HowToPlayActivity guide = open(app, about, R.id.tv_how_to_play, HowToPlayActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Six pages: five Next taps move from page 0 to page 5, whose button reads Let's Play and
        // closes the guide.
        assertEquals(6, pager.getAdapter().getCount());
        for (int page = 0; page < 5; page++) {
            assertEquals("Next", action(guide).getText().toString());
            action(guide).performClick();
            // Idles so the page change has settled before the current item is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page + 1, pager.getCurrentItem());
        }
        assertEquals("Let's Play", action(guide).getText().toString());
        action(guide).performClick();
        assertTrue(guide.isFinishing());

        FAQsActivity faqs = open(app, about, R.id.tv_faqs, FAQsActivity.class);
        RecyclerView list = faqs.findViewById(R.id.recycler_view);
        // The FAQ list holds 15 entries; findViewById returns the first faqQuestion in the tree,
        // here one starting "What is".
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(text(faqs, R.id.faqQuestion).startsWith("What is"));

        GameRules rules = open(app, about, R.id.tv_game_rules, GameRules.class);
        // Each screen shows its string resource unchanged.
        assertEquals(rules.getString(R.string.game_rules), text(rules, R.id.game_rules));
        TermsAndConditons terms = open(app, about, R.id.tv_terms, TermsAndConditons.class);
        assertEquals(terms.getString(R.string.terms), text(terms, R.id.faq_answer_text));
        PrivacyPolicy privacy = open(app, about, R.id.tv_privacy_policy, PrivacyPolicy.class);
        assertEquals(privacy.getString(R.string.privacy_text), text(privacy, R.id.tv_privacy));
        privacy.findViewById(R.id.ic_back).performClick();
        assertTrue(privacy.isFinishing());

        DemoVideoActivity demo = open(app, home, R.id.play_demoBtn, DemoVideoActivity.class);
        VideoView video = demo.findViewById(R.id.demo_Video);
        String uri = shadowOf(video).getVideoURIString();
        // The video URI ends in a numeric resource id; parsing its last segment and looking up the
        // entry name checks the screen plays demo_video.
        assertEquals("demo_video", demo.getResources().getResourceEntryName(
                Integer.parseInt(uri.substring(uri.lastIndexOf('/') + 1))));
        assertEquals("raw", demo.getResources().getResourceTypeName(2131820618));
    }
}
