/*
 * Table field data that lists existing companies as suggestions while a company is entered. Each
 * row holds the company key, its advisory status and variety code Uids, and the suggestion text.
 * The server fills rows through the setters and the client reads them back through the getters.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Suggestions of existing companies shown while a company is entered: one HTML cell per company.
 */
public class LcmExistingCompanySuggestTableFieldData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  /**
   * Plain row bean: each property stays null until its setter is called, and getters return the
   * stored value unchanged.
   */
  public static class ExistingCompanySuggestTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_lcmCompanyKey;
    private Uid m_lcmAdvisoryStatusUid;
    private Uid m_lcmVarietyUid;
    /**
     * Text of the single visible cell, holding HTML markup rather than plain text.
     */
    private String m_lcmCompanySuggestion;

    public CompanyKey getLcmCompanyKey() {
      return m_lcmCompanyKey;
    }

    public void setLcmCompanyKey(CompanyKey lcmCompanyKey) {
      m_lcmCompanyKey = lcmCompanyKey;
    }

    public Uid getLcmAdvisoryStatusUid() {
      return m_lcmAdvisoryStatusUid;
    }

    public void setLcmAdvisoryStatusUid(Uid lcmAdvisoryStatusUid) {
      m_lcmAdvisoryStatusUid = lcmAdvisoryStatusUid;
    }

    public Uid getLcmVarietyUid() {
      return m_lcmVarietyUid;
    }

    public void setLcmVarietyUid(Uid lcmVarietyUid) {
      m_lcmVarietyUid = lcmVarietyUid;
    }

    public String getLcmCompanySuggestion() {
      return m_lcmCompanySuggestion;
    }

    public void setLcmCompanySuggestion(String lcmCompanySuggestion) {
      m_lcmCompanySuggestion = lcmCompanySuggestion;
    }
  }
}
