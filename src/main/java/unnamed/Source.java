package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closeable, so a source fits try-with-resources; read and close may throw IOException.
 */
public interface Source extends Closeable {
  long read(Buffer2 sink, long byteCount) throws IOException;

  /** Returns the timeout for this source. */
  Timeout timeout();

  @Override void close() throws IOException;
}
