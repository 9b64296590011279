package app.build;

/**
 * Build constants.
 */
public final class BuildConfig {
  public static final String buildType = "debug",
    flavor = "",
    integrationPackage = "com.bumptech.glide.integration.okhttp",
    version = "4.9.0";
  public static final int versionCode = -1;

  public static final boolean debug = true;
}
