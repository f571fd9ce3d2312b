/*
 * Keeps channel records per legal entity in step with a permission flag. For each given entity,
 * the record for the channel is deleted when the channel is not allowed or the entity counts as
 * having no interactions, and created when allowed and missing. Existing records are left
 * unchanged.
 */
package ch.local.crm.server.marketing.channel;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.legalentity.BsiLegalEntityChannel;
import com.drasavo.crm.server.core.marketing.channel.MarketingChannelBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Date;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

@Priority(2000)
public class LcmMarketingChannelBaseService extends MarketingChannelBaseService implements ILcmMarketingChannelBaseService {

  @Override
  public void updateMarketingChannel(ILegalEntityKey[] legalEntityKeys, Uid messageChannelUid, Boolean allowed) throws ProcessingException {
    // Any null argument makes the whole call a no-op, and an empty array does nothing.
    if (legalEntityKeys == null || messageChannelUid == null || allowed == null) {
      return;
    }

    for (ILegalEntityKey legalKey : legalEntityKeys) {
      LegalEntityChannelKey legalChannelKey = LegalEntityChannelKey.createEx(legalKey, messageChannelUid);
      // Revoking and disabled mailing both lead to deletion, so this method never keeps or adds
      // the channel for a mailing-disabled entity.
      if (!allowed || isNoInteractions(legalKey)) {
        JPA.delete(BsiLegalEntityChannel.class, legalChannelKey);
        continue;
      }
      // Only a missing record is created, stamped with the creation time and the current user; an
      // existing one is not touched.
      BsiLegalEntityChannel legalEntityChannel = JPA.get(BsiLegalEntityChannel.class, legalChannelKey);
      if (legalEntityChannel == null) {
        legalEntityChannel = ServerDomainRegistry.newJPAEntity(BsiLegalEntityChannel.class);
        legalEntityChannel.setCompositeKey(legalChannelKey);
        legalEntityChannel.setEvtCreate(new Date());
        legalEntityChannel.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
        JPA.persist(legalEntityChannel);
      }
    }

  }

  /**
   * Returns true when the key is null, is of a type other than company or person, or its company
   * or person row has mailingDisabled set. A key without a matching row gives false.
   */
  private boolean isNoInteractions(ILegalEntityKey legalEntityKey) {
    LcmBinds binds = new LcmBinds();
    if (legalEntityKey == null) {
      return true;
    }
    else if (legalEntityKey instanceof CompanyKey) {
      if (binds.applyQueryParameters(JPA.createSQL92Query(QL.select("1").from("BsiCompany")
          .where(QL.eq("key", binds.setCompanyKey((CompanyKey) legalEntityKey)), QL.eq("mailingDisabled", QL.TRUE)))).uniqueResult() != null) {
        return true;
      }
      else {
        return false;
      }
    }
    else if (legalEntityKey instanceof PersonKey) {
      if (binds.applyQueryParameters(JPA.createSQL92Query(QL.select("1").from("BsiPerson")
          .where(QL.eq("key", binds.setPersonKey((PersonKey) legalEntityKey)), QL.eq("mailingDisabled", QL.TRUE)))).uniqueResult() != null) {
        return true;
      }
      else {
        return false;
      }
    }
    // Any other legal entity key type is treated as having no interactions, so its channel record
    // is deleted.
    return true;
  }
}
