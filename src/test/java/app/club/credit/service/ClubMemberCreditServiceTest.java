package app.club.credit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import app.TestApplication;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.club.credit.ClubMemberCredit;
import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.history.ClubMemberCreditHistoryParser;
import app.club.credit.parser.ClubMemberCreditResponseParser;
import app.credit.history.model.EditHistoryItem;
import app.data.common.time.Timestamp;
import app.member.history.EditHistoryUseCase;
import fitness.android.app.main.feature.club.member.credit.history.EditHistoryMapper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.TestLogin;
import stubserver.StubServer;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ClubMemberCreditServiceTest {

    private StubServer server;
    private ClubMemberCreditService service;
    private EditHistoryUseCase history;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        factory.cache = new ErrorReporter();
        service = new ClubMemberCreditService();
        service.mApiClient = factory;
        service.setMapper(new ClubMemberCreditMapper());
        service.setApiResponseParser(new ClubMemberCreditResponseParser());
        history = new EditHistoryUseCase();
        history.mApiClient = factory;
        history.apiResponseParser = new ClubMemberCreditHistoryParser();
        history.mapper = new EditHistoryMapper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ClubMemberCredit credit() {
        List<ClubMemberCredit> credits = service.get(10, 501).toBlocking().value();
        assertEquals(1, credits.size());
        return credits.get(0);
    }

    @Test
    public void creditsAreAddedAndRemovedWithNotesAndShowInTheHistory() {
        ClubMemberCredit credit = credit();
        assertEquals("Group classes", credit.serviceName);
        assertEquals(5, credit.creditAmount);

        assertTrue(service.put(credit, 3, "bought a 3-class card", null).toBlocking().value().isSuccessful());
        assertEquals(8, credit().creditAmount);
        assertTrue(service.put(credit, -2, "", null).toBlocking().value().isSuccessful());
        assertEquals(6, credit().creditAmount);
        // more than the member has left is refused and changes nothing
        try {
            service.put(credit, -7, "too many", null).toBlocking().value();
            fail("the server took more credits than the member has");
        } catch (RuntimeException expected) {
            // an ApiException for the refused change
        }
        assertEquals(6, credit().creditAmount);

        List<EditHistoryItem> items = history.getEditHistory(10, 501, "classes", Timestamp.fromSeconds(0)).toBlocking().value();
        assertEquals(2, items.size());
        assertEquals(3, items.get(0).change);
        assertEquals("bought a 3-class card", items.get(0).note);
        assertEquals(-2, items.get(1).change);
        assertEquals(6, items.get(1).getRemainingCredits());
    }

    @Test(expected = NullPointerException.class)
    public void aChangeWithoutANoteIsRejectedBeforeItIsSent() {
        service.put(credit(), 1, null, null);
    }
}
