package app.credit.history.ui;

import static app.TestLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.TestLogin;
import app.club.credit.ClubMemberCredit;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.history.ClubMemberCreditHistoryParser;
import app.club.credit.parser.ClubMemberCreditResponseParser;
import app.club.credit.service.ClubMemberCreditService;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import app.member.history.EditHistoryUseCase;
import fitness.android.app.main.feature.club.member.credit.history.EditHistoryMapper;
import stubserver.StubServer;
import sync.elralor.download.AppComponentHolder;

/** A member's credit with its history: the coach adds credits with a note and sees the edit listed; it never goes below 0. */
@RunWith(RobolectricTestRunner.class)
public class CreditHistoryViewTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CreditHistoryView view(FragmentActivity activity) {
        ComponentImpl component = new ComponentImpl(AppComponentHolder.getAppGraph(), null);
        CreditHistoryView view = new CreditHistoryView(activity);
        ClubMemberCreditService service = new ClubMemberCreditService();
        service.mApiClient = component.getApiClient();
        service.setMapper(new ClubMemberCreditMapper());
        service.setApiResponseParser(new ClubMemberCreditResponseParser());
        EditHistoryUseCase history = new EditHistoryUseCase();
        history.mApiClient = component.getApiClient();
        history.apiResponseParser = new ClubMemberCreditHistoryParser();
        history.mapper = new EditHistoryMapper();
        view.presenter.creditService = service;
        view.presenter.editHistoryUseCase = history;
        activity.setContentView(view);
        return view;
    }

    private static String amount(CreditHistoryView view) {
        return ((TextView) view.findViewById(ViewIds.amount)).getText().toString();
    }

    @Test
    public void creditsAddedWithANoteShowInTheHistoryAndNeverGoBelowZero() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreditHistoryView view = view(activity);
        view.bind(new ClubMemberCredit(10, 501, "classes", "Group classes", 5, false));
        View noContent = view.findViewById(ViewIds.no_content);
        waitFor(() -> view.findViewById(ViewIds.loader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, noContent.getVisibility());
        assertEquals("5", amount(view));
        assertFalse("nothing to save yet", view.findViewById(ViewIds.button_save).isEnabled());

        for (int i = 0; i < 3; i++) {
            view.findViewById(ViewIds.increase_button).performClick();
        }
        assertEquals("8", amount(view));
        assertEquals("+3", ((TextView) view.findViewById(ViewIds.subtitle)).getText().toString());
        ((TextView) view.findViewById(ViewIds.input)).setText("bought a 3-class card");
        view.findViewById(ViewIds.button_save).performClick();
        waitFor(() -> view.adapter.items != null && view.adapter.items.size() == 1);
        assertEquals(1, view.adapter.items.size());
        assertEquals("bought a 3-class card", view.adapter.items.get(0).note);
        assertEquals(View.GONE, noContent.getVisibility());
        assertEquals("8", amount(view));
        assertEquals("", ((TextView) view.findViewById(ViewIds.input)).getText().toString());

        // taking off more than the member has stops at 0
        for (int i = 0; i < 10; i++) {
            view.findViewById(ViewIds.decrease_button).performClick();
        }
        assertEquals("0", amount(view));
        assertEquals("-8", ((TextView) view.findViewById(ViewIds.subtitle)).getText().toString());
    }
}
