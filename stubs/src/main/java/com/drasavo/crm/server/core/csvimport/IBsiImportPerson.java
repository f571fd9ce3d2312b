// Stand-in for the host platform's IBsiImportPerson: the mapped properties of the person part of an import line.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportPerson extends IPersistenceEntity<ImportDataKey> {

  ImportDataKey getKey();

  void setKey(ImportDataKey key);
}
