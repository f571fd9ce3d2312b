package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.CaseStepData;
import com.drasavo.crm.shared.core.process.IProcessStepData;

/**
 * A case step with the local data: whether an inconsistent product may be edited in it and its serialized form data.
 */
public class LcmCaseStepData<T extends IProcessStepData> extends CaseStepData<T> {
  private static final long serialVersionUID = 1L;

  private boolean m_editInconsistentProduct;
  /**
   * The array is kept as given, not copied, so later changes to it show here.
   */
  private byte[] m_formdataSer;

  public boolean isEditInconsistentProduct() {
    return m_editInconsistentProduct;
  }

  public void setEditInconsistentProduct(boolean editInconsistentProduct) {
    m_editInconsistentProduct = editInconsistentProduct;
    // Marks the step as needing a save; a setter that skipped this could leave the change unsaved.
    setSaveNeeded(true);
  }

  public byte[] getFormdataSer() {
    return m_formdataSer;
  }

  public void setFormdataSer(byte[] formdataSer) {
    m_formdataSer = formdataSer;
    setSaveNeeded(true);
  }
}
