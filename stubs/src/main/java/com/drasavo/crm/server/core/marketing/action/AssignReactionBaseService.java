// Stand-in for the host platform's AssignReactionBaseService: keeps the reactions of communications in BSI_COMMUNICATION_REACTION.
package com.drasavo.crm.server.core.marketing.action;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

public class AssignReactionBaseService extends AbstractService implements IAssignReactionBaseService {

  @Override
  public void loadReactionTable(CommunicationFormParam param, CommunicationFormData.ReactionItems reactionItems) throws ProcessingException {
    reactionItems.clearRows();
    if (param.getCommunicationKey() == null) {
      return;
    }
    for (BsiCommunicationReaction r : find(param.getCommunicationKey(), null)) {
      CommunicationFormData.ReactionItems.ReactionItemsRowData row = reactionItems.addRow();
      row.setAttributeUid(r.getAttributeUid());
      row.setValue(valueOf(r));
    }
  }

  @Override
  public void storeReaction(CommunicationKey communicationKey, ActionKey actionKey, Uid fieldTypeUid, Uid attributeUid, UserKey userKey, Date evtReaction,
      Long smartValue, String stringValue, Long longValue, BigDecimal decimalValue, Date dateValue, Boolean booleanValue) throws ProcessingException {
    List<BsiCommunicationReaction> existing = find(communicationKey, attributeUid);
    BsiCommunicationReaction r = existing.isEmpty() ? ServerDomainRegistry.newJPAEntity(BsiCommunicationReaction.class) : existing.get(0);
    r.setCommunicationKey(communicationKey);
    r.setActionKey(actionKey);
    r.setAttributeUid(attributeUid);
    r.setFieldTypeUid(fieldTypeUid);
    r.setUserKey(userKey);
    r.setEvtReaction(evtReaction);
    r.setSmartValue(smartValue);
    r.setStringValue(stringValue);
    r.setLongValue(longValue);
    r.setDecimalValue(decimalValue);
    r.setDateValue(dateValue);
    r.setBooleanValue(booleanValue);
    JPA.persist(r);
  }

  private static List<BsiCommunicationReaction> find(CommunicationKey communicationKey, Uid attributeUid) {
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationReaction.class,
        QL.select("r.*").from("BsiCommunicationReaction AS r").where(QL.eq("r.communicationKey", binds.setDomainKey(communicationKey)),
            attributeUid != null ? QL.eq("r.attributeUid", binds.setUid(attributeUid)) : null).orderBy("r.key"))).list();
  }

  /**
   * The reaction's value: the code of a smart field value, else the first value column that is set.
   */
  private static Object valueOf(BsiCommunicationReaction r) {
    if (r.getSmartValue() != null) {
      return Uid.create(r.getSmartValue());
    }
    Object[] values = {r.getStringValue(), r.getLongValue(), r.getDecimalValue(), r.getDateValue(), r.getBooleanValue()};
    for (Object v : values) {
      if (v != null) {
        return v;
      }
    }
    return null;
  }
}
