/*
 * Typed key wrapping one Long number for a monitoring entry, the type held in the key column of
 * LcmNovisMonitoringTablePageData rows, with its descriptor registered under type id 990165.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis monitoring entry: wraps its number.
 */
public class LcmNovisMonitoringKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990165L, LcmNovisMonitoringKey.class);

  protected LcmNovisMonitoringKey(Long id) {
    super(id);
  }

  public static LcmNovisMonitoringKey create(long id) {
    return new LcmNovisMonitoringKey(id);
  }

  public static LcmNovisMonitoringKey create(Long id) {
    // Returns null for a null id, so a missing number never becomes a key.
    return id != null ? new LcmNovisMonitoringKey(id) : null;
  }
}
