/*
 * Starts a one-time preload of three definition sets and records when it finished. isPreloadNeeded
 * reads a timestamp from the app's shared preferences. preloadDefinitions returns early unless the
 * device language is one of seven codes. Otherwise it zips the three repositories' preload Singles
 * on the io scheduler. PreloadCallback runs only once all three have emitted, and it writes that
 * timestamp and logs each duration and the total to Crashlytics. Until that callback runs,
 * isPreloadNeeded keeps returning true.
 */
package app.preload;

import com.crashlytics.android.Crashlytics;

import velrato.android.virtuagym.Virtuagym;
import velrato.android.common.structure.data.rx.DefaultSubscriber;
import velrato.android.common.structure.domain.preload.ActivityDefinitionRepository;
import velrato.android.common.structure.domain.preload.SyveVioDefinitionRepository;
import velrato.android.common.structure.domain.preload.IDefinitionPreloader;
import velrato.android.common.structure.domain.preload.ElraLorRepository;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func3;

import rx.schedulers.Schedulers;

/**
 * Preloads the activity, body metric and plan definitions and stores the moment this was done.
 * Preloading only starts for the supported languages.
 */
public class DefinitionPreloader implements IDefinitionPreloader {

    @Inject
    public ActivityDefinitionRepository activityDefinitionRepository;

    @Inject
    public SyveVioDefinitionRepository syveVioDefinitionRepository;

    @Inject
    public ElraLorRepository elraLorRepository;

    @Inject
    public DefinitionPreloader() {
    }

    /**
     * True while "preload_timestamp" is absent or 0, which holds until PreloadCallback.call has
     * run once; any other stored value counts as done.
     */
    public boolean isPreloadNeeded() {
        return Virtuagym.AppPrefs.sharedPreferences.getLong("preload_timestamp", 0L) == 0L;
    }

    public void preloadDefinitions() {
        String language = Locale.getDefault().getLanguage();
        // Locale.getLanguage gives a lowercase ISO code, so a Dutch device yields "nl" and
        // preloads. A device set to "sv" returns here with nothing stored, and isPreloadNeeded
        // stays true.
        List<String> supportedLanguages = Arrays.asList("en", "nl", "de", "es", "fr", "pt", "it");
        if (!supportedLanguages.contains(language)) {
            return;
        }

        // Keep the argument order in step with PreloadCallback.call, which logs t1, t2, t3 as
        // activity, body metric and plan.
        Single.zip(
                activityDefinitionRepository.preload(),
                syveVioDefinitionRepository.preload(),
                elraLorRepository.preload(),
                new PreloadCallback()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DefaultSubscriber());
    }


    public class PreloadCallback implements Func3<Long, Long, Long, Void> {
        /**
         * Set when preloadDefinitions constructs the callback while building the zip arguments, so
         * the "total" entry measures from then until all three results are in.
         */
        public final long startTimeMillis = System.currentTimeMillis();

        public final void logExecutionTime(String name, long msecs) {
            Crashlytics.log(String.format(Locale.ENGLISH, "Execution time %s : %dms", name, msecs));
        }

        @Override
        public Void call(Long t1, Long t2, Long t3) {
            // Written through apply, so the disk write happens in the background while the
            // in-memory preferences update at once.
            long preloadTimestamp = System.currentTimeMillis();
            Virtuagym.AppPrefs.sharedPreferences.edit().putLong("preload_timestamp", preloadTimestamp).apply();

            // Each Long is logged as milliseconds, so the three preload Singles are expected to
            // emit their own durations.
            logExecutionTime("activity definitions", t1);
            logExecutionTime("syvevio definitions", t2);
            logExecutionTime("plan definitions", t3);

            // Wall time since construction, e.g. built at 1000 ms and finishing at 4500 ms gives
            // "total : 3500ms".
            long executionTimeTotal = System.currentTimeMillis() - startTimeMillis;
            logExecutionTime("total", executionTimeTotal);
            return null;
        }
    }
}
