// Stand-in for the host platform's BsiDocument entity: a document filed with a company, person or case.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_DOCUMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiDocument extends AbstractPersistenceEntityWithSingleKey<DocumentKey> implements IBsiDocument {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "DOCUMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_DOCUMENT_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public DocumentKey getKey() {
    return (DocumentKey) getPropertyImpl(BsiDocument_.key);
  }

  @Override
  public void setKey(DocumentKey key) {
    setPropertyImpl(BsiDocument_.key, key);
  }

  @Override
  @Column(name = "NAME", length = 250)
  public String getName() {
    return (String) getPropertyImpl(BsiDocument_.name);
  }

  @Override
  public void setName(String name) {
    setPropertyImpl(BsiDocument_.name, name);
  }

  @Override
  @Column(name = "LOCATION")
  public String getLocation() {
    return (String) getPropertyImpl(BsiDocument_.location);
  }

  @Override
  public void setLocation(String location) {
    setPropertyImpl(BsiDocument_.location, location);
  }

  @Override
  @Column(name = "FILE_EXTENSION")
  public String getFileExtension() {
    return (String) getPropertyImpl(BsiDocument_.fileExtension);
  }

  @Override
  public void setFileExtension(String fileExtension) {
    setPropertyImpl(BsiDocument_.fileExtension, fileExtension);
  }

  @Override
  @Column(name = "FILE_SIZE")
  public Long getFileSize() {
    return (Long) getPropertyImpl(BsiDocument_.fileSize);
  }

  @Override
  public void setFileSize(Long fileSize) {
    setPropertyImpl(BsiDocument_.fileSize, fileSize);
  }

  @Override
  @Column(name = "DOCUMENT_TYPE_UID")
  public Uid getDocumentTypeUid() {
    return (Uid) getPropertyImpl(BsiDocument_.documentTypeUid);
  }

  @Override
  public void setDocumentTypeUid(Uid documentTypeUid) {
    setPropertyImpl(BsiDocument_.documentTypeUid, documentTypeUid);
  }

  @Override
  @Column(name = "TEXT")
  public String getText() {
    return (String) getPropertyImpl(BsiDocument_.text);
  }

  @Override
  public void setText(String text) {
    setPropertyImpl(BsiDocument_.text, text);
  }

  @Override
  @Lob
  @Column(name = "CONTENT")
  public byte[] getContent() {
    return (byte[]) getPropertyImpl(BsiDocument_.content);
  }

  @Override
  public void setContent(byte[] content) {
    setPropertyImpl(BsiDocument_.content, content);
  }

  @Override
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID"), @Column(name = "ITEM_KEY0_NR")})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl(BsiDocument_.itemKey);
  }

  @Override
  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl(BsiDocument_.itemKey, itemKey);
  }
}
