package mx.ve360.movil.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "mx.ve360.movil.login";
  public static final String BUILD_TYPE = "debug";
}
