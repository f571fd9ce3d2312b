/*
 * Final class with a private constructor, so INSTANCE, built once at class initialization, is the
 * only descriptor object of this type.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisAdStarActionKey} (type id 990155).
 */
public final class LcmNovisAdStarActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisAdStarActionKeyDescriptor INSTANCE = new LcmNovisAdStarActionKeyDescriptor();

  private LcmNovisAdStarActionKeyDescriptor() {
    super(990155L, LcmNovisAdStarActionKey.class);
  }
}
