// Stand-in for the host platform's IBsiDocument: the mapped properties of a document filed with a company, person or case.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

import javax.persistence.Lob;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiDocument extends IPersistenceEntity<DocumentKey> {

  DocumentKey getKey();

  void setKey(DocumentKey key);

  String getName();

  void setName(String name);

  String getLocation();

  void setLocation(String location);

  String getFileExtension();

  void setFileExtension(String fileExtension);

  Long getFileSize();

  void setFileSize(Long fileSize);

  Uid getDocumentTypeUid();

  void setDocumentTypeUid(Uid documentTypeUid);

  String getText();

  void setText(String text);

  byte[] getContent();

  void setContent(byte[] content);

  IDomainRootKey getItemKey();

  void setItemKey(IDomainRootKey itemKey);
}
