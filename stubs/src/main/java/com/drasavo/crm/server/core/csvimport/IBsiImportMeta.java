// Stand-in for the host platform's IBsiImportMeta: the mapped properties of one import of a CSV file.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportMeta extends IPersistenceEntity<ImportMetaKey> {

  ImportMetaKey getKey();

  void setKey(ImportMetaKey key);

  String getName();

  void setName(String name);
}
