// Stand-in for the host platform's BsiUcCountry entity: a country of the country code type with its ISO code.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_COUNTRY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCountry extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCountry {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcCountry_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcCountry_.key, key);
  }

  @Override
  @Column(name = "ISO_CODE", length = 3)
  public String getIsoCode() {
    return (String) getPropertyImpl(BsiUcCountry_.isoCode);
  }

  @Override
  public void setIsoCode(String isoCode) {
    setPropertyImpl(BsiUcCountry_.isoCode, isoCode);
  }
}
