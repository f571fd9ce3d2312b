/*
 * Key type for service overviews, tied to its own domain key descriptor and wrapping one number.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a service overview: wraps its number.
 */
public class LcmServiceOverviewKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990139L, LcmServiceOverviewKey.class);

  protected LcmServiceOverviewKey(Long id) {
    super(id);
  }

  public static LcmServiceOverviewKey create(long id) {
    return new LcmServiceOverviewKey(id);
  }

  /**
   * A null id gives a null key, so nullable values can be passed in without a check.
   */
  public static LcmServiceOverviewKey create(Long id) {
    return id != null ? new LcmServiceOverviewKey(id) : null;
  }
}
