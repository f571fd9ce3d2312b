// Stand-in for the host platform's IActionReactionServerUtilityService: utilities of the reaction portal (links of e-mails).
package com.drasavo.crm.server.core.marketing.portal.internal;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.mailmerge.MailMergePreviewData;

public interface IActionReactionServerUtilityService extends IService {

  /**
   * The HTML link (anchor) by which the recipient of the communication gives the reaction.
   */
  String createLinkForActionReactionHtml(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException;

  /**
   * The URL of the cached reaction page of the recipient of the communication (reaction null: the page of all reactions).
   */
  String getActionRecipientEncryptCacheUrl(CommunicationKey communicationKey, Uid reactionUid, MailMergePreviewData mailMergePreviewData) throws ProcessingException;
}
