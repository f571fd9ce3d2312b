// Stand-in for the host platform's IBsiEmailMessageAttachment: the mapped properties of a file attached to a staged e-mail.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailMessageAttachment extends IPersistenceEntity<EmailMessageAttachmentKey> {

  EmailMessageAttachmentKey getKey();

  void setKey(EmailMessageAttachmentKey key);

  EmailMessageKey getEmailMessageKey();

  void setEmailMessageKey(EmailMessageKey emailMessageKey);

  String getFileName();

  void setFileName(String fileName);

  byte[] getFileContent();

  void setFileContent(byte[] fileContent);

  String getFileExtension();

  void setFileExtension(String fileExtension);

  Long getFileSize();

  void setFileSize(Long fileSize);
}
