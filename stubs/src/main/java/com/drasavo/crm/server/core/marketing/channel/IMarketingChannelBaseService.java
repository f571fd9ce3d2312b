// Stand-in for the host platform's IMarketingChannelBaseService: service of the marketing channels (which message channels a customer allows).
package com.drasavo.crm.server.core.marketing.channel;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public interface IMarketingChannelBaseService extends IService {

  /**
   * Gives the customer a channel entry (allowed) for every message channel it has none for.
   */
  void insertDefaultChannels(ILegalEntityKey legalEntityKey) throws ProcessingException;
}
