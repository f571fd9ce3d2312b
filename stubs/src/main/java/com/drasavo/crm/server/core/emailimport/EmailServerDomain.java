// Stand-in for the host platform's EmailServerDomain: registers the entities of the e-mail domain and its jobs.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.emailimport.EmailDomainSupport;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

import java.util.Properties;

public class EmailServerDomain extends AbstractServerDomain implements IEmailServerDomain {

  public EmailServerDomain() {
    this(new EmailDomainSupport());
  }

  protected EmailServerDomain(IEmailDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public IEmailDomain getDomainSupport() {
    return (IEmailDomain) super.getDomainSupport();
  }

  @Override
  public Properties getInitMailProperties() {
    return getDomainSupport().getInitMailProperties();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailAccount>(BsiEmailAccount.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessage>(BsiEmailMessage.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageAttachment>(BsiEmailMessageAttachment.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiEmailMessageLog>(BsiEmailMessageLog.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeJobs() {
    ServerDomainRegistry.registerJob(new FetchEmailJob());
  }
}
