/*
 * Provides the singleton descriptor that LcmNovisListingActionHistoryKey exposes as DESCRIPTOR;
 * only this class can call the private constructor.
 */
package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.AbstractDomainKeyDescriptor;

/**
 * Descriptor of {@link LcmNovisListingActionHistoryKey} (type id 990163).
 */
public final class LcmNovisListingActionHistoryKeyDescriptor extends AbstractDomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final LcmNovisListingActionHistoryKeyDescriptor INSTANCE = new LcmNovisListingActionHistoryKeyDescriptor();

  private LcmNovisListingActionHistoryKeyDescriptor() {
    // Naming the key class literal here does not initialize that class.
    super(990163L, LcmNovisListingActionHistoryKey.class);
  }
}
