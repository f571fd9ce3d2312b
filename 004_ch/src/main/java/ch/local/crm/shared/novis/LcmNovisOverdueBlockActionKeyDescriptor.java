/*
 * Supplies the singleton descriptor that LcmNovisOverdueBlockActionKey exposes as DESCRIPTOR; the
 * private constructor runs once per class load, to build INSTANCE.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisOverdueBlockActionKey} (type id 990167).
 */
public final class LcmNovisOverdueBlockActionKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisOverdueBlockActionKeyDescriptor INSTANCE = new LcmNovisOverdueBlockActionKeyDescriptor();

  private LcmNovisOverdueBlockActionKeyDescriptor() {
    super(990167L, LcmNovisOverdueBlockActionKey.class);
  }
}
