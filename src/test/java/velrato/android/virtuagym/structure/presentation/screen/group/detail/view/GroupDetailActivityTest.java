package velrato.android.virtuagym.structure.presentation.screen.group.detail.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.data.network.BaseCallFactory;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import okhttp3.OkHttpClient;
import rx.android.plugins.RxAndroidPlugins;
import stubserver.StubServer;
import velrato.android.virtuagym.pro.exerk.R;

/** The group screen, opened as the navigator opens it: shows the open group "Runners"; its header's button joins it. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.AppPrefs.preferences.edit().putLong("profile.userid", 1).putLong("primary_club.id", 10).commit();
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials("anna@example.com", "anna-pass-1", null, null, 0, null))).build();
        RxAndroidPlugins.getInstance().reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void showsTheGroupAndJoinsIt() throws Exception {
        Intent intent = GroupDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 40);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        String join = activity.getString(R.string.social_group_join);
        String leave = activity.getString(R.string.social_group_leave);
        await(() -> activity.loader.getVisibility() == View.GONE);
        assertEquals("Runners", String.valueOf(activity.getTitle()));
        assertEquals(join, activity.joinButton.getText().toString());
        assertEquals(View.GONE, activity.postButton.getVisibility());
        activity.list.measure(0, 0);
        activity.list.layout(0, 0, 1000, 2000);
        TextView headerJoin = activity.list.getChildAt(0).findViewById(R.id.join_group);
        assertEquals(join, headerJoin.getText().toString());

        headerJoin.performClick();
        await(() -> leave.contentEquals(activity.joinButton.getText()));
        assertEquals(leave, activity.joinButton.getText().toString());
        assertEquals(View.VISIBLE, activity.postButton.getVisibility());
    }
}
