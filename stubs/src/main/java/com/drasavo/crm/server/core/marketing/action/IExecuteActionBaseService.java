// Stand-in for the host platform's IExecuteActionBaseService: service that executes marketing actions (creates their communications, cases, ...).
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionFormParam;
import com.drasavo.crm.shared.core.marketing.action.ExecuteActionStatusClientNotification;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.mail.internet.MimeMessage;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IExecuteActionBaseService extends IService {

  /**
   * Fills the form data (ExecuteActionFormData) for the action of the param.
   */
  void load(ExecuteActionFormParam param, AbstractFormData formData) throws ProcessingException;

  /**
   * Stores the execution settings and starts the execution (now, or by the action's job on its schedule).
   */
  void store(AbstractFormData formData) throws ProcessingException;

  /**
   * Executes the action as its job does on schedule (the preselected and confirmed recipients); the number of items made.
   */
  int executeAction(ActionKey actionKey, UserKey userKey) throws ProcessingException;

  /**
   * Tells the user who started the execution how far it is.
   */
  void sendStatusClientNotification(ExecuteActionStatusClientNotification notification, UserKey userKey) throws ProcessingException;

  /**
   * The e-mail (as web page) the action sent with the communication, or the page of the reaction.
   */
  MimeMessage getWebPageContent(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException;
}
