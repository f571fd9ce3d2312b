/*
 * Wraps a numeric id as a domain root key, with one descriptor shared by all instances that binds
 * a key type id to this class.
 */
package ch.local.crm.shared.legalentity;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a history entry of a customer quadrant: wraps its number.
 */
public class LcmCustomerQuadrantHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * The number is the key type id handed to DomainKeyDescriptor together with this class.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990143L, LcmCustomerQuadrantHistoryKey.class);

  protected LcmCustomerQuadrantHistoryKey(Long id) {
    super(id);
  }

  public static LcmCustomerQuadrantHistoryKey create(long id) {
    return new LcmCustomerQuadrantHistoryKey(id);
  }

  /**
   * Maps a null id to a null key instead of failing; the primitive overload above always creates a
   * key.
   */
  public static LcmCustomerQuadrantHistoryKey create(Long id) {
    return id != null ? new LcmCustomerQuadrantHistoryKey(id) : null;
  }
}
