// Stand-in for the host platform's BsiDocument entity: a document filed with a company, person or case.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.shared.core.document.DocumentKey;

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
}
