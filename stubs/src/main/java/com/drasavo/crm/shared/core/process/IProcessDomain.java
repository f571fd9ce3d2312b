// Stand-in for the host platform's IProcessDomain: the shared side of the process domain (makes its case parameters).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public interface IProcessDomain extends IDomain {

  /**
   * A new parameter for creating a case in the current partition.
   */
  CaseParam createCaseParam();

  /**
   * A new, empty process definition (filled by the process step service).
   */
  IProcessData createProcessData();

  /**
   * A new step data of the kind the step definition key names (null if the key is unknown).
   */
  AbstractProcessStepData createStepData(ProcessStepDefinitionKey stepDefinitionKey);

  /**
   * A new, empty responsibility of a case step.
   */
  CaseResponsibilityDescriptor createResponsibilityDescriptor();

  /**
   * The shared helpers for cases.
   */
  CaseSupport getCaseSupport();

  /**
   * The subject prefix of the mails of a case, by which replies are matched to it ("[caseNo] "; empty without number).
   */
  String getCaseSubject(String caseNo);

  /**
   * The subject prefix of the mails of a case for a recipient language.
   */
  String getCaseSubject(String caseNo, Uid languageUid);

  /**
   * Who may work on a step or gets a case: the responsible type and the advisor kind or team with team role it names.
   */
  ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid);

  /**
   * The display name of a case step: the text of its step code (null if unknown).
   */
  String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey);

  /**
   * Puts the template's zipped HTML archive into the template data as its HTML content, with the placeholders of
   * its HTML files filled from the bind data (the data unchanged without archive).
   */
  ProcessTemplateData addHtmlToProcessData(ProcessTemplateData templateData, RemoteFile docHtml, BindData bindData) throws ProcessingException;
}
