/*
 * Wraps a numeric id as the typed key of a back office assignment. Keys are built through the two
 * static factories, which differ only in how they treat null.
 */
package ch.local.crm.shared.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a back office assignment: wraps its number.
 */
public class LcmBackOfficeAssignmentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Static descriptor that pairs this key class with its domain key number.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990177L, LcmBackOfficeAssignmentKey.class);

  protected LcmBackOfficeAssignmentKey(Long id) {
    super(id);
  }

  public static LcmBackOfficeAssignmentKey create(long id) {
    // A primitive long cannot be null, so this overload builds the key unconditionally.
    return new LcmBackOfficeAssignmentKey(id);
  }

  public static LcmBackOfficeAssignmentKey create(Long id) {
    // The boxed overload returns null for a null id instead of failing when unboxing.
    return id != null ? new LcmBackOfficeAssignmentKey(id) : null;
  }
}
