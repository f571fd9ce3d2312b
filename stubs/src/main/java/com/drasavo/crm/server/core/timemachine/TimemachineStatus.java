// Stand-in for the host platform's time machine status: lets the current thread skip writing change entries for a while.
package com.drasavo.crm.server.core.timemachine;

public final class TimemachineStatus {
  private static final ThreadLocal<int[]> SKIP = ThreadLocal.withInitial(() -> new int[1]);

  private TimemachineStatus() {
  }

  public static void beginSkipTimemachineEntries() {
    SKIP.get()[0]++;
  }

  public static void endSkipTimemachineEntries() {
    int[] c = SKIP.get();
    if (c[0] > 0) {
      c[0]--;
    }
  }

  public static boolean isSkipTimemachineEntries() {
    return SKIP.get()[0] > 0;
  }
}
