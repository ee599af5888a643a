/*
 * Checks that DataBindingUtil inflates activity_game_rules into its GameRulesBinding. The test
 * confirms that the binding's fields, including the included toolbar's own binding, point at the
 * same views the activity finds. It also confirms that the first bind is posted, then runs for the
 * include as well once the main looper idles.
 */
package com.es.triv.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.es.triv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /** Sets a layout through DataBindingUtil and reads its own view and one of its included toolbar. */
    @Test
    public void bindsViewsAndIncludedLayout() {
        // A bare Activity is enough, since DataBindingUtil sets the content view itself.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameRulesBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_game_rules);

        assertTrue(binding instanceof GameRulesBindingImpl);
        assertSame(activity.findViewById(R.id.game_rules), binding.messageText);
        assertTrue(binding.toolbarBinding instanceof ToolbarBinding);
        assertSame(activity.findViewById(R.id.ic_back), binding.toolbarBinding.backButton);
        // The include's root maps back to the same binding object, so the toolbar is bound once
        // and not again on its own.
        assertSame(binding.toolbarBinding, DataBindingUtil.getBinding(binding.toolbarBinding.getRoot()));

        // The first bind is posted to the UI thread and runs the include's bind with it.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the posted bind; afterwards neither the outer binding nor the include has
        // work pending.
        assertFalse(binding.hasPendingBindings());
        assertFalse(binding.toolbarBinding.hasPendingBindings());
    }
}
