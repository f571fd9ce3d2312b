// Stand-in for the host platform's semaphore utility: shows a lock refusal in a form's "locked by" box.
package com.drasavo.crm.shared.core.common.semaphore;

import org.eclipse.scout.commons.exception.VetoException;

public final class SemaphoreUtility {

  private SemaphoreUtility() {
  }

  /**
   * The text telling the user who holds the lock (the refusal's message).
   */
  public static String createLockedMessage(VetoException e) {
    return e != null ? e.getMessage() : null;
  }

  public static void fillLockedByBoxData(AbstractLockedByBoxData box, VetoException e) {
    if (box != null) {
      box.getInfoLabel().setValue(createLockedMessage(e));
    }
  }
}
