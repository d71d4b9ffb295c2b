package app.video.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.activitydefinition.ActivityDefinition;
import app.activitydefinition.ActivityDefinitionMapper;
import app.android.common.App;
import app.android.common.structure.domain.url.PlatformUrl;
import app.extractor.VideoUriResolver;
import app.video.download.FileDownloadCall;
import stubserver.StubServer;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/** An exercise's video: its stream address from the video site, and the file stored for offline play. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadUseCaseTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
        app = RuntimeEnvironment.getApplication();
        App.AppPrefs.putString(PlatformUrl.PREF_PLATFORM_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void streamIsFoundAndTheVideoStoredInAppFiles() throws Exception {
        VideoUriResolver resolver = new VideoUriResolver();
        resolver.context = app;
        Uri stream = resolver.resolveVideoUri("vid001").toBlocking().value();
        assertTrue(stream.toString(), stream.getPath().startsWith("/videos/vid001"));

        ActivityDefinitionJsonModel json = new ActivityDefinitionJsonModel();
        json.id = 7101;
        json.name = "Squat";
        json.type = 1;
        json.video = "vid001";
        ActivityDefinition squat = new ActivityDefinitionMapper().fromJsonModel(json);

        VideoDownloadUseCase useCase = new VideoDownloadUseCase();
        useCase.context = app;
        useCase.downloader = new FileDownloadCall();
        useCase.downloader.stringResolver = new ResourceRetrieverImpl(app);
        assertTrue(useCase.saveVideo(squat).toBlocking().single());

        File stored = new File(app.getFilesDir(), "vid001");
        byte[] served;
        try (InputStream in = new URL(server.baseUrl() + "/videos/vid001").openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(served.length > 0);
        assertArrayEquals(served, Files.readAllBytes(stored.toPath()));
    }
}
