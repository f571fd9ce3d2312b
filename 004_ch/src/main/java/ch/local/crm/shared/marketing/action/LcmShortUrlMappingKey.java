/*
 * Typed key for a short URL mapping on the domain root key base; the descriptor binds type number
 * 990151 to this class.
 */
package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a short URL mapping: wraps its number.
 */
public class LcmShortUrlMappingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990151L, LcmShortUrlMappingKey.class);

  protected LcmShortUrlMappingKey(Long id) {
    super(id);
  }

  public static LcmShortUrlMappingKey create(long id) {
    return new LcmShortUrlMappingKey(id);
  }

  public static LcmShortUrlMappingKey create(Long id) {
    // Null in, null out, so an absent id yields no key instead of a key around null.
    return id != null ? new LcmShortUrlMappingKey(id) : null;
  }
}
