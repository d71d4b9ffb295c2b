package app.stream.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.TestApplication;
import app.TestLogin;
import app.android.common.App;
import app.android.common.structure.data.network.BaseCallFactory;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.auth.api.Credentials;
import app.auth.interceptors.CredentialsInterceptor;
import app.club.usercompact.UserCompactRequest;
import app.ids.ViewIds;
import app.repository.social.RentaTorRepository;
import app.stream.likers.StreamItemLikeInteractor;
import app.stream.likers.StreamItemLikersInteractor;
import app.stream.model.StreamItem;
import app.stream.viewholder.StreamItemViewHolder;
import message.repository.MessageRepository;
import okhttp3.OkHttpClient;
import rentator.api.RentaTorDetailRequest;
import rx.android.plugins.RxAndroidPlugins;
import social.update.cache.RentaTorMapper;
import stubserver.StubServer;
import user.compact.UserCompactMapper;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** Like and unlike a stream update: the count moves at once, the server keeps it, the likers label follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StreamItemBasePresenterTest {

    private StubServer server;
    private RentaTorRepository updates;
    private StreamItemViewHolder holder;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        App.prefs.preferences.edit().putLong("profile.userid", 1L).commit();
        login("anna@example.com", "anna-pass-1");
        RxAndroidPlugins.getInstance().reset();
        Application app = RuntimeEnvironment.getApplication();
        RequestCallFactory apiClient = new RequestCallFactory();
        apiClient.resourceProvider = new ResourceRetrieverImpl(app);
        apiClient.cache = new ErrorReporter();
        updates = new RentaTorRepository();
        updates.mApiClient = apiClient;
        updates.mDetailApiResponseParser = new RentaTorDetailRequest();
        updates.mRentaTorMapper = new RentaTorMapper();
        updates.mUserCompactApiResponseParser = new UserCompactRequest();
        updates.mUserCompactMapper = new UserCompactMapper();
        MessageRepository messages = new MessageRepository();
        messages.mApiClient = apiClient;

        StreamItemBasePresenter presenter = new StreamItemBasePresenter();
        presenter.likeInteractor = new StreamItemLikeInteractor();
        presenter.likeInteractor.rentaTorRepository = updates;
        presenter.likeInteractor.messageRepository = messages;
        presenter.likersInteractor = new StreamItemLikersInteractor();
        presenter.likersInteractor.userSession = new UserDetails();
        presenter.likersInteractor.resources = new ResourceRetrieverImpl(app);
        presenter.likersInteractor.likersApi = updates;
        presenter.likersInteractor.followedLikersApi = messages;

        FrameLayout row = new FrameLayout(app);
        for (int id : new int[]{ViewIds.like_touch_area, ViewIds.like_icon, ViewIds.number_of_likes, ViewIds.likers_button}) {
            View v = new TextView(app);
            v.setId(id);
            row.addView(v);
        }
        holder = new StreamItemViewHolder(row, presenter);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void login(String email, String password) {
        BaseCallFactory.client = new OkHttpClient.Builder().addInterceptor(new CredentialsInterceptor(
                () -> new Credentials(email, password, null, null, 0, null))).build();
    }

    private String text(int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void likeAndUnlikeUpdate() throws Exception {
        login("coach@example.com", "coach-pass-2");
        updates.like(300).toBlocking().value();
        login("anna@example.com", "anna-pass-1");
        holder.bind(StreamItem.of(updates.getByRemoteId(300).toBlocking().value()));
        assertEquals("1", text(ViewIds.number_of_likes));
        await(() -> text(ViewIds.likers_button).equals("Carl Dekker likes this"));

        holder.itemView.findViewById(ViewIds.like_touch_area).performClick();
        assertEquals("2", text(ViewIds.number_of_likes));
        assertTrue(holder.itemView.findViewById(ViewIds.like_icon).isSelected());
        await(() -> text(ViewIds.likers_button).equals("You and Carl Dekker like this"));
        assertEquals(2, updates.getByRemoteId(300).toBlocking().value().getNrLikes());

        holder.itemView.findViewById(ViewIds.like_touch_area).performClick();
        assertEquals("1", text(ViewIds.number_of_likes));
        await(() -> text(ViewIds.likers_button).equals("Carl Dekker likes this"));
        assertFalse(updates.getByRemoteId(300).toBlocking().value().getUserLiked());
    }

    @Test
    public void failedLikeOfUnknownUpdateIsTakenBack() throws Exception {
        holder.bind(new StreamItem(new StreamItem.Entry(999, 2, 0, false, false), true));
        holder.itemView.findViewById(ViewIds.like_touch_area).performClick();
        assertEquals("1", text(ViewIds.number_of_likes));
        await(() -> "Could not like this post.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(ViewIds.number_of_likes));
        assertFalse(holder.itemView.findViewById(ViewIds.like_icon).isSelected());
        assertEquals(View.GONE, holder.itemView.findViewById(ViewIds.likers_button).getVisibility());
    }
}
