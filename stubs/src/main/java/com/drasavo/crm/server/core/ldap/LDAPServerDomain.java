// Stand-in for the host platform's LDAP server domain: registers the factory of the LDAP sync jobs.
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomain;

public class LDAPServerDomain extends AbstractServerDomain {

  public LDAPServerDomain() {
    super(new IDomain() {
    });
  }

  @Override
  protected void initializeJobFactories() {
    ServerDomainRegistry.registerJobFactory(LDAPSyncJob.Factory.class, new Uid[]{LDAPSyncJob.JOB_TYPE_UID});
  }
}
