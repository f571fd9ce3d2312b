// Stand-in for the host platform's TicketKey: the key of a ticket (type id 990221).
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a ticket: wraps its number.
 */
public class TicketKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990221L, TicketKey.class);

  protected TicketKey(Long id) {
    super(id);
  }

  public static TicketKey create(long id) {
    return new TicketKey(id);
  }

  public static TicketKey create(Long id) {
    return id != null ? new TicketKey(id) : null;
  }
}
