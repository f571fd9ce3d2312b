/*
 * Typed domain key for a company variety, created through the static create methods rather than
 * the protected constructor.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a company variety: wraps its number.
 */
public class LcmCompanyVarietyKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Binds this key class to its fixed domain id.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990115L, LcmCompanyVarietyKey.class);

  protected LcmCompanyVarietyKey(Long id) {
    super(id);
  }

  public static LcmCompanyVarietyKey create(long id) {
    return new LcmCompanyVarietyKey(id);
  }

  /**
   * The boxed variant maps null to null instead of a key; the primitive variant always creates a
   * key.
   */
  public static LcmCompanyVarietyKey create(Long id) {
    return id != null ? new LcmCompanyVarietyKey(id) : null;
  }
}
