package ch.local.crm.shared.collection;

import ch.local.crm.shared.novis.LcmNovisListTypeActionKey;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a customer that is a candidate for locking: wraps its number.
 */
public class LcmLockCandidateKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990114L, LcmLockCandidateKey.class);

  protected LcmLockCandidateKey(Long id) {
    super(id);
  }

  /**
   * Never returns null; the primitive is boxed for the constructor.
   */
  public static LcmLockCandidateKey create(long id) {
    return new LcmLockCandidateKey(id);
  }

  /**
   * A null id gives a null key.
   */
  public static LcmLockCandidateKey create(Long id) {
    return id != null ? new LcmLockCandidateKey(id) : null;
  }

  /**
   * The key of the action status row written for this candidate (same number).
   */
  public LcmNovisListTypeActionKey toActionKey() {
    // Reuses the candidate's number without a lookup, so each candidate maps to exactly one action
    // key.
    return LcmNovisListTypeActionKey.create(unwrap());
  }
}
