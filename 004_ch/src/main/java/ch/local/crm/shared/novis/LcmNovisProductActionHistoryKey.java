/*
 * Typed key wrapping one Long number for a product action history entry; its DESCRIPTOR reuses the
 * singleton from LcmNovisProductActionHistoryKeyDescriptor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis product action history entry: wraps its number.
 */
public class LcmNovisProductActionHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisProductActionHistoryKeyDescriptor DESCRIPTOR = LcmNovisProductActionHistoryKeyDescriptor.INSTANCE;

  protected LcmNovisProductActionHistoryKey(Long id) {
    super(id);
  }

  public static LcmNovisProductActionHistoryKey create(long id) {
    return new LcmNovisProductActionHistoryKey(id);
  }

  public static LcmNovisProductActionHistoryKey create(Long id) {
    // A null id gives null, so no key ever wraps a missing number through this factory.
    return id != null ? new LcmNovisProductActionHistoryKey(id) : null;
  }
}
