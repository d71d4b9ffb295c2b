/*
 * Static helpers for the data layer. setupRetrofit fills an ApiConfig with a microservices
 * Retrofit from its factory and a monolith Retrofit built on an OkHttp client, which also becomes
 * BaseCallFactory's shared client. The locale helpers filter the JVM's available locales against a
 * fixed list of language codes. The cursor helpers read one column as comma-separated strings,
 * integers or a 0/1 flag. The remaining methods fill a SessionHolder and send errors and log lines
 * to Crashlytics, printing stack traces only in debug builds.
 */
package app.data.common;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import velrato.android.common.BaseApplication;
import app.auth.api.ActAsUserProvider;
import app.api.ApiConfig;
import app.api.RetrofitFactory;
import app.api.ApiComponents;
import app.api.UserCredentialsProvider;
import app.data.common.session.SessionHolder;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.android.common.structure.domain.url.PlatformUrl;
import app.android.common.structure.data.network.BaseCallFactory;
import app.core.base.data.domain.user.profile.Profile;
import app.auth.interceptors.ActAsUserInterceptor;
import app.auth.interceptors.ApiKeyInterceptor;
import app.auth.interceptors.CredentialsInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ApiClientHelper {

    /**
     * Builds the microservices and monolith retrofit instances of the given {@link ApiConfig}.
     *
     * @param config the api config to set up
     */
    public static void setupRetrofit(ApiConfig config) {
        // Microservices retrofit.
        RetrofitFactory microServicesFactory = config.retrofitFactory;
        // Each required component is checked before use; an unset one raises Kotlin's
        // UninitializedPropertyAccessException with the quoted name, so the config must be fully
        // populated before this call.
        if (microServicesFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("microServicesRetrofitFactory");
            throw null;
        }
        config.microServicesRetrofit = microServicesFactory.buildRetrofit();

        // Monolith api retrofit.
        ApiComponents monolithFactory = config.apiComponents;
        if (monolithFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("monolithRetrofitFactory");
            throw null;
        }
        StringBuilder builder = new StringBuilder();
        PlatformUrl platformUrl = monolithFactory.session;
        if (platformUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("platformUrl");
            throw null;
        }
        // The base URL is the platform prefix plus "/api/", so a prefix P gives P/api/. Retrofit
        // resolves relative endpoint paths against it and requires the trailing slash.
        String baseUrl = builder.append(platformUrl.getPrefix()).append("/api/").toString();
        UserCredentialsProvider userCredentialsProvider = monolithFactory.credentialsProvider;
        if (userCredentialsProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userCredentialsProvider");
            throw null;
        }
        ActAsUserProvider actAsUserProvider = monolithFactory.devSettings;
        if (actAsUserProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actAsUserProvider");
            throw null;
        }

        OkHttpClient defaultClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
        // Besides the 10-second connect timeout, the interceptors run in the order added:
        // CredentialsInterceptor first, then ApiKeyInterceptor, then ActAsUserInterceptor, each
        // seeing the request the previous one passed on.
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(new CredentialsInterceptor(userCredentialsProvider));
        clientBuilder.addInterceptor(new ApiKeyInterceptor());
        clientBuilder.addInterceptor(new ActAsUserInterceptor(actAsUserProvider));
        OkHttpClient client = clientBuilder.build();
        // The request classes of the platform API go through the same client.
        BaseCallFactory.client = client;

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory callAdapterFactory = com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
        retrofitBuilder.baseUrl(baseUrl);
        // config.retrofit is assigned last, so it stays unset if any earlier check throws,
        // although microServicesRetrofit may already have been set by then.
        config.retrofit = retrofitBuilder.build();
    }

    /**
     * Keeps every available JVM locale whose language is in the supported list, so region variants
     * such as nl_NL and nl_BE both appear when the runtime provides them.
     */
    public static List<Locale> getSupportedLocales() {
        List<Locale> result = new ArrayList<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (isSupportedLanguage(locale)) {
                result.add(locale);
            }
        }
        return result;
    }

    public static boolean isSupportedLanguage(Locale languageLocale) {
        final String language = languageLocale.getLanguage();
        // Only the language code is compared, ignoring country and variant, so pt_BR passes
        // because its language is pt. The list holds 14 codes.
        return Arrays.asList("en", "nl", "de", "es", "fr", "pt", "it", "ru", "tr", "pl", "lt", "lv", "el", "nb").contains(language);
    }

    /**
     * For a supported device language, returns the first available locale with that language,
     * which need not match the device's region; otherwise, or when no available locale matches, it
     * falls back to English.
     */
    public static Locale getSupportedLocale() {
        Locale phoneLocale = Locale.getDefault();
        if (isSupportedLanguage(phoneLocale)) {
            String language = phoneLocale.getLanguage();
            for (Locale locale : Locale.getAvailableLocales()) {
                if (locale.getLanguage().equals(language)) {
                    return locale;
                }
            }
        }
        return Locale.ENGLISH;
    }

    @NonNull
    public static List<String> getStringList(final Cursor cursor, final String column) {
        List<String> returnList = new ArrayList<>();
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column. Null or
        // empty text yields an empty list; "a,,b" gives [a, "", b], and String.split drops
        // trailing empty entries, so "a,b," gives [a, b].
        String valCsvString = cursor.getString(cursor.getColumnIndexOrThrow(column));
        if (!TextUtils.isEmpty(valCsvString)) {
            Collections.addAll(returnList, valCsvString.split(","));
        }
        return returnList;
    }

    @NonNull
    public static List<Integer> getIntegerList(final Cursor cursor, final String column) {
        List<Integer> returnList = new ArrayList<>();
        String valCsvString = cursor.getString(cursor.getColumnIndexOrThrow(column));
        if (!TextUtils.isEmpty(valCsvString)) {
            String[] valStrings = valCsvString.split(",");
            for (String valString : valStrings) {
                try {
                    // A single unparsable entry discards the whole list: "1,x,3" returns an empty
                    // list, as does "1, 2", because parseInt does not trim spaces.
                    returnList.add(Integer.parseInt((valString)));
                } catch (NumberFormatException e) {
                    return new ArrayList<>();
                }
            }
        }
        return returnList;
    }

    public static int[] getIntArray(final Cursor cursor, final String column) {
        String csvString = cursor.getString(cursor.getColumnIndexOrThrow(column));
        if (TextUtils.isEmpty(csvString)) {
            return new int[] {};
        }

        String[] stringValues = csvString.split(",");
        int[] intValues = new int[stringValues.length];
        for (int i=0; i<stringValues.length; i++) {
            try {
                // Same all-or-nothing rule as getIntegerList: "4,5" gives {4, 5}, while "4,,5"
                // returns an empty array because the empty entry fails to parse.
                intValues[i] = Integer.parseInt(stringValues[i]);
            } catch (NumberFormatException e) {
                return new int[] {};
            }
        }
        return intValues;
    }

    public static boolean getBoolean(final Cursor cursor, String column) {
        // Only exactly 1 reads as true; 0, 2 or -1 all give false.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) == 1;
    }

    public static SessionHolder createSessionHolder() {
        return new SessionHolder();
    }

    public static void setSettings(SessionHolder sessionHolder, ActivityDataMapper settings) {
        sessionHolder.settings = settings;
    }

    public static void setUser(SessionHolder sessionHolder, Profile profile) {
        sessionHolder.user = profile;
    }

    public static void logError(String errorMessage) {
        // Wraps the message in a Throwable so Crashlytics records it as a non-fatal exception
        // whose stack trace starts inside this method.
        logException(new Throwable(errorMessage));
    }

    public static void logException(Throwable t) {
        Crashlytics.logException(t);

        // Crashlytics receives the exception either way; the BaseApplication.debug flag decides
        // only whether it is also printed to the console.
        if (BaseApplication.debug) {
            t.printStackTrace();
        }
    }

    public static void logWithoutApiKey(String logString) {
        if (logString != null) {
            // The pattern removes one character before api_key= and everything after it to the end
            // of the line, so "x?a=1&api_key=k&b=2" becomes "x?a=1" and any parameters after the
            // key are dropped too.
            logString = logString.replaceAll(".api_key=.+", "");
        }

        Crashlytics.log(logString);
    }
}
