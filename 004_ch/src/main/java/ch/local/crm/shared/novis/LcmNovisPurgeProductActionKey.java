/*
 * Typed key wrapping one Long number for a purge product action; LcmNovisProductToPurgeKey uses it
 * as the first part of its composite key, beside an initial product number.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis purge product action: wraps its number.
 */
public class LcmNovisPurgeProductActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Shared from the descriptor singleton.
   */
  public static final LcmNovisPurgeProductActionKeyDescriptor DESCRIPTOR = LcmNovisPurgeProductActionKeyDescriptor.INSTANCE;

  protected LcmNovisPurgeProductActionKey(Long id) {
    super(id);
  }

  public static LcmNovisPurgeProductActionKey create(long id) {
    return new LcmNovisPurgeProductActionKey(id);
  }

  public static LcmNovisPurgeProductActionKey create(Long id) {
    return id != null ? new LcmNovisPurgeProductActionKey(id) : null;
  }
}
