// Stand-in for the host platform's AbstractServerDomain: server domain over a shared domain support object; initialize() calls the registration hooks in a fixed order.
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.shared.core.domain.IDomain;

public abstract class AbstractServerDomain implements IServerDomain {
  private final IDomain m_domainSupport;

  protected AbstractServerDomain(IDomain domainSupport) {
    m_domainSupport = domainSupport;
  }

  @Override
  public IDomain getDomainSupport() {
    return m_domainSupport;
  }

  @Override
  public void initialize() {
    initializeJPAEntities();
    initializeQueryBuilder();
    initializeAdapters();
    initializeJobs();
    initializeRowLevelPermissionChecks();
  }

  protected void initializeJPAEntities() {
  }

  protected void initializeQueryBuilder() {
  }

  protected void initializeAdapters() {
  }

  protected void initializeJobs() {
  }

  protected void initializeRowLevelPermissionChecks() {
  }
}
