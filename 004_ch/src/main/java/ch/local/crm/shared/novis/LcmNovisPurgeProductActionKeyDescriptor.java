/*
 * Holds the descriptor singleton that LcmNovisPurgeProductActionKey reads into DESCRIPTOR; its
 * private constructor keeps other code from making a second one.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisPurgeProductActionKey} (type id 990169).
 */
public final class LcmNovisPurgeProductActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisPurgeProductActionKeyDescriptor INSTANCE = new LcmNovisPurgeProductActionKeyDescriptor();

  private LcmNovisPurgeProductActionKeyDescriptor() {
    super(990169L, LcmNovisPurgeProductActionKey.class);
  }
}
