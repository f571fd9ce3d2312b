/*
 * Typed key wrapping one Long number for a listing action history entry, with its descriptor taken
 * from the LcmNovisListingActionHistoryKeyDescriptor singleton.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis listing action history entry: wraps its number.
 */
public class LcmNovisListingActionHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisListingActionHistoryKeyDescriptor DESCRIPTOR = LcmNovisListingActionHistoryKeyDescriptor.INSTANCE;

  protected LcmNovisListingActionHistoryKey(Long id) {
    super(id);
  }

  public static LcmNovisListingActionHistoryKey create(long id) {
    return new LcmNovisListingActionHistoryKey(id);
  }

  public static LcmNovisListingActionHistoryKey create(Long id) {
    // Boxed overload: null in, null out; any non-null Long becomes a key.
    return id != null ? new LcmNovisListingActionHistoryKey(id) : null;
  }
}
