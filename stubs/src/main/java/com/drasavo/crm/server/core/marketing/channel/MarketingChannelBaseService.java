// Stand-in for the host platform's MarketingChannelBaseService: the message channels a customer allows (BSI_LEGAL_ENTITY_CHANNEL, one row per allowed channel).
package com.drasavo.crm.server.core.marketing.channel;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.CodeLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;

public class MarketingChannelBaseService extends AbstractService implements IMarketingChannelBaseService {

  @Override
  public void insertDefaultChannels(ILegalEntityKey legalEntityKey) throws ProcessingException {
    if (legalEntityKey == null) {
      return;
    }
    for (LookupRow row : new CodeLookupCall(MessageChannelCodeType.class).getDataByAll()) {
      if (!(row.getKey() instanceof Uid)) {
        continue;
      }
      LegalEntityChannelKey key = LegalEntityChannelKey.createEx(legalEntityKey, (Uid) row.getKey());
      if (JPA.get(BsiLegalEntityChannel.class, key) == null) {
        BsiLegalEntityChannel channel = ServerDomainRegistry.newJPAEntity(BsiLegalEntityChannel.class);
        channel.setCompositeKey(key);
        channel.setEvtCreate(new Date());
        channel.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
        JPA.persist(channel);
      }
    }
  }
}
