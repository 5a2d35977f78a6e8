/*
 * Loads shared libraries from the application's native library directory by forwarding every
 * SoSource operation to an inner DirectorySoSource built over that path. The constructor reads the
 * directory from the context's ApplicationInfo. checkAndMaybeUpdate reads the path again and, if
 * it has changed, swaps in a new, prepared DirectorySoSource. Because loadLibrary, unpackLibrary,
 * prepare and toString all forward to whichever DirectorySoSource is current, later calls use the
 * new directory after checkAndMaybeUpdate returns true.
 */
package com.facebook.soloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * ApplicationSoSource provides a directory to load shared libraries from. It makes use of
 * Context.getApplicationInfo().nativeLibraryDir.
 */
public class ApplicationSoSource extends SoSource {
  private Context context;
  private int flags;
  private DirectorySoSource directorySource;

  public ApplicationSoSource(Context context, int flags) {
    this.context = context.getApplicationContext();
    if (this.context == null) {
      Log.w(
          "SoLoader",
          "context.getApplicationContext returned null, holding reference to original context.");
      this.context = context;
    }
    this.flags = flags;
    directorySource =
        new DirectorySoSource(
            new File(this.context.getApplicationInfo().nativeLibraryDir), flags);
  }

  /**
   * Returns true only when the package's current native library directory differs from the one in
   * use; in that case the replacement source is created and prepared before returning.
   */
  public boolean checkAndMaybeUpdate() throws IOException {
    try {
      File directory = directorySource.soDirectory;

      // A new package context is created so the path comes from freshly read ApplicationInfo
      // rather than from the held context.
      Context updatedContext =
          context.createPackageContext(context.getPackageName(), 0);
      File applicationInfoLib = new File(updatedContext.getApplicationInfo().nativeLibraryDir);

      if (!directory.equals(applicationInfoLib)) {
        Log.d(
            "SoLoader",
            "Native library directory updated from " + directory + " to " + applicationInfoLib);
        // The dependency-resolution flag is added to the stored flags, so it also applies to any
        // later replacement and prepare call.
        flags |= DirectorySoSource.RESOLVE_DEPENDENCIES;
        directorySource = new DirectorySoSource(applicationInfoLib, flags);
        directorySource.prepare(flags);
        context = updatedContext;
        return true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Failing to find this app's own package is rethrown as an unchecked exception.
      throw new RuntimeException(e);
    }
    return false;
  }

  @Override
  public int loadLibrary(
      String shortName, int loadFlags, StrictMode.ThreadPolicy threadPolicy) throws IOException {
    return directorySource.loadLibrary(shortName, loadFlags, threadPolicy);
  }

  @Override
  public File unpackLibrary(String soName) throws IOException {
    return directorySource.unpackLibrary(soName);
  }

  @Override
  protected void prepare(int flags) throws IOException {
    directorySource.prepare(flags);
  }

  @Override
  public String toString() {
    return directorySource.toString();
  }

}
