/*
 * Extends the generic code row with a set of possible causer UIDs and one complaint category UID.
 * Both are plain properties with no default, so they stay null until set. The getter hands out the
 * stored set itself, so a caller that changes it changes the row.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

/**
 * A complaint cause code row with its possible causers and its complaint category.
 */
public class LcmComplaintCauseCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private Set<Uid> m_possibleCausers;
  private Uid m_complaintCategory;

  public Set<Uid> getPossibleCausers() {
    return m_possibleCausers;
  }

  public void setPossibleCausers(Set<Uid> possibleCausers) {
    m_possibleCausers = possibleCausers;
  }

  public Uid getComplaintCategory() {
    return m_complaintCategory;
  }

  public void setComplaintCategory(Uid complaintCategory) {
    m_complaintCategory = complaintCategory;
  }
}
