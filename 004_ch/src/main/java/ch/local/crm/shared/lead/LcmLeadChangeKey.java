/*
 * Wraps a lead change's numeric id as a domain root key. A shared static descriptor ties this key
 * class to a fixed type id.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a change of a lead: wraps its number.
 */
public class LcmLeadChangeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990140L, LcmLeadChangeKey.class);

  protected LcmLeadChangeKey(Long id) {
    super(id);
  }

  public static LcmLeadChangeKey create(long id) {
    return new LcmLeadChangeKey(id);
  }

  /**
   * The boxed overload maps a null id to a null key instead of failing. The primitive overload
   * always builds a new key.
   */
  public static LcmLeadChangeKey create(Long id) {
    return id != null ? new LcmLeadChangeKey(id) : null;
  }
}
