// Stand-in for the host platform's BsiSourceMapping_: property-name constants of a mapping of an external number (of a source system) to an attribute value.
package com.drasavo.crm.server.core.configuration.code;

public interface BsiSourceMapping_ {
  String TABLE = "BsiSourceMapping";
  String key = "key";
  String systemUid = "systemUid";
  String attributeMappingKey = "attributeMappingKey";
  String extNo = "extNo";
  String attributeValueKey = "attributeValueKey";
}
