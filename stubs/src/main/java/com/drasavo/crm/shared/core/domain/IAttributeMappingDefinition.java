// Stand-in for the host platform's IAttributeMappingDefinition: what the values of an attribute refer to (the items of a key type, or the codes of a code type).
package com.drasavo.crm.shared.core.domain;

public interface IAttributeMappingDefinition {

  AttributeMappingKey getAttributeMappingKey();

  /**
   * The name of what the values refer to.
   */
  String getText();
}
