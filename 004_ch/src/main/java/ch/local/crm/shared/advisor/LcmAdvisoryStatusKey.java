/*
 * Typed key of an advisory status that wraps its number, with a descriptor that ties this class to
 * its domain key id. The two create factories differ only in how they treat null.
 */
package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an advisory status: wraps its number.
 */
public class LcmAdvisoryStatusKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Domain key id 990107 for this class, while LcmAuszahlungsKey uses 990108, so each key class
   * has its own id.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990107L, LcmAdvisoryStatusKey.class);

  protected LcmAdvisoryStatusKey(Long id) {
    super(id);
  }

  public static LcmAdvisoryStatusKey create(long id) {
    return new LcmAdvisoryStatusKey(id);
  }

  public static LcmAdvisoryStatusKey create(Long id) {
    // The boxed overload maps a null id to a null key rather than a key without a number.
    return id != null ? new LcmAdvisoryStatusKey(id) : null;
  }
}
