/*
 * Builds one shared Retrofit client for ApiNew on first use and hands out its generated
 * implementation through getApiNew. Each request passes through two interceptors in order. The
 * first rewrites the default base URL into the configured one and adds JSON and token headers. The
 * second reads the server's Date header to keep tsDelta, the device-minus-server clock offset.
 * checkForUpdate chains two asynchronous calls: it compares the server's latest version with the
 * running one, then downloads the APK into the app's files directory and launches the system
 * installer on it.
 */
package ro.weldanix.padapp.repository.networking;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.helpers.AppPreferences;

import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.networking.response.GetPadInfoResponse;

import okio.Buffer;

public final class WeldaNixApiImpl {
    private static final int TIMEOUT_SECONDS = 30;
    /**
     * Parses HTTP Date headers (day name, day, month, year, time, zone). Locale.US keeps the
     * English day and month names parseable on devices set to another language. It is used only
     * inside the synchronized updateTsDelta.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    private static final ViperJsonConverterFactory CONVERTER_FACTORY = new ViperJsonConverterFactory();

    /**
     * Milliseconds by which the device clock was ahead of the server at the last reply with a
     * parseable Date header. Stays 0 until such a reply arrives.
     */
    private static long tsDelta = 0;
    /**
     * Created lazily by getApiNew and reused after that.
     */
    private static WeldaNixApiImpl instance = null;

    private final ApiNew apiNew;

    private WeldaNixApiImpl () {
        // Application interceptors run in the order they are added, so the second one sees the
        // request after the base URL and headers were rewritten. Failed connections are not
        // retried automatically.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new WeldaNixApiInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .build();

        // Retrofit is bound to the default base URL, which WeldaNixApiInterceptor then replaces on
        // every request.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppPreferences.DEFAULT_API_BASE_URL)
                .addConverterFactory(CONVERTER_FACTORY)
                .client(client)
                .build();

        apiNew = retrofit.create(ApiNew.class);
    }

    // region Interceptors
    private static class WeldaNixApiInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every call, so a changed base URL setting applies to the next request.
            Request.Builder newRequest = request.newBuilder().url(request.url().toString().replace(AppPreferences.DEFAULT_API_BASE_URL, AppPreferences.getApiBaseUrl()));
            // header() replaces any existing value under the same name instead of adding a second
            // header.
            newRequest.header("Accept", "application/json");

            // With no stored token the header is left out entirely rather than sent empty.
            if (!AppPreferences.getApiToken().isEmpty()) {
                newRequest.header("api-token", AppPreferences.getApiToken());
            }

            return chain.proceed(newRequest.build());
        }
    }

    /**
     * Times each call and passes the reply's Date header to updateTsDelta.
     */
    private static class LoggingInterceptor implements Interceptor {

        private static final String TAG = "OkHttp";

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            final Request request = chain.request();

            // Captured before the round trip, so network latency counts toward the offset. For
            // example, sent at device time 10:00:05.000 with a server Date of 10:00:04 gives a
            // tsDelta of 1000 ms.
            final long requestTime = System.currentTimeMillis();

            okhttp3.Response response = chain.proceed(request);

            updateTsDelta(requestTime, response.header("date"));
            return response;
        }
    }

    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null) {
                return "";
            }
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }
    // endregion

    // region Methods
    public static void checkForUpdate(int currentVersion) {
        // Both requests are enqueued, so this method returns at once. A failure of either call is
        // ignored and simply means no update happens this time.
        Call<GetPadInfoResponse> callPadInfo = WeldaNixApiImpl.getApiNew().getPadInfo();
        callPadInfo.enqueue(new retrofit2.Callback<GetPadInfoResponse>() {
            @Override
            public void onResponse(Call<GetPadInfoResponse> call, retrofit2.Response<GetPadInfoResponse> response) {
                // Downloads only when the server reports a strictly higher version. For example,
                // current 41 and latest 42 starts the download, but equal versions do not. A reply
                // with no body stops here.
                if (response.body() != null && currentVersion < response.body().data.latestVersion) {
                    Call<ResponseBody> apkCall = WeldaNixApiImpl.getApiNew().getNewPadApk();
                    apkCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> apkResponse) {
                            // An error status carries no body, so nothing is written or installed.
                            String filename = apkResponse.body() == null ? null : writeApkToDisk(apkResponse.body(), response.body().data.latestVersion);
                            if (filename != null) {
                                startAppUpdate(filename);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GetPadInfoResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The first call builds the OkHttp client and the Retrofit instance. Later calls return the
     * same ApiNew.
     */
    public static ApiNew getApiNew() {
        if (instance == null) {
            instance = new WeldaNixApiImpl();
        }
        return instance.apiNew;
    }

    /**
     * Synchronized because SimpleDateFormat keeps mutable parse state and is shared by every
     * request. Catching Throwable means a missing header (parse(null) throws) or a malformed one
     * leaves tsDelta unchanged.
     */
    private static synchronized void updateTsDelta(final long requestTime, final String dateString) {
        try {
            final Date serverTime = format.parse(dateString);
            if (serverTime != null) {
                WeldaNixApiImpl.tsDelta = requestTime - serverTime.getTime();
            }
        } catch (Throwable ignored) {
        }
    }

    public static long getTsDelta() {
        return tsDelta;
    }

    /**
     * Opens the downloaded APK from the app's files directory for installation.
     * @param file - name of the file inside the app's files directory
     */
    private static void startAppUpdate(@NonNull final String file) {
        // Must point at the same files directory writeApkToDisk used, which is why the caller
        // passes in the name it returned.
        File apkFile = new File(WeldaNixApp.getAppContext().getFilesDir(), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FileProvider.getUriForFile throws unless a provider with this authority is declared and
        // its paths cover the files directory. The read grant below lets the installer open this
        // content URI.
        intent.setDataAndType(FileProvider.getUriForFile(WeldaNixApp.getAppContext(), "ro.weldanix.padapp.fileprovider", apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WeldaNixApp.getAppContext().startActivity(intent);
    }

    private static String writeApkToDisk(ResponseBody body, int versionCode) {
        try {
            // Version 42 gives example-app_42.apk, so each version gets its own file name.
            String filename = "example-app_" + versionCode + ".apk";
            File apkFile = new File(WeldaNixApp.getAppContext().getFilesDir(), filename);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // Copies the body in 4 KB chunks. read returns -1 only at the end of the body.
                byte[] buffer = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apkFile.getPath());

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                // Returns the bare name, not the full path. startAppUpdate rebuilds the path from
                // the same files directory.
                return filename;
            } catch (IOException e) {
                // On a read or write failure the method returns null, so checkForUpdate launches
                // no installer. A partly written file may stay on disk.
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Reached when closing a stream throws, which also yields null.
            return null;
        }
    }
    // endregion
}
