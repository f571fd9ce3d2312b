/*
 * Typed key wrapping one Long number for an entry overview update; its descriptor ties type id
 * 129221 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis entry overview update: wraps its number.
 */
public class LcmNovisUpdEntryOverviewKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(129221L, LcmNovisUpdEntryOverviewKey.class);

  /**
   * Outside this package only subclasses reach this constructor; other callers go through create.
   */
  protected LcmNovisUpdEntryOverviewKey(Long id) {
    super(id);
  }

  public static LcmNovisUpdEntryOverviewKey create(long id) {
    // An int argument reaches this overload by widening.
    return new LcmNovisUpdEntryOverviewKey(id);
  }

  public static LcmNovisUpdEntryOverviewKey create(Long id) {
    return id != null ? new LcmNovisUpdEntryOverviewKey(id) : null;
  }
}
