/*
 * Adds to the core marketing channel service an operation that grants or revokes one message
 * channel for many legal entities at once.
 */
package ch.local.crm.server.marketing.channel;

import com.drasavo.crm.server.core.marketing.channel.IMarketingChannelBaseService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmMarketingChannelBaseService extends IMarketingChannelBaseService {

  /**
   * The implementation ignores the call when any argument is null.
   */
  void updateMarketingChannel(ILegalEntityKey[] legalEntityKeys, Uid messageChannelUid, Boolean allowed) throws ProcessingException;
}
