/*
 * Checks that MedicalInfoRepository creates, updates and deletes one medical entry of member 501
 * in club 10 on the logged-in stub server. The repository is wired by hand with a
 * RequestCallFactory, a MedicalInfoApi and a MedicalInfoConverter. After each save or delete the
 * member's list is fetched again, so each step is checked against what the server now holds.
 */
package medical.info.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.TestApplication;
import app.android.main.structure.domain.model.coach.medical.MedicalInfo;
import app.android.main.structure.domain.model.coach.medical.MedicalInfoConverter;
import app.android.main.structure.domain.model.coach.member.ClubMemberQuery;
import app.api.RequestCallFactory;
import app.api.error.ErrorReporter;
import app.data.common.time.Timestamp;
import medical.info.api.MedicalInfoApi;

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
public class MedicalInfoRepositoryTest {

    private StubServer server;
    private MedicalInfoRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestLogin.startServer();
        RequestCallFactory factory = new RequestCallFactory();
        factory.resourceProvider = new ResourceRetrieverImpl(RuntimeEnvironment.getApplication());
        factory.cache = new ErrorReporter();
        repository = new MedicalInfoRepository();
        repository.mApiClient = factory;
        // The repository builds its requests with this API object and maps the server's entries
        // with the converter below; both must be set before the first call.
        repository.medicalInfoApi = new MedicalInfoApi();
        repository.mapper = new MedicalInfoConverter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savingANewEntryCreatesItAndSavingAgainUpdatesIt() {
        // A new entry has no medicalInfoId, and saving it creates an entry on the server.
        MedicalInfo info = new MedicalInfo();
        info.memberId = 501;
        info.clubId = 10;
        info.type = "allergy";
        info.value = "peanuts";
        info.timestampCreated = Timestamp.now();
        info.timestampEdit = Timestamp.now();
        assertTrue(repository.saveMedicalInfo(info).toBlocking().value().isSuccessful());

        List<MedicalInfo> list = repository.getMedicalInfoList(new ClubMemberQuery(10, 501)).toBlocking().value();
        assertEquals(1, list.size());
        MedicalInfo saved = list.get(0);
        // The id is assigned by the server; the listed copy has it while the entry that was sent
        // did not.
        assertNotNull(saved.medicalInfoId);
        assertEquals("peanuts", saved.value);

        saved.value = "peanuts, shellfish";
        // Saving the listed copy, which now has an id, updates that entry in place: the list still
        // holds exactly one entry, with the new value.
        assertTrue(repository.saveMedicalInfo(saved).toBlocking().value().isSuccessful());
        list = repository.getMedicalInfoList(new ClubMemberQuery(10, 501)).toBlocking().value();
        assertEquals(1, list.size());
        assertEquals("peanuts, shellfish", list.get(0).value);

        assertTrue(repository.deleteMedicalInfo(saved).toBlocking().value().isSuccessful());
        // After the delete, the member's list is empty.
        assertEquals(0, repository.getMedicalInfoList(new ClubMemberQuery(10, 501)).toBlocking().value().size());
    }
}
