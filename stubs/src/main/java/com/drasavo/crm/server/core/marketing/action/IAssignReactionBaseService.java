// Stand-in for the host platform's IAssignReactionBaseService: records the reactions of a communication of a marketing action (e-mail opened, bounce reason, ...).
package com.drasavo.crm.server.core.marketing.action;

import java.math.BigDecimal;
import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.communication.CommunicationFormData;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

public interface IAssignReactionBaseService extends IService {

  /**
   * Fills the table with one row (attribute, value) per reaction stored for the param's communication.
   */
  void loadReactionTable(CommunicationFormParam param, CommunicationFormData.ReactionItems reactionItems) throws ProcessingException;

  /**
   * Stores (or replaces) the value of the reaction attribute for the communication; the value given for the field type
   * is kept (smart field: the code id).
   */
  void storeReaction(CommunicationKey communicationKey, ActionKey actionKey, Uid fieldTypeUid, Uid attributeUid, UserKey userKey, Date evtReaction,
      Long smartValue, String stringValue, Long longValue, BigDecimal decimalValue, Date dateValue, Boolean booleanValue) throws ProcessingException;
}
