package com.zaldanor.app;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's build settings, as a build would generate them. MyApplication hands them (static fields
 * included) to AppContext.getConfig as JSON.
 *
 * SERVER_URL, the base URL of the app's backend, is read from the Java system property SERVER_URL,
 * else from SERVER_URL in the class-path resource /server.properties, else it is empty.
 * SUPPORT_EMAIL is the address the refund help's Contact support writes to.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.homework.helper";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  public static final String SERVER_URL = serverUrl();
  public static final String ANALYSIS_HOST = SERVER_URL;
  public static final String TRACKING_KEY = "tracking";
  public static final String GOOGLE_LOGIN_TOKEN = "google-login-client-id";
  public static final String LOGIN_UI_DEFAULT_MEMO = "1";
  public static final String LOGIN_UI_DEFAULT_MEMO_INDEX = "1";
  public static final String BUI_DEFAULT_MEMO = "51259";
  public static final String SUPPORT_EMAIL = "support@homework-helper.example";

  private static String serverUrl() {
    String url = System.getProperty("SERVER_URL");
    if (url != null) return url;
    try (InputStream in = BuildConfig.class.getResourceAsStream("/server.properties")) {
      if (in != null) {
        Properties properties = new Properties();
        properties.load(in);
        return properties.getProperty("SERVER_URL", "");
      }
    } catch (Exception ignored) {
    }
    return "";
  }
}
