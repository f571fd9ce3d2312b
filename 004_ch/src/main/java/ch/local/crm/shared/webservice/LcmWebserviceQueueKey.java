/*
 * Typed key for a web service queue entry; code outside the package and subclasses builds it
 * through the create factories.
 */
package ch.local.crm.shared.webservice;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a web service queue entry: wraps its number.
 */
public class LcmWebserviceQueueKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990192L, LcmWebserviceQueueKey.class);

  protected LcmWebserviceQueueKey(Long id) {
    super(id);
  }

  public static LcmWebserviceQueueKey create(long id) {
    return new LcmWebserviceQueueKey(id);
  }

  /**
   * Picked for a Long argument, including a null literal, which returns null instead of a key; an
   * int or long argument picks create(long) instead.
   */
  public static LcmWebserviceQueueKey create(Long id) {
    return id != null ? new LcmWebserviceQueueKey(id) : null;
  }
}
