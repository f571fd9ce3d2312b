/*
 * Typed key of a selection that wraps a Long id and carries a static descriptor. The two create
 * factories differ only in how they handle null.
 */
package ch.local.crm.shared.legalentity.codetype;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a selection: wraps its number.
 */
public class LcmSelectionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990144L, LcmSelectionKey.class);

  protected LcmSelectionKey(Long id) {
    super(id);
  }

  public static LcmSelectionKey create(long id) {
    return new LcmSelectionKey(id);
  }

  public static LcmSelectionKey create(Long id) {
    // A null id gives a null key instead of an unboxing failure, so a nullable column value can be
    // passed straight in.
    return id != null ? new LcmSelectionKey(id) : null;
  }
}
