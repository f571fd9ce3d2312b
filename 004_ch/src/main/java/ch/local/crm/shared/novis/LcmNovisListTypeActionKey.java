/*
 * Typed key wrapping one Long number for a list type action; LcmSambaCallKey.toActionKey builds
 * one with the same number as its call key.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of a Novis list type action: wraps its number.
 */
public class LcmNovisListTypeActionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Reuses the descriptor singleton instead of building a DomainKeyDescriptor here.
   */
  public static final LcmNovisListTypeActionKeyDescriptor DESCRIPTOR = LcmNovisListTypeActionKeyDescriptor.INSTANCE;

  protected LcmNovisListTypeActionKey(Long id) {
    super(id);
  }

  public static LcmNovisListTypeActionKey create(long id) {
    return new LcmNovisListTypeActionKey(id);
  }

  public static LcmNovisListTypeActionKey create(Long id) {
    return id != null ? new LcmNovisListTypeActionKey(id) : null;
  }
}
