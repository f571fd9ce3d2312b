/*
 * Wraps a lead's numeric id as a domain root key. Its descriptor is the singleton
 * LcmLeadKeyDescriptor.INSTANCE.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a lead: wraps its number.
 */
public class LcmLeadKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmLeadKeyDescriptor DESCRIPTOR = LcmLeadKeyDescriptor.INSTANCE;

  protected LcmLeadKey(Long id) {
    super(id);
  }

  public static LcmLeadKey create(long id) {
    return new LcmLeadKey(id);
  }

  /**
   * A null id gives a null key. The primitive overload always returns a new key.
   */
  public static LcmLeadKey create(Long id) {
    return id != null ? new LcmLeadKey(id) : null;
  }
}
