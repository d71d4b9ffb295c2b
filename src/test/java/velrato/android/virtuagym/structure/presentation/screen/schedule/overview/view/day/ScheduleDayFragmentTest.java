package velrato.android.virtuagym.structure.presentation.screen.schedule.overview.view.day;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestLogin;
import app.android.common.structure.data.api.ApiClient;
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.data.common.time.Timestamp;
import okhttp3.OkHttpClient;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.domain.api.schedule.requester.ScheduleRequester;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleCache;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleLocalSource;
import velrato.android.virtuagym.structure.domain.api.schedule.response.ScheduleRemoteSource;
import velrato.android.virtuagym.structure.domain.model.schedule.ScheduleEventRepository;

/** Schedule overview: the classes of a day from the club's schedule; a day without classes says so. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleDayFragmentTest {

    private StubServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 12, null))).build();
        // Results come on the real main looper, not on a scheduler an earlier test left cached.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ScheduleDayFragment show(Timestamp day) throws InterruptedException {
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        apiClient.cache = new ErrorReporter();
        ScheduleDayFragment fragment = ScheduleDayFragment.newInstance(10L, 70L, day);
        fragment.scheduleRequester = new ScheduleRequester();
        fragment.scheduleRequester.mApiClient = apiClient;
        fragment.scheduleRequester.remoteSource = new ScheduleRemoteSource();
        fragment.scheduleRequester.localSource = new ScheduleLocalSource();
        fragment.scheduleRequester.cache = new ScheduleCache();
        fragment.eventRepository = new ScheduleEventRepository();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View loader = fragment.requireView().findViewById(R.id.schedule_day_loader);
        for (int i = 0; i < 200 && loader.getVisibility() == View.VISIBLE; i++) {
            TimeUnit.MILLISECONDS.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, loader.getVisibility());
        return fragment;
    }

    private static Timestamp date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return Timestamp.fromMillis(calendar.getTimeInMillis());
    }

    @Test
    public void classesOfTheDay() throws Exception {
        ScheduleDayFragment fragment = show(date(2030, Calendar.JANUARY, 7));
        assertEquals(1, fragment.events.size());
        LinearLayout list = fragment.requireView().findViewById(R.id.schedule_day_list);
        assertEquals(1, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains("Morning spin"));
    }

    @Test
    public void dayWithoutClassesShowsTheEmptyState() throws Exception {
        ScheduleDayFragment fragment = show(date(2030, Calendar.JANUARY, 8));
        assertEquals(0, fragment.events.size());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.schedule_day_empty).getVisibility());
    }
}
