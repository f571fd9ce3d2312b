// Stand-in for the host platform's BsiUcCompanyPersonRole entity: settings of a company person role code, e.g. whether the role names the person's company in its display name.
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "BSI_UC_COMPANY_PERSON_ROLE")
@Entity
public class BsiUcCompanyPersonRole extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcCompanyPersonRole {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "UC_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcCompanyPersonRole_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcCompanyPersonRole_.key, key);
  }

  @Override
  @Column(name = "USE_FOR_DISPLAY_NAME")
  public boolean isUseForDisplayName() {
    Boolean value = (Boolean) getPropertyImpl(BsiUcCompanyPersonRole_.useForDisplayName);
    return value != null && value;
  }

  @Override
  public void setUseForDisplayName(boolean useForDisplayName) {
    setPropertyImpl(BsiUcCompanyPersonRole_.useForDisplayName, useForDisplayName);
  }
}
