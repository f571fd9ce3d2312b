// Stand-in for the host platform's ProcessServerDomain: registers the entities of the process domain.
package com.drasavo.crm.server.core.process;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.ql.QL;
import com.drasavo.crm.server.core.process.pcase.CaseStepBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.domain.AbstractRowLevelConstraint;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStep;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineProcess;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineWeekday;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.CaseParam;
import com.drasavo.crm.shared.core.process.CaseResponsibilityDescriptor;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.CaseSupport;
import com.drasavo.crm.shared.core.process.IProcessDomain;
import com.drasavo.crm.shared.core.process.ProcessDomainSupport;
import com.drasavo.crm.shared.core.process.ProcessAuthorityDescriptor;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.report.BindData;
import com.drasavo.crm.shared.core.report.ProcessTemplateData;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;

public class ProcessServerDomain extends AbstractServerDomain implements IProcessServerDomain {

  public ProcessServerDomain() {
    this(new ProcessDomainSupport());
  }

  protected ProcessServerDomain(IProcessDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public String getCaseSubject(String caseNo) {
    return getDomainSupport().getCaseSubject(caseNo);
  }

  @Override
  public String getCaseSubject(String caseNo, Uid languageUid) {
    return getDomainSupport().getCaseSubject(caseNo, languageUid);
  }

  @Override
  public CaseSupport getCaseSupport() {
    return getDomainSupport().getCaseSupport();
  }

  @Override
  public ProcessAuthorityDescriptor createProcessAuthorityDescriptor(Uid responsibleUid, Uid advisorUid, Uid teamUid, Uid teamRoleUid) {
    return getDomainSupport().createProcessAuthorityDescriptor(responsibleUid, advisorUid, teamUid, teamRoleUid);
  }

  @Override
  public String getStepDisplayName(Uid stepUid, ProcessStepDefinitionKey stepDefinitionKey) {
    return getDomainSupport().getStepDisplayName(stepUid, stepDefinitionKey);
  }

  @Override
  public ProcessTemplateData addHtmlToProcessData(ProcessTemplateData templateData, RemoteFile docHtml, BindData bindData) throws ProcessingException {
    return getDomainSupport().addHtmlToProcessData(templateData, docHtml, bindData);
  }

  @Override
  public IProcessData createProcessData() {
    return getDomainSupport().createProcessData();
  }

  @Override
  public AbstractProcessStepData createStepData(ProcessStepDefinitionKey stepDefinitionKey) {
    return getDomainSupport().createStepData(stepDefinitionKey);
  }

  @Override
  public CaseResponsibilityDescriptor createResponsibilityDescriptor() {
    return getDomainSupport().createResponsibilityDescriptor();
  }

  @Override
  public CaseParam createCaseParam() {
    return getDomainSupport().createCaseParam();
  }

  @Override
  public IProcessDomain getDomainSupport() {
    return (IProcessDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcess>(BsiUcProcess.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCase>(BsiCase.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseStep>(BsiCaseStep.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineProcess>(BsiServiceLineProcess.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLineWeekday>(BsiServiceLineWeekday.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessRouting>(BsiUcProcessRouting.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStep>(BsiUcStep.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepLanguage>(BsiUcStepLanguage.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepStep>(BsiUcStepStep.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepStepLanguage>(BsiUcStepStepLanguage.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepFunction>(BsiUcStepFunction.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcStepBinding>(BsiUcStepBinding.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiStepBindingDynamic>(BsiStepBindingDynamic.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessLanguage>(BsiUcProcessLanguage.class).noPartition().noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcProcessInfo>(BsiUcProcessInfo.class).noPartition().noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CaseBuilderParts.class.getDeclaredClasses());
    ServerDomainRegistry.registerBuilderParts(CaseStepBuilderParts.class.getDeclaredClasses());
  }

  /**
   * The helper that builds the case search selects of a project; the platform has none of its own.
   */
  public Object getCaseSearchHelper() {
    return null;
  }

  /**
   * Case steps are not restricted per row here (no case permissions are defined).
   */
  public static class BsiCaseStepRowLevelConstraint extends AbstractRowLevelConstraint {

    public BsiCaseStepRowLevelConstraint() {
      super(BsiCaseStep.class, null, null, null);
    }

    @Override
    protected QL.ICondition createImpl(RowLevelAccessType accessType, String tableAlias, CharSequence keyAttribute, CharSequence partitionUidAttribute, CharSequence permissionName) {
      return null;
    }
  }
}
