package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.SqlCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.Set;

/**
 * A complaint category kept in the code table, with the product types a complaint of the category may concern.
 */
public class LcmComplaintCategoryCode extends SqlCode {
  private static final long serialVersionUID = 1L;

  private final Set<Uid> m_possibleProductTypes;

  public LcmComplaintCategoryCode(Uid uid, String text, String extKey, boolean active, Set<Uid> possibleProductTypes) {
    super(uid, text, extKey, active);
    // The set is stored without a copy, so later changes to it show through the getter. A null set
    // would make the getter throw, because Collections.unmodifiableSet rejects null.
    m_possibleProductTypes = possibleProductTypes;
  }

  /**
   * The product types (empty: any).
   */
  public Set<Uid> getPossibleProductTypes() {
    return Collections.unmodifiableSet(m_possibleProductTypes);
  }
}
