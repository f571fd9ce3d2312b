/*
 * Typed key of a lead of an action, wrapping a Long id. create(long) always returns a key, while
 * create(Long) returns null for a null id.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a lead of an action: wraps its number.
 */
public class LcmActionLeadKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990150L, LcmActionLeadKey.class);

  /**
   * The constructor is protected, so code outside subclasses gets keys from the create methods.
   */
  protected LcmActionLeadKey(Long id) {
    super(id);
  }

  public static LcmActionLeadKey create(long id) {
    return new LcmActionLeadKey(id);
  }

  public static LcmActionLeadKey create(Long id) {
    return id != null ? new LcmActionLeadKey(id) : null;
  }
}
