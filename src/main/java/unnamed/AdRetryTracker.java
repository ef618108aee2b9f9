package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of each ad unit's failures, and also provides information about
 * when we should try to reload a given ad with what frequency.
 */
public final class AdRetryTracker {

  /**
   * Per ad unit: the failure count, the time of the last counted failure, and whether the last
   * canReload call allowed a reload.
   */
  private class FailureRecord {
    private boolean canReloadNow = true;
    private int failureCount = 1;
    private long lastFailureTime = System.currentTimeMillis();

    @Override
    public String toString() {
      return ", AdFailed (num: "
          + failureCount + ", time: " + lastFailureTime + ")" + ". ";
    }
  }

  /**
   * Wait before a reload, indexed by failureCount % 9. Example: count 3 waits 10000 ms; count 9
   * wraps to index 0 and waits 0 ms.
   */
  private final List<Long> intervals = Arrays.asList(new Long[] {
          0L, // 0s
          1000L, // 1s
          5000L, // 5s
          10000L, // 10s
          30000L, // 30s
          60000L, // 1m
          120000L, // 2m
          240000L, // 4m
          480000L, // 8m
      });
  /**
   * ConcurrentHashMap rejects null keys and the throw is swallowed, so a null id records nothing
   * and canReload(null) returns true.
   */
  private final Map<String, FailureRecord> failures = new ConcurrentHashMap<String, FailureRecord>();

  /**
   * Records a failure for the ad unit with the given ID.
   * 
   * @param adUnitId
   *          - the ad unit ID pertaining to the ad you failed to load.
   */
  public final void recordFailure(String adUnitId) {
    try {
      FailureRecord failure = failures.get(adUnitId);
      if (failure == null) {
        // The first failure starts at count 1, so it waits 1 s, not 0.
        failure = new FailureRecord();
        failures.put(adUnitId, failure);
      } else {
        // A failure reported while canReload last said no neither raises the count nor moves the
        // time, so repeats inside a wait window don't lengthen it.
        if (failure.canReloadNow) {
          ++failure.failureCount;
          failure.lastFailureTime = System.currentTimeMillis();
        }
      }
      long interval = intervals.get(failure.failureCount
          % intervals.size());
      AdLog.log(new StringBuilder(adUnitId).append(failure.toString())
          .append("frequency").append(" ").append("(")
          .append(interval / 1000L).append("s")
          .append(")").toString());
    } catch (Throwable t) {
      // no op
    }
  }

  /**
   * Clears a failure for the ad unit with the given ID.
   * 
   * @param adUnitId
   *          - the ad unit ID referring to the ad unit that got loaded.
   */
  public final void clearFailure(String adUnitId) {
    try {
      failures.remove(adUnitId);
    } catch (Throwable t) {
      // no op
    }
  }

  /**
   * Clears all failures.
   */
  public final void clearAll() {
    try {
      failures.clear();
    } catch (Throwable t) {
      // no op
    }
  }

  /**
   * @param adUnitId
   *          - the ad unit ID referring to the adunit you want to know if
   *          you can call reload on.
   * @return true if you can reload, false if you shouldn't call reload again
   *         just yet for this ad unit.
   */
  public final boolean canReload(String adUnitId) {
    // Unknown ids, and errors before the check, answer true.
    boolean reload = true;
    try {
      FailureRecord failure = failures.get(adUnitId);
      if (failure != null && failure.failureCount > -1) {
        long interval = intervals.get(failure.failureCount
            % intervals.size());
        long now = System.currentTimeMillis();
        long delta = now - failure.lastFailureTime;
        // Example: count 2 waits 5000 ms; with the last failure 3000 ms ago, 3000 < 5000 gives
        // false.
        reload = !(delta < interval);
        // Stored for recordFailure's counting rule.
        failure.canReloadNow = reload;
        // Once the count reaches 9 it resets to 0, and the next counted failure makes it 1, so the
        // wait restarts at 1 s.
        if (failure.failureCount >= intervals.size()) {
          failure.failureCount = 0;
        }
        AdLog.log(new StringBuilder(adUnitId).append(failure.toString())
            .append(describeReload(reload)).append(" ")
            .append("frequency").append(" ").append("(")
            .append(interval / 1000L).append("s")
            .append(")").toString());
      }
    } catch (Throwable t) {
      // no op
    }
    return reload;
  }

  private String describeReload(boolean reload) {
    return reload ? ("Ad" + " " + "can" + " " + "reload.")
        : ("Ad" + " " + "can't" + " " + "reload.");
  }
}
