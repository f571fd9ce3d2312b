// Stand-in for the host platform's BsiLegalEntityView entity: persons and companies read through one view; the key is the person's or the company's key.
package com.drasavo.crm.server.core.legalentity;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_LEGAL_ENTITY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiLegalEntityView extends AbstractPersistenceEntityWithSingleKey<ILegalEntityKey> implements IBsiLegalEntityView {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), @Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILegalEntityKey getKey() {
    return (ILegalEntityKey) getPropertyImpl(BsiLegalEntityView_.key);
  }

  @Override
  public void setKey(ILegalEntityKey key) {
    setPropertyImpl(BsiLegalEntityView_.key, key);
  }

  @Override
  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl(BsiLegalEntityView_.personKey);
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl(BsiLegalEntityView_.personKey, personKey);
  }

  @Override
  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiLegalEntityView_.companyKey);
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiLegalEntityView_.companyKey, companyKey);
  }

  @Override
  @Column(name = "LEGAL_ENTITY_NO", length = 60)
  public String getLegalEntityNo() {
    return (String) getPropertyImpl(BsiLegalEntityView_.legalEntityNo);
  }

  @Override
  public void setLegalEntityNo(String legalEntityNo) {
    setPropertyImpl(BsiLegalEntityView_.legalEntityNo, legalEntityNo);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiLegalEntityView_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiLegalEntityView_.displayName, displayName);
  }

  @Override
  @Column(name = "IS_INTERN")
  public boolean isIntern() {
    Boolean value = (Boolean) getPropertyImpl(BsiLegalEntityView_.intern);
    return value != null && value;
  }

  @Override
  public void setIntern(boolean intern) {
    setPropertyImpl(BsiLegalEntityView_.intern, intern);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiLegalEntityView_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiLegalEntityView_.active, active);
  }
}
