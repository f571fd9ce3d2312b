// Stand-in for the host platform's IBsiDocument: the mapped properties of a document filed with a company, person or case.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.document.DocumentKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiDocument extends IPersistenceEntity<DocumentKey> {

  DocumentKey getKey();

  void setKey(DocumentKey key);

  String getName();

  void setName(String name);
}
