// Stand-in for the host platform's CsvImportServerDomain: registers the entities of the CSV import domain.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.csvimport.CsvImportDomainSupport;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

public class CsvImportServerDomain extends AbstractServerDomain implements ICsvImportServerDomain {

  public CsvImportServerDomain() {
    this(new CsvImportDomainSupport());
  }

  protected CsvImportServerDomain(ICsvImportDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICsvImportDomain getDomainSupport() {
    return (ICsvImportDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportMeta>(BsiImportMeta.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportData>(BsiImportData.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportCompany>(BsiImportCompany.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiImportPerson>(BsiImportPerson.class).noRowLevelConstraint().build());
  }
}
