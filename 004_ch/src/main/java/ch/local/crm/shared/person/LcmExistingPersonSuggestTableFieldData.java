/*
 * Holds bean table field data for suggestions of existing persons, with one row class. Each row
 * carries a person key, an advisory status code and a suggestion string. The rows are plain getter
 * and setter beans with no checks, so any of the three values may be null.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Suggestions of existing persons shown while a person is entered: one HTML cell per person.
 */
public class LcmExistingPersonSuggestTableFieldData extends AbstractTableFieldBeanData {
  private static final long serialVersionUID = 1L;

  public static class LcmExistingPersonSuggestTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Identifies the suggested person; the row does not check that it matches the other two
     * values.
     */
    private PersonKey m_lcmPersonKey;
    private Uid m_lcmAdvisoryStatusUid;
    /**
     * The suggestion text is stored exactly as given; nothing here builds or escapes it.
     */
    private String m_lcmPersonSuggestion;

    public PersonKey getLcmPersonKey() {
      return m_lcmPersonKey;
    }

    public void setLcmPersonKey(PersonKey lcmPersonKey) {
      m_lcmPersonKey = lcmPersonKey;
    }

    public Uid getLcmAdvisoryStatusUid() {
      return m_lcmAdvisoryStatusUid;
    }

    public void setLcmAdvisoryStatusUid(Uid lcmAdvisoryStatusUid) {
      m_lcmAdvisoryStatusUid = lcmAdvisoryStatusUid;
    }

    public String getLcmPersonSuggestion() {
      return m_lcmPersonSuggestion;
    }

    public void setLcmPersonSuggestion(String lcmPersonSuggestion) {
      m_lcmPersonSuggestion = lcmPersonSuggestion;
    }
  }
}
