/*
 * Logging contract: withTag and withName each return an ErrorStrategy, and log writes one entry
 * with level, type, numeric id, name and content.
 */
package app.logging;

import androidx.annotation.NonNull;

public interface Logger {

  @NonNull
  ErrorStrategy withTag(@NonNull String tag);

  @NonNull
  ErrorStrategy withName(@NonNull String name);

  void log(@NonNull LogLevel level, @NonNull String type, int id, @NonNull String name,
      @NonNull String content);
}
