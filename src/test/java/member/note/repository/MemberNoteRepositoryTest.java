/*
 * Checks that MemberNoteRepository creates, updates and deletes a note on member 501 of club 10 on
 * the logged-in stub server. The repository is wired by hand with a RequestCallFactory, a
 * MemberNoteApi and a MemberNoteConverter. The notes() helper fetches the member's list fresh on
 * each call, so every check reflects the server's current state.
 */
package member.note.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.TestApplication;
import app.android.main.structure.domain.model.coach.member.ClubMemberQuery;
import app.android.main.structure.domain.model.coach.note.MemberNote;
import app.android.main.structure.domain.model.coach.note.MemberNoteConverter;
import app.android.main.structure.domain.model.coach.note.NoteType;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import member.note.api.MemberNoteApi;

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
public class MemberNoteRepositoryTest {

    private StubServer server;
    private MemberNoteRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        factory.cache = new ErrorReporter();
        repository = new MemberNoteRepository();
        repository.mApiClient = factory;
        repository.memberNoteApi = new MemberNoteApi();
        repository.mapper = new MemberNoteConverter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call sends a new request, so two calls in a row can return different lists.
     */
    private List<MemberNote> notes() {
        return repository.getMemberNoteList(new ClubMemberQuery(10, 501)).toBlocking().value();
    }

    @Test
    public void noteIsCreatedUpdatedAndDeleted() {
        MemberNote note = new MemberNote();
        note.memberId = 501;
        note.clubId = 10;
        note.text = "knee injury, no squats";
        // The note type is sent as the enum's technical value, not as the enum constant.
        note.noteType = NoteType.GENERAL.getTechnicalValue();
        assertTrue(repository.createMemberNote(note).toBlocking().value().isSuccessful());

        List<MemberNote> list = notes();
        assertEquals(1, list.size());
        MemberNote saved = list.get(0);
        // The note id is set only on the copy read back from the server.
        assertNotNull(saved.noteId);
        assertEquals(10, saved.clubId);

        saved.text = "knee healed";
        assertTrue(repository.updateMemberNote(saved).toBlocking().value().isSuccessful());
        assertEquals("knee healed", notes().get(0).text);
        // The update did not add a second note; it changed the existing one.
        assertEquals(1, notes().size());

        // deleting is an update with the deleted flag; deleted notes are not listed
        saved.deleted = true;
        // The note is sent through the update call, not a separate delete call.
        assertTrue(repository.updateMemberNote(saved).toBlocking().value().isSuccessful());
        assertEquals(0, notes().size());
    }
}
