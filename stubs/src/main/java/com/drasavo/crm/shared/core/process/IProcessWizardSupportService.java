// Stand-in for the host platform's IProcessWizardSupportService: the process engine's operations on cases (create, load and lock, store, reopen, responsibility).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessWizardSupportService extends IService {

  /**
   * A new case without process (the process is assigned later).
   */
  CaseData createDefaultCase(CaseParam param) throws ProcessingException;

  /**
   * A new case of the parameter's process, at its first step.
   */
  CaseData createCaseByProcessUid(CaseParam param) throws ProcessingException;

  CaseData assignProcess(CaseData caseData, Uid processUid) throws ProcessingException;

  /**
   * The case, locked for the current user (its semaphore set).
   */
  CaseData loadAndLock(CaseKey caseKey) throws ProcessingException;

  CaseData store(CaseData caseData) throws ProcessingException;

  /**
   * Stores the case and moves it to its next step.
   */
  CaseData storeAndNext(CaseData caseData) throws ProcessingException;

  void reopenCase(CaseKey caseKey, boolean assignToCurrentUser) throws ProcessingException;

  void updateReminderDate(CaseKey caseKey, Date reminderDate) throws ProcessingException;

  /**
   * Who gets a step with the authority: the given user if allowed, else the authority's team.
   */
  CaseResponsibilityDescriptor calculateResponsibility(ProcessAuthorityDescriptor authority, UserKey userKey, Uid teamUid, PersonKey personKey) throws ProcessingException;

  /**
   * Who may work on a step with the authority, as text.
   */
  String resolveAuthorityDisplayText(ProcessAuthorityDescriptor authority) throws ProcessingException;

  /**
   * The attributes shown for a case of the process (with the case's values).
   */
  AttributeBean[] getVisibleAttributeBeans(CaseKey caseKey, Uid processUid) throws ProcessingException;

  /**
   * Deletes the cases (those another user has locked only if forced); answers how many were deleted.
   */
  int remove(boolean force, CaseKey... caseKeys) throws ProcessingException;

  /**
   * Stores the case step as it is now (the time spent on it included).
   */
  void storeCurrentActiveTimeOnCaseStep(CaseStepData<? extends IProcessStepData> currentCaseStepData) throws ProcessingException;
}
