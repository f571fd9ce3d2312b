/*
 * Singleton descriptor that ties type id 108224 to LcmExtCompanyKey; the private constructor
 * leaves INSTANCE as the only object.
 */
package ch.local.crm.shared.external.company;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmExtCompanyKey} (type id 108224).
 */
public final class LcmExtCompanyKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmExtCompanyKeyDescriptor INSTANCE = new LcmExtCompanyKeyDescriptor();

  private LcmExtCompanyKeyDescriptor() {
    super(108224L, LcmExtCompanyKey.class);
  }
}
