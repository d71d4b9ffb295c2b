package app.coach.pager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.TestApplication;
import app.ids.ViewIds;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Subscription;
import rx.functions.Action1;

import static org.robolectric.Shadows.shadowOf;

/** The coach introduction pager: Next walks the pages, Back appears after the first, Register ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class CoachPagerFragmentTest {

    @Test
    public void nextWalksThePagesAndRegisterIsOfferedOnTheLast() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoachPagerFragment fragment = new CoachPagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        ViewPager pager = (ViewPager) root.findViewById(ViewIds.pager);
        AtomicInteger registrations = new AtomicInteger();
        Subscription subscription = fragment.getPresenter().registerNewCoachBus.onRegister(new Action1<Boolean>() {
            @Override
            public void call(Boolean registered) {
                registrations.incrementAndGet();
            }
        });

        // on the first page there is no way back
        assertEquals(View.INVISIBLE, root.findViewById(ViewIds.cancel_back_button).getVisibility());
        root.findViewById(ViewIds.cancel_back_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        int last = fragment.getLastPageIndex();
        for (int page = 1; page <= last; page++) {
            root.findViewById(ViewIds.next_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.cancel_back_button).getVisibility());
        assertEquals(View.GONE, root.findViewById(ViewIds.next_button).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.register_button).getVisibility());

        root.findViewById(ViewIds.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, registrations.get());
        assertTrue(last > 0);
        subscription.unsubscribe();
    }
}
