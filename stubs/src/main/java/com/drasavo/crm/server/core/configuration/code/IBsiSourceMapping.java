// Stand-in for the host platform's IBsiSourceMapping: the properties of a mapping of an external number (of a source system) to an attribute value.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import java.util.Date;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

@SuppressWarnings("unused")
public interface IBsiSourceMapping extends IPersistenceEntity<Long> {

  Long getKey();

  void setKey(Long key);

  Uid getSystemUid();

  void setSystemUid(Uid systemUid);

  AttributeMappingKey getAttributeMappingKey();

  void setAttributeMappingKey(AttributeMappingKey attributeMappingKey);

  String getExtNo();

  void setExtNo(String extNo);

  AttributeValueKey getAttributeValueKey();

  void setAttributeValueKey(AttributeValueKey attributeValueKey);
}
