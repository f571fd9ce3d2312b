// Stand-in for the host platform's AttributeMappingDefinitionFactory: the definition of an attribute mapping from its key.
package com.drasavo.crm.shared.core.domain;

public final class AttributeMappingDefinitionFactory {

  private AttributeMappingDefinitionFactory() {
  }

  /**
   * The number of a mapping key is the type id of a key type (a mapping by domain key) or the id of
   * a code type (the values are its codes); null for no key.
   */
  public static IAttributeMappingDefinition create(final AttributeMappingKey key) {
    if (key == null) {
      return null;
    }
    IDomainKeyDescriptor d = DomainRegistry.getDomainKeyDescriptor(key.unwrap());
    if (d != null) {
      return new AttributeMappingDefinitionByDomainKey(key, d);
    }
    return new IAttributeMappingDefinition() {
      @Override
      public AttributeMappingKey getAttributeMappingKey() {
        return key;
      }

      @Override
      public String getText() {
        return "code type " + key.unwrap();
      }
    };
  }
}
