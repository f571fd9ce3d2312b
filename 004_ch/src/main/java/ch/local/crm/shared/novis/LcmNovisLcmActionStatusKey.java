/*
 * Typed key wrapping one Long number for an action status, registered under type id 990160 through
 * its descriptor, with factories for primitive and boxed ids.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis LCM action status: wraps its number.
 */
public class LcmNovisLcmActionStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990160L, LcmNovisLcmActionStatusKey.class);

  protected LcmNovisLcmActionStatusKey(Long id) {
    super(id);
  }

  public static LcmNovisLcmActionStatusKey create(long id) {
    return new LcmNovisLcmActionStatusKey(id);
  }

  public static LcmNovisLcmActionStatusKey create(Long id) {
    // A null id yields null rather than a key, so callers can pass a possibly null Long straight
    // through.
    return id != null ? new LcmNovisLcmActionStatusKey(id) : null;
  }
}
