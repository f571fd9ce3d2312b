/*
 * Typed key for a customer data payment flags action, on the domain root key base; its descriptor
 * ties type number 990157 to this class.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a Novis customer data payment flags action: wraps its number.
 */
public class LcmNovisCustomerDataPaymentFlagsActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990157L, LcmNovisCustomerDataPaymentFlagsActionKey.class);

  protected LcmNovisCustomerDataPaymentFlagsActionKey(Long id) {
    super(id);
  }

  public static LcmNovisCustomerDataPaymentFlagsActionKey create(long id) {
    return new LcmNovisCustomerDataPaymentFlagsActionKey(id);
  }

  public static LcmNovisCustomerDataPaymentFlagsActionKey create(Long id) {
    // A null id gives null instead of a key, so optional ids pass through unchanged; the long
    // overload always builds a key.
    return id != null ? new LcmNovisCustomerDataPaymentFlagsActionKey(id) : null;
  }
}
