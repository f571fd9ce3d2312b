/*
 * Domain key for an entry in the history of a complex that wraps its Long number; DESCRIPTOR
 * registers the class under type id 990130.
 */
package ch.local.crm.shared.external;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a history entry of a complex: wraps its number.
 */
public class LcmComplexHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990130L, LcmComplexHistoryKey.class);

  protected LcmComplexHistoryKey(Long id) {
    super(id);
  }

  public static LcmComplexHistoryKey create(long id) {
    return new LcmComplexHistoryKey(id);
  }

  /**
   * Returns null for a null id, so a missing value yields no key instead of a key around null;
   * create(long) always builds a key.
   */
  public static LcmComplexHistoryKey create(Long id) {
    return id != null ? new LcmComplexHistoryKey(id) : null;
  }
}
