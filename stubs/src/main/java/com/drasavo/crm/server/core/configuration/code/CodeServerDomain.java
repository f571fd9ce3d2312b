// Stand-in for the host platform's CodeServerDomain: registers the entities of the code domain.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.code.CodeDomainSupport;
import com.drasavo.crm.shared.core.configuration.code.ICodeDomain;

public class CodeServerDomain extends AbstractServerDomain implements ICodeServerDomain {

  public CodeServerDomain() {
    this(new CodeDomainSupport());
  }

  protected CodeServerDomain(ICodeDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  public ICodeDomain getDomainSupport() {
    return (ICodeDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUc>(BsiUc.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcCountry>(BsiUcCountry.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcText>(BsiUcText.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcTemplate>(BsiUcTemplate.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiSourceMapping>(BsiSourceMapping.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcAttribute>(BsiUcAttribute.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiGlobalText>(BsiGlobalText.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcCountryPoBox>(BsiUcCountryPoBox.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcTemplateLanguage>(BsiUcTemplateLanguage.class).noRowLevelConstraint().build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<BsiUcPartition>(BsiUcPartition.class).noRowLevelConstraint().build());
  }

  @Override
  protected void initializeQueryBuilder() {
    ServerDomainRegistry.registerBuilderParts(CodeBuilderParts.class.getDeclaredClasses());
  }
}
