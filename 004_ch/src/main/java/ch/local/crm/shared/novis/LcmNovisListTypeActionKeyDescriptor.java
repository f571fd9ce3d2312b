/*
 * Holds the descriptor singleton for LcmNovisListTypeActionKey, which reads INSTANCE into its
 * DESCRIPTOR field; the private constructor keeps other code from creating more.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisListTypeActionKey} (type id 990162).
 */
public final class LcmNovisListTypeActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisListTypeActionKeyDescriptor INSTANCE = new LcmNovisListTypeActionKeyDescriptor();

  private LcmNovisListTypeActionKeyDescriptor() {
    super(990162L, LcmNovisListTypeActionKey.class);
  }
}
