/*
 * Typed key for a web service log entry; code outside the package and subclasses builds it through
 * the create factories.
 */
package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a web service log entry: wraps its number.
 */
public class LcmWebserviceLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990191L, LcmWebserviceLogKey.class);

  protected LcmWebserviceLogKey(Long id) {
    super(id);
  }

  public static LcmWebserviceLogKey create(long id) {
    return new LcmWebserviceLogKey(id);
  }

  /**
   * Picked for a Long argument, including a null literal, which returns null instead of a key; an
   * int or long argument picks create(long) instead.
   */
  public static LcmWebserviceLogKey create(Long id) {
    return id != null ? new LcmWebserviceLogKey(id) : null;
  }
}
