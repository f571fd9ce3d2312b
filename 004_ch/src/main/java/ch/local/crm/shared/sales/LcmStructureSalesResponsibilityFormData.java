/*
 * Carries the node responsibility form. A plain member holds the node Uid, and the field data
 * holds the new responsible user.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The new advisor of a sales structure node and so of its companies.
 */
public class LcmStructureSalesResponsibilityFormData extends AbstractLcmResponsibilityFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain member rather than field data, so getFieldByClass does not find it; null until set.
   */
  private Uid m_structureSalesUid;

  public Uid getStructureSalesUid() {
    return m_structureSalesUid;
  }

  public void setStructureSalesUid(Uid structureSalesUid) {
    m_structureSalesUid = structureSalesUid;
  }

  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  /**
   * Holds a UserKey, like the single company form, and not a node Uid.
   */
  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }
}
