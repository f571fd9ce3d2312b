// Stand-in for the host platform's AttributeMappingDefinitionByDomainKey: an attribute whose values are keys of one key type.
package com.drasavo.crm.shared.core.domain;

public class AttributeMappingDefinitionByDomainKey implements IAttributeMappingDefinition {
  private final AttributeMappingKey m_key;
  private final IDomainKeyDescriptor m_domainKeyDesc;

  public AttributeMappingDefinitionByDomainKey(AttributeMappingKey key, IDomainKeyDescriptor domainKeyDesc) {
    m_key = key;
    m_domainKeyDesc = domainKeyDesc;
  }

  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    return m_key;
  }

  public IDomainKeyDescriptor getDomainKeyDesc() {
    return m_domainKeyDesc;
  }

  @Override
  public String getText() {
    return m_domainKeyDesc.getName();
  }
}
