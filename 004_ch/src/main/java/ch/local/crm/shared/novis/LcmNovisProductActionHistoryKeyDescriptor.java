/*
 * Holds the descriptor singleton for LcmNovisProductActionHistoryKey; no code outside this class
 * can construct another, since the constructor is private.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisProductActionHistoryKey} (type id 990168).
 */
public final class LcmNovisProductActionHistoryKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisProductActionHistoryKeyDescriptor INSTANCE = new LcmNovisProductActionHistoryKeyDescriptor();

  private LcmNovisProductActionHistoryKeyDescriptor() {
    // The key class literal here does not trigger the key's initialization.
    super(990168L, LcmNovisProductActionHistoryKey.class);
  }
}
