// Stand-in for the host platform's ProcessFrameServerDomain: the processframe server domain (registers its entities).
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLine;
import com.drasavo.crm.shared.core.processframe.CaseFrameData;
import com.drasavo.crm.shared.core.processframe.CaseFrameParam;
import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;
import com.drasavo.crm.shared.core.processframe.ProcessFrameDomainSupport;
import com.drasavo.crm.shared.core.processframe.wizard.ContactCenterInboxTablePageData;

public class ProcessFrameServerDomain extends AbstractServerDomain implements IProcessFrameServerDomain {

  public ProcessFrameServerDomain() {
    this(new ProcessFrameDomainSupport());
  }

  protected ProcessFrameServerDomain(IProcessFrameDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IProcessFrameDomain getDomainSupport() {
    return (IProcessFrameDomain) super.getDomainSupport();
  }

  @Override
  public CaseFrameParam createCaseFrameParam() {
    return getDomainSupport().createCaseFrameParam();
  }

  @Override
  public CaseFrameData createCaseFrameData() {
    return getDomainSupport().createCaseFrameData();
  }

  @Override
  public ContactCenterInboxTablePageData createContactCenterInboxTablePageData() {
    return getDomainSupport().createContactCenterInboxTablePageData();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiCaseFrame>(BsiCaseFrame.class).noRowLevelConstraint().build());
    // the service lines the case frames name (the inbox shows their names)
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiServiceLine>(BsiServiceLine.class).noPartition().noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CaseFrameBuilderParts.class.getDeclaredClasses());
  }
}
