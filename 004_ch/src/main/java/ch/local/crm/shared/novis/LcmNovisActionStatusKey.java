/*
 * Typed key for an action status, on the domain root key base; the descriptor ties type number
 * 990154 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis action status: wraps its number.
 */
public class LcmNovisActionStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990154L, LcmNovisActionStatusKey.class);

  protected LcmNovisActionStatusKey(Long id) {
    super(id);
  }

  public static LcmNovisActionStatusKey create(long id) {
    return new LcmNovisActionStatusKey(id);
  }

  public static LcmNovisActionStatusKey create(Long id) {
    // A null id yields null, not a key, so absent values stay absent; create(long) always builds
    // one.
    return id != null ? new LcmNovisActionStatusKey(id) : null;
  }
}
