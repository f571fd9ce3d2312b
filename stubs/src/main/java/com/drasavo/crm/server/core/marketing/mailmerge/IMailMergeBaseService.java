// Stand-in for the host platform's IMailMergeBaseService: fills the templates (e-mail, SMS, reaction page) of marketing actions for their recipients.
package com.drasavo.crm.server.core.marketing.mailmerge;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;
import com.drasavo.crm.shared.core.report.BindData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IMailMergeBaseService extends IService {

  /**
   * The HTML page of the e-mail the action sent with the communication (or of the reaction page).
   */
  String getEmailHtmlContentForAction(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException;

  /**
   * The templates of the action (or of its reaction) per language; only the given language and the default one if a
   * language is given.
   */
  ActionDocumentTemplates prepareActionTemplates(BsiAction action, Uid reactionUid, Uid languageUid) throws ProcessingException;

  /**
   * The bind data of the action's templates, not yet for a recipient.
   */
  BindData createMarketingBindDataForDescriptors(BsiAction action, boolean webPage, Uid languageUid) throws ProcessingException;
}
