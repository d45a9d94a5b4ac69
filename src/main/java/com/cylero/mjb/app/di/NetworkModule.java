/*
 * Builds the app's HTTP stack in three steps that the factories call in order. First comes an
 * OkHttp client with timeouts, interceptors and TLS, then a Retrofit over it with RxJava2 call
 * adapters and Gson conversion, then the MjbApi made from that Retrofit. Each provide method
 * builds a new object on every call. One static logging interceptor is shared by every client. TLS
 * server checks go to the platform's default trust manager and hostname verifier.
 */
package com.cylero.mjb.app.di;

import android.content.Context;

import com.cylero.framework.common.net.NetworkSupport;
import com.cylero.mjb.api.MjbApi;
import com.cylero.mjb.api.intercepters.ApiParamsInterceptor;
import com.cylero.mjb.api.intercepters.LoginTokenInterceptor;

import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkModule {

    /**
     * This one instance is shared by every client, and each provideOkHttpClient call sets its
     * level to BASIC again.
     */
    private static HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor(message -> {
                logMessage(message);
            });

    // URL-decodes each log line before handing it to the platform logger.
    private static void logMessage(String message) {
        try {
            // Decoding turns %20 and + into spaces; for a malformed escape the exception is
            // swallowed and the line is logged unchanged.
            message = URLDecoder.decode(message, "UTF-8");
        } catch (Exception e) {
        }

        // Level INFO is passed straight to the platform logger, so every HTTP log line goes out at
        // one fixed level.
        Platform.get().log(Platform.INFO, message, null);
    }

    public static OkHttpClient provideOkHttpClient(Context context) {
        // One instance serves as both the socket factory's trust manager and the one given to
        // OkHttp, so both check certificates the same way.
        SystemTrustManager trustManager = new SystemTrustManager();
        // Application interceptors run in the order added (login token, API params, logging,
        // cookies), so the logged request shows changes from the first two but none from the
        // cookie interceptor.
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(2L, TimeUnit.MINUTES)
                .writeTimeout(2L, TimeUnit.MINUTES)
                .addInterceptor(new LoginTokenInterceptor())
                .hostnameVerifier((hostname, sslSession) -> verifyHostname(hostname, sslSession))
                .addInterceptor(new ApiParamsInterceptor())
                .sslSocketFactory(createSslSocketFactory(trustManager), trustManager)
                .addInterceptor(loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC))
                .addInterceptor(NetworkSupport.CookieInterceptor.create(context))
                .build();
    }

    public static retrofit2.Retrofit provideRetrofit(OkHttpClient client) {
        return new retrofit2.Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(System.getProperty("mjb.baseUrl", "https://api.example/CreditLoanWeb/"))
                .build();
    }

    public static MjbApi provideApiService(retrofit2.Retrofit retrofit) {
        return retrofit.create(MjbApi.class);
    }

    // Checks server certificates against the platform's default trust store.
    public static class SystemTrustManager implements X509TrustManager {
        /**
         * Looked up once per SystemTrustManager. It is null when the platform offers none, and
         * then every server chain is rejected below.
         */
        private final X509TrustManager systemTrustManager = findSystemTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
        }

        private static X509TrustManager findSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        // Takes the first X509 manager returned and ignores any later ones.
                        return (X509TrustManager) manager;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    private static SSLSocketFactory createSslSocketFactory(SystemTrustManager trustManager) {
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return socketFactory;
    }

    private static boolean verifyHostname(String hostname, SSLSession sslSession) {
        // Defers to the default HTTPS hostname verifier, which checks the name against the
        // certificate in the session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
