// Stand-in for the host platform's IBsiEmailAccount: the mapped properties of a mail account the server fetches e-mails from.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailAccount extends IPersistenceEntity<EmailAccountKey> {

  EmailAccountKey getKey();

  void setKey(EmailAccountKey key);

  boolean isActive();

  void setActive(boolean active);

  String getUsername();

  void setUsername(String username);

  String getPassword();

  void setPassword(String password);

  String getHost();

  void setHost(String host);

  Integer getPort();

  void setPort(Integer port);

  boolean isImaps();

  void setImaps(boolean imaps);

  String getSslProtocols();

  void setSslProtocols(String sslProtocols);

  String getInboxFolder();

  void setInboxFolder(String inboxFolder);

  String getErrorFolder();

  void setErrorFolder(String errorFolder);

  String getProcessedFolder();

  void setProcessedFolder(String processedFolder);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
