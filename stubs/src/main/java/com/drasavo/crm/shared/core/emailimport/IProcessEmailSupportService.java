// Stand-in for the host platform's IProcessEmailSupportService: work on stored e-mails (their processing log).
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import javax.mail.internet.MimeMessage;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessEmailSupportService extends IService {

  /**
   * Adds an entry to the processing log of the e-mail.
   *
   * @param automated
   *          whether the entry is written by the server by itself rather than for a user
   */
  void logEmailMessage(EmailMessageKey emailMessageKey, String text, boolean automated) throws ProcessingException;

  /**
   * Adds an entry of the e-mail rule to the processing log of the e-mail.
   */
  void logEmailMessage(EmailMessageKey emailMessageKey, Uid emailRuleUid, String text, boolean automated) throws ProcessingException;

  /**
   * The stored MIME content of the e-mail, null if there is none.
   */
  byte[] getContentForEmail(EmailMessageKey emailMessageKey) throws ProcessingException;

  /**
   * Records the case frame (entry communication) made for the e-mail.
   */
  void connectEmailToCaseFrame(EmailMessageKey emailMessageKey, CaseFrameKey caseFrameKey) throws ProcessingException;

  /**
   * Puts the case the e-mail belongs to into the case frame made for the e-mail (when it has both).
   */
  void connectCaseToCaseFrameForEmail(EmailMessageKey emailMessageKey) throws ProcessingException;

  /**
   * Gives the case frame parameter the partition of the e-mail.
   */
  void fillLanguageUidAndPartitionUidViaEmail(EmailMessageKey emailMessageKey, CaseFrameParam param) throws ProcessingException;

  /**
   * The communication made of the e-mail (the one of its case frame, of the given case step if
   * any), null if there is none or the e-mail belongs to another case.
   */
  CommunicationKey getCommunicationKey(EmailMessageKey emailMessageKey, CaseKey caseKey, CaseStepKey caseStepKey) throws ProcessingException;

  /**
   * Records what kind of e-mail it is (EmailTypeCodeType).
   */
  void setEmailMessageType(EmailMessageKey emailMessageKey, Uid emailTypeUid) throws ProcessingException;

  /**
   * Puts the text of the e-mail into the communication (and the subject, when given).
   */
  void copyEmailContentToCommunication(CommunicationKey communicationKey, EmailMessageKey emailMessageKey, String subject) throws ProcessingException;

  /**
   * Records on the communication that the e-mail sent for it bounced.
   */
  void setBounceReaction(MimeMessage email, CommunicationKey communicationKey) throws ProcessingException;

  /**
   * Records the case the e-mail was added to.
   */
  void connectEmailToCase(EmailMessageKey emailMessageKey, CaseKey caseKey) throws ProcessingException;

  /**
   * Records the e-mail on every communication of the case step.
   */
  void connectAllCommunicationsWithCase(CaseStepKey caseStepKey, EmailMessageKey emailMessageKey) throws ProcessingException;

  /**
   * Makes an entry communication (a case frame) of the e-mail and answers it; assigns it to the
   * current user when asked.
   */
  CaseFrameKey createEntryCommunicationFromEmail(EmailMessageKey emailMessageKey, boolean assignToCurrentUser) throws ProcessingException;
}
