// Stand-in for the host platform's BsiBusiness entity: a business (sales opportunity) with its searchable text.
package com.drasavo.crm.server.core.business;

import com.drasavo.crm.shared.core.business.BusinessKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_BUSINESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBusiness extends AbstractPersistenceEntityWithSingleKey<BusinessKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getKey() {
    return (BusinessKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BusinessKey key) {
    setPropertyImpl("key", key);
  }

  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }
}
