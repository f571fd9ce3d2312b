// Stand-in for the host platform's BsiEmailMessageAttachment entity: a file attached to a staged e-mail.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.shared.core.emailimport.EmailMessageAttachmentKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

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
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_EMAIL_MESSAGE_ATTACHMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiEmailMessageAttachment extends AbstractPersistenceEntityWithSingleKey<EmailMessageAttachmentKey> implements IBsiEmailMessageAttachment {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "EMAIL_MESSAGE_ATTACHMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_EMAIL_MESSAGE_ATTACHMENT_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public EmailMessageAttachmentKey getKey() {
    return (EmailMessageAttachmentKey) getPropertyImpl(BsiEmailMessageAttachment_.key);
  }

  @Override
  public void setKey(EmailMessageAttachmentKey key) {
    setPropertyImpl(BsiEmailMessageAttachment_.key, key);
  }

  @Override
  @Column(name = "EMAIL_MESSAGE_NR", nullable = false)
  public EmailMessageKey getEmailMessageKey() {
    return (EmailMessageKey) getPropertyImpl(BsiEmailMessageAttachment_.emailMessageKey);
  }

  @Override
  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    setPropertyImpl(BsiEmailMessageAttachment_.emailMessageKey, emailMessageKey);
  }

  @Override
  @Column(name = "FILE_NAME", length = 250)
  public String getFileName() {
    return (String) getPropertyImpl(BsiEmailMessageAttachment_.fileName);
  }

  @Override
  public void setFileName(String fileName) {
    setPropertyImpl(BsiEmailMessageAttachment_.fileName, fileName);
  }

  @Override
  @Lob
  @Column(name = "FILE_CONTENT")
  public byte[] getFileContent() {
    return (byte[]) getPropertyImpl(BsiEmailMessageAttachment_.fileContent);
  }

  @Override
  public void setFileContent(byte[] fileContent) {
    setPropertyImpl(BsiEmailMessageAttachment_.fileContent, fileContent);
  }

  @Override
  @Column(name = "FILE_EXTENSION", length = 20)
  public String getFileExtension() {
    return (String) getPropertyImpl(BsiEmailMessageAttachment_.fileExtension);
  }

  @Override
  public void setFileExtension(String fileExtension) {
    setPropertyImpl(BsiEmailMessageAttachment_.fileExtension, fileExtension);
  }

  @Override
  @Column(name = "FILE_SIZE")
  public Long getFileSize() {
    return (Long) getPropertyImpl(BsiEmailMessageAttachment_.fileSize);
  }

  @Override
  public void setFileSize(Long fileSize) {
    setPropertyImpl(BsiEmailMessageAttachment_.fileSize, fileSize);
  }
}
