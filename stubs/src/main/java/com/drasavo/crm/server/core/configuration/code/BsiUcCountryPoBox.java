// Stand-in for the host platform's BsiUcCountryPoBox entity: a PO box label (a global text) used in a country.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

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

@Table(name = "BSI_UC_COUNTRY_PO_BOX")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcCountryPoBox extends AbstractPersistenceEntityWithSingleKey<GlobalTextKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  public GlobalTextKey getKey() {
    return (GlobalTextKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(GlobalTextKey key) {
    setPropertyImpl("key", key);
  }

  @Type(type = "Uid_71078")
  @Column(name = "COUNTRY_UID", nullable = false)
  public Uid getCountryUid() {
    return (Uid) getPropertyImpl("countryUid");
  }

  public void setCountryUid(Uid countryUid) {
    setPropertyImpl("countryUid", countryUid);
  }
}
