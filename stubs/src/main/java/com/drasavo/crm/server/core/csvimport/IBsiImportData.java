// Stand-in for the host platform's IBsiImportData: the mapped properties of one row of an imported CSV file.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.csvimport.ImportDataKey;
import com.drasavo.crm.shared.core.csvimport.ImportMetaKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiImportData extends IPersistenceEntity<ImportDataKey> {

  ImportDataKey getKey();

  void setKey(ImportDataKey key);

  ImportMetaKey getImportMetaKey();

  void setImportMetaKey(ImportMetaKey importMetaKey);
}
