// Stand-in for the host platform's "locked by" box data: the form box that tells who holds the lock of the item a form shows.
package com.drasavo.crm.shared.core.common.semaphore;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public abstract class AbstractLockedByBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public InfoLabel getInfoLabel() {
    return getFieldByClass(InfoLabel.class);
  }

  public static class InfoLabel extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
