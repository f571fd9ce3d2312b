package ch.local.crm.shared.sales;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Base of the responsibility forms: which planned communications (by channel) and leads (by status) move to the new advisor, and the counts of what a store touches.
 */
public abstract class AbstractLcmResponsibilityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain property rather than a form field; it stays null until a caller sets it.
   */
  private LcmResponsibilityFormAffectedEntityStats m_affectedEntityStats;

  public LcmResponsibilityFormAffectedEntityStats getAffectedEntityStats() {
    return m_affectedEntityStats;
  }

  public void setAffectedEntityStats(LcmResponsibilityFormAffectedEntityStats affectedEntityStats) {
    m_affectedEntityStats = affectedEntityStats;
  }

  public PlannedCommunicationTreeBox getPlannedCommunicationTreeBox() {
    return getFieldByClass(PlannedCommunicationTreeBox.class);
  }

  public LeadTreeBox getLeadTreeBox() {
    return getFieldByClass(LeadTreeBox.class);
  }

  /**
   * The tree box values are arrays of the checked ids; the value itself may be null when nothing
   * was set.
   */
  public static class PlannedCommunicationTreeBox extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class LeadTreeBox extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }
}
