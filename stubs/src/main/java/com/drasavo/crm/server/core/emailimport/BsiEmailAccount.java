// Stand-in for the host platform's BsiEmailAccount entity: a mail account the server fetches e-mails from.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_EMAIL_ACCOUNT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailAccount extends AbstractPersistenceEntityWithSingleKey<EmailAccountKey> implements IBsiEmailAccount {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "EMAIL_ACCOUNT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_EMAIL_ACCOUNT_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailAccountKey getKey() {
    return (EmailAccountKey) getPropertyImpl(BsiEmailAccount_.key);
  }

  @Override
  public void setKey(EmailAccountKey key) {
    setPropertyImpl(BsiEmailAccount_.key, key);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiEmailAccount_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiEmailAccount_.active, active);
  }

  @Override
  @Column(name = "USERNAME", length = 250)
  public String getUsername() {
    return (String) getPropertyImpl(BsiEmailAccount_.username);
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl(BsiEmailAccount_.username, username);
  }

  @Override
  @Column(name = "PASSWORD", length = 250)
  public String getPassword() {
    return (String) getPropertyImpl(BsiEmailAccount_.password);
  }

  @Override
  public void setPassword(String password) {
    setPropertyImpl(BsiEmailAccount_.password, password);
  }

  @Override
  @Column(name = "HOST", length = 250)
  public String getHost() {
    return (String) getPropertyImpl(BsiEmailAccount_.host);
  }

  @Override
  public void setHost(String host) {
    setPropertyImpl(BsiEmailAccount_.host, host);
  }

  @Override
  @Column(name = "PORT")
  public Integer getPort() {
    return (Integer) getPropertyImpl(BsiEmailAccount_.port);
  }

  @Override
  public void setPort(Integer port) {
    setPropertyImpl(BsiEmailAccount_.port, port);
  }

  @Override
  @Column(name = "IS_IMAPS")
  public boolean isImaps() {
    Boolean value = (Boolean) getPropertyImpl(BsiEmailAccount_.imaps);
    return value != null && value;
  }

  @Override
  public void setImaps(boolean imaps) {
    setPropertyImpl(BsiEmailAccount_.imaps, imaps);
  }

  @Override
  @Column(name = "SSL_PROTOCOLS", length = 250)
  public String getSslProtocols() {
    return (String) getPropertyImpl(BsiEmailAccount_.sslProtocols);
  }

  @Override
  public void setSslProtocols(String sslProtocols) {
    setPropertyImpl(BsiEmailAccount_.sslProtocols, sslProtocols);
  }

  @Override
  @Column(name = "INBOX_FOLDER", length = 250)
  public String getInboxFolder() {
    return (String) getPropertyImpl(BsiEmailAccount_.inboxFolder);
  }

  @Override
  public void setInboxFolder(String inboxFolder) {
    setPropertyImpl(BsiEmailAccount_.inboxFolder, inboxFolder);
  }

  @Override
  @Column(name = "ERROR_FOLDER", length = 250)
  public String getErrorFolder() {
    return (String) getPropertyImpl(BsiEmailAccount_.errorFolder);
  }

  @Override
  public void setErrorFolder(String errorFolder) {
    setPropertyImpl(BsiEmailAccount_.errorFolder, errorFolder);
  }

  @Override
  @Column(name = "PROCESSED_FOLDER", length = 250)
  public String getProcessedFolder() {
    return (String) getPropertyImpl(BsiEmailAccount_.processedFolder);
  }

  @Override
  public void setProcessedFolder(String processedFolder) {
    setPropertyImpl(BsiEmailAccount_.processedFolder, processedFolder);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiEmailAccount_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiEmailAccount_.partitionUid, partitionUid);
  }
}
