/*
 * A ByteString view over the byte arrays that hold a buffer's first byteCount bytes, built without
 * copying their contents. The constructor records each array, fills directory and marks each
 * source segment shared. getByte and both rangeEquals use segmentIndex's binary search to find the
 * segment holding a position. toByteArray, write and hashCode walk the segments in order, while
 * most other operations first flatten into a contiguous ByteString. hashCode caches its result in
 * hash.
 */
package unnamed;

import java.util.Arrays;

final class SegmentedByteString extends ByteString {
	
  /**
   * Transient because writeReplace serializes a flat copy instead.
   */
  final transient byte[][] segments;
  // First half: cumulative end offset of each segment; second half: start position in its array.
  final transient int[] directory;
  
  SegmentedByteString(Buffer2 buffer, int byteCount) {
    super(null);
    // Checked first so both walks below stop within the buffer's segments.
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment. This should not happen!
      }
      offset += (s.limit - s.pos);
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    // Example: two segments, one holding positions 2 to 5 of its array and one holding 0 to 5 of
    // another, with byteCount 8, give directory [3, 8, 2, 0].
    this.directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[segmentCount] = s.data;
      offset += (s.limit - s.pos);
      // With byteCount 6 instead, the second end offset is cut from 8 to 6, so only the first 3
      // bytes of that segment are used.
      if (offset > byteCount) offset = byteCount; // Trim the last segment to byteCount.
      directory[segmentCount] = offset;
      directory[segments.length + segmentCount] = s.pos;
      // Flags the source segment, whose array this string now references.
      s.shared = true;
      segmentCount++;
    }
  }

  @Override public String a() {
    return toByteString().a();
  }

  @Override public String b() {
    return toByteString().b();
  }

  @Override public String f() {
    return toByteString().f();
  }

  @Override public ByteString g() {
    return toByteString().g();
  }

  @Override public ByteString c() {
    return toByteString().c();
  }

  @Override public ByteString d() {
    return toByteString().d();
  }

  @Override public ByteString e() {
    return toByteString().e();
  }

  @Override public ByteString substring(int beginIndex, int endIndex) {
    return toByteString().substring(beginIndex, endIndex);
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    // A segment's start offset is the previous segment's end, or 0 for the first segment.
    int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  // Binary search over the segment end offsets for the segment holding pos.
  private int segmentIndex(int pos) {
    // pos + 1 is searched because end offsets are exclusive. With ends [3, 8], pos 3 searches for
    // 4, misses with insertion point 1 and lands in segment 1; searching for 3 would wrongly match
    // segment 0.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    int resultPos = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segmentOffset;
      System.arraycopy(segments[s], segmentPos, result, resultPos, segmentSize);
      segmentOffset = nextSegmentOffset;
      resultPos += segmentSize;
    }
    return result;
  }

  @Override void write(Buffer2 buffer) {
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segmentOffset;

      Segment segment = new Segment(segments[s], segmentPos, segmentPos + segmentSize);
      if (buffer.head == null) {
        // The first segment forms a one-node ring, and later ones are pushed after head.prev, the
        // ring's tail.
        buffer.head = segment.prev = segment.next = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      segmentOffset = nextSegmentOffset;
    }
    // After the loop, segmentOffset equals the total size.
    buffer.size += segmentOffset;
  }

  @Override public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > size() - byteCount) return false;
    int segment = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      // Reduces to directory[segment] - offset, the bytes left in this segment. With ends [3, 8],
      // offset 1 and byteCount 5, the first pass compares 2 bytes and the next pass compares 3.
      int segmentSize = Math.min(byteCount,
          segmentOffset + (directory[segment] - segmentOffset) - offset);
      int segmentPos = directory[segments.length + segment];
      if (!other.rangeEquals(otherOffset, segments[segment], offset - segmentOffset + segmentPos,
          segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      segment++;
    }
    return true;
  }

  @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Unlike the ByteString overload, this also checks the array's range, since Util.rangeEquals
    // does no bounds checks.
    if (offset < 0 || offset > size() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }
    int segment = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
      int segmentSize = Math.min(byteCount,
          segmentOffset + (directory[segment] - segmentOffset) - offset);
      int segmentPos = directory[segments.length + segment];
      if (!Util.rangeEquals(segments[segment], offset - segmentOffset + segmentPos,
          other, otherOffset, segmentSize)) {
        return false;
      }
      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      segment++;
    }
    return true;
  }

  private ByteString toByteString() {
    return new ByteString(toByteArray());
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      // Comparing sizes first lets rangeEquals cover the whole of both strings.
      return that.size() == size() && rangeEquals(0, that, 0, size());
    }
    return false;
  }

  @Override public int hashCode() {
    int result = hash;
    // 0 means not yet computed, so content whose hash is 0 is recomputed on every call.
    if (result != 0) return result;

    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      for (int i = segmentPos, limit = nextSegmentOffset - segmentOffset + segmentPos; i < limit; i++) {
        // The same fold as Arrays.hashCode on the flattened bytes, starting from 1.
        result = 31 * result + segment[i];
      }
      segmentOffset = nextSegmentOffset;
    }
    hash = result;
    return result;
  }

  @Override public String toString() {
    return toByteString().toString();
  }

  private Object writeReplace() {
    // Serialize as a ByteString.
    return toByteString();
  }
  
}
