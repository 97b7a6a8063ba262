package app.logging;

import androidx.annotation.NonNull;

/**
 * Receives each complete log text. The text must not be null.
 */
public interface LogWriter {

  /**
   * 写入日志
   *
   * @param log 日志内容
   */
  void write(@NonNull String log);
}
