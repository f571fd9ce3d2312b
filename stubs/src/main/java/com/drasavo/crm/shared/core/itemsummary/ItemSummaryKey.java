// Stand-in for the host platform's ItemSummaryKey: the key of an item summary (type id 990210).
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an item summary: wraps its number.
 */
public class ItemSummaryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990210L, ItemSummaryKey.class);

  protected ItemSummaryKey(Long id) {
    super(id);
  }

  public static ItemSummaryKey create(long id) {
    return new ItemSummaryKey(id);
  }

  public static ItemSummaryKey create(Long id) {
    return id != null ? new ItemSummaryKey(id) : null;
  }
}
