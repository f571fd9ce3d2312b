/*
 * Singleton that binds the LcmLeadKey class to its type id. The private constructor allows no
 * construction outside this class.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmLeadKey} (type id 990141).
 */
public final class LcmLeadKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmLeadKeyDescriptor INSTANCE = new LcmLeadKeyDescriptor();

  private LcmLeadKeyDescriptor() {
    super(990141L, LcmLeadKey.class);
  }
}
