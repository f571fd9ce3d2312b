// Stand-in for the host platform's ProcessDomainSupport: the default shared support of the process domain.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.IReportingSupportService;
import com.drasavo.crm.shared.core.report.PlaceholderValue;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderType;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;


public class ProcessDomainSupport implements IProcessDomain {

  @Override
  public CaseParam createCaseParam() {
    CaseParam param = new CaseParam();
    param.setPartitionUid(PartitionUid.get());
    return param;
  }

  @Override
  public IProcessData createProcessData() {
    return new ProcessData();
  }

  /**
   * The kinds of step the platform has: HTML content, customer service and switch user.
   */
  @Override
  public AbstractProcessStepData createStepData(ProcessStepDefinitionKey stepDefinitionKey) {
    if (HtmlContentStepData.STEP_KEY.equals(stepDefinitionKey)) {
      return new HtmlContentStepData();
    }
    if (CustomerServiceStepData.STEP_KEY.equals(stepDefinitionKey)) {
      return new CustomerServiceStepData();
    }
    if (ProcessSwitchUserStepData.STEP_KEY.equals(stepDefinitionKey)) {
      return new ProcessSwitchUserStepData();
    }
    return null;
  }

  @Override
  public CaseResponsibilityDescriptor createResponsibilityDescriptor() {
    return new CaseResponsibilityDescriptor();
  }

  @Override
  public CaseSupport getCaseSupport() {
    return new CaseSupport();
  }

  @Override
  public String getCaseSubject(String caseNo) {
    return caseNo != null && caseNo.length() > 0 ? "[" + caseNo + "] " : "";
  }

  /**
   * The prefix holds only the case number, so it is the same in every language.
   */
  @Override
  public String getCaseSubject(String caseNo, Uid languageUid) {
    return getCaseSubject(caseNo);
  }

  @Override
  public ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
    return new ProcessAuthorityDescriptor(responsibleUid, advisorUid, teamUid, teamRoleUid);
  }

  /**
   * Steps without a step code (built-in step definitions) have no name here.
   */
  @Override
  public String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey) {
    ICode<?> code = stepUid != null ? CODES.getCodeType(ProcessCodeType.class).getCode(stepUid) : null;
    return code != null ? code.getText() : null;
  }

  @Override
  public ProcessTemplateData addHtmlToProcessData(ProcessTemplateData templateData, RemoteFile docHtml, BindData bindData) throws ProcessingException {
    if (docHtml == null) {
      return templateData;
    }
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(docHtml.extractData())); ZipOutputStream zip = new ZipOutputStream(out)) {
        for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
          zip.putNextEntry(new ZipEntry(entry.getName()));
          byte[] content = in.readAllBytes();
          if (entry.getName().toLowerCase().endsWith(".html")) {
            String html = new String(content, StandardCharsets.UTF_8);
            Map<String, PlaceholderValue> values = SERVICES.getService(IReportingSupportService.class).getContributedVariableValues(
                ReportingPlaceholderUtility.placeholderDescriptionToPlaceholderName(ReportingPlaceholderUtility.parseTextForPlaceholders(html), ReportingPlaceholderType.ContributedVariable), bindData);
            content = ReportingPlaceholderUtility.replacePlaceholdersHtml(html, values, ReportingPlaceholderType.ContributedVariable).getBytes(StandardCharsets.UTF_8);
          }
          zip.write(content);
          zip.closeEntry();
        }
      }
      RemoteFile filled = new RemoteFile(docHtml.getName(), docHtml.getLastModified());
      filled.readData(new ByteArrayInputStream(out.toByteArray()));
      filled.setContentType("zip");
      templateData.setContentHtml(filled);
      return templateData;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot fill the HTML of " + docHtml.getName(), e);
    }
  }
}
