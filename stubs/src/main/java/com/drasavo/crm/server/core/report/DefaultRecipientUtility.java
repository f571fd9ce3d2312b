// Stand-in for the host platform's DefaultRecipientUtility: the sender and recipient a document for an item starts with.
package com.drasavo.crm.server.core.report;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

public final class DefaultRecipientUtility {

  private DefaultRecipientUtility() {
  }

  /**
   * The user of the session.
   */
  public static UserKey getDefaultSender(IDomainKey entityKey) {
    return AbstractCoreServerSession.get().getUserKey();
  }

  /**
   * The item itself when it is a person or company, else null.
   */
  public static ILegalEntityKey getDefaultRecipient(IDomainKey entityKey) {
    return entityKey instanceof ILegalEntityKey ? (ILegalEntityKey) entityKey : null;
  }
}
