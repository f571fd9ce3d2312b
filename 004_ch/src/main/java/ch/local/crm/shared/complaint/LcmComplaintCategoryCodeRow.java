package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.CoreCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

/**
 * A complaint category code row with the product types it applies to.
 */
public class LcmComplaintCategoryCodeRow extends CoreCodeRow {
  private static final long serialVersionUID = 1L;

  private Set<Uid> m_possibleProductTypes;

  public Set<Uid> getPossibleProductTypes() {
    return m_possibleProductTypes;
  }

  /**
   * Stored as given, with no copy. Unlike in LcmComplaintCategoryCode, null is accepted here
   * without failing on read.
   */
  public void setPossibleProductTypes(Set<Uid> possibleProductTypes) {
    m_possibleProductTypes = possibleProductTypes;
  }
}
