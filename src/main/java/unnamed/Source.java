/*
 * Reads bytes into an okio Buffer given a byteCount and returns a long; it is closable and has an
 * okio Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
  long read(Buffer sink, long byteCount) throws IOException;

  /** Returns the timeout for this source. */
  Timeout timeout();

  @Override void close() throws IOException;
}
