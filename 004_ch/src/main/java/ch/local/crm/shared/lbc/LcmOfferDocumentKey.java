/*
 * Key type for offer documents, tied to its own domain key descriptor and wrapping one number.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a document of an offer: wraps its number.
 */
public class LcmOfferDocumentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990137L, LcmOfferDocumentKey.class);

  protected LcmOfferDocumentKey(Long id) {
    super(id);
  }

  public static LcmOfferDocumentKey create(long id) {
    return new LcmOfferDocumentKey(id);
  }

  /**
   * A null id yields a null key, while the primitive overload above always builds one.
   */
  public static LcmOfferDocumentKey create(Long id) {
    return id != null ? new LcmOfferDocumentKey(id) : null;
  }
}
