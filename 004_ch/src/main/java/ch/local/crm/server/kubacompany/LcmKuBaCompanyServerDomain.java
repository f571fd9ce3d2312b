/*
 * Registers the KuBa company data entity and its query builder parts with the server domain
 * registry, and exposes the shared domain support under its KuBa-specific interface. The public
 * constructor supplies the default support object, and getDomainSupport casts back the object that
 * was handed to super.
 */
package ch.local.crm.server.kubacompany;

import ch.local.crm.server.persistence.orm.BsiXExtKuBaData;
import ch.local.crm.shared.kubacompany.ILcmKuBaCompanyDomain;
import ch.local.crm.shared.kubacompany.LcmKuBaCompanyDomainSupport;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmKuBaCompanyServerDomain extends AbstractServerDomain implements ILcmKuBaCompanyServerDomain {

  public LcmKuBaCompanyServerDomain() {
    this(new LcmKuBaCompanyDomainSupport());
  }

  protected LcmKuBaCompanyServerDomain(ILcmKuBaCompanyDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ILcmKuBaCompanyDomain getDomainSupport() {
    return (ILcmKuBaCompanyDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder(BsiXExtKuBaData.class).addRegistrationType(BsiXExtKuBaData.class).accessCheckDefault().noPartition().noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    // Every nested class declared in LcmKuBaCompanyBuilderParts is registered as a builder part,
    // so adding a nested class there registers it without any change here.
    ServerDomainRegistry.registerBuilderParts(LcmKuBaCompanyBuilderParts.class.getDeclaredClasses());
  }
}
