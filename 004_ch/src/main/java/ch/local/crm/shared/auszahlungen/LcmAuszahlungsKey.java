/*
 * Typed key of a payout that wraps its number, with a descriptor that ties this class to its
 * domain key id. The create factories differ only in null handling.
 */
package ch.local.crm.shared.auszahlungen;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a payout (Auszahlung): wraps its number.
 */
public class LcmAuszahlungsKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Domain key id 990108 for this class, one past the 990107 of LcmAdvisoryStatusKey.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990108L, LcmAuszahlungsKey.class);

  protected LcmAuszahlungsKey(Long id) {
    super(id);
  }

  public static LcmAuszahlungsKey create(long id) {
    return new LcmAuszahlungsKey(id);
  }

  /**
   * A null Long gives a null key, while the primitive overload above can never see null.
   */
  public static LcmAuszahlungsKey create(Long id) {
    return id != null ? new LcmAuszahlungsKey(id) : null;
  }
}
