// Stand-in for the host platform's BsiCompanyPerson entity: a person in a role (e.g. contact) of a company; the key is (company, person, role).
package com.drasavo.crm.server.core.company.person;

import java.util.List;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.person.CompanyPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_COMPANY_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyPerson extends AbstractPersistenceEntityWithCompositeKey<CompanyPersonKey> implements IBsiCompanyPerson {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "COMPANY_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false)})
  public CompanyPersonKey getCompositeKey() {
    return (CompanyPersonKey) getPropertyImpl(BsiCompanyPerson_.compositeKey);
  }

  @Override
  public void setCompositeKey(CompanyPersonKey compositeKey) {
    setPropertyImpl(BsiCompanyPerson_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "COMPANY_NR", insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    CompanyPersonKey key = getCompositeKey();
    return key != null ? key.getCompanyKey() : null;
  }

  protected void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "PERSON_NR", insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    CompanyPersonKey key = getCompositeKey();
    return key != null ? key.getPersonKey() : null;
  }

  protected void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Column(name = "ROLE_UID", insertable = false, updatable = false)
  @Type(type = "Uid_113700")
  public Uid getRoleUid() {
    CompanyPersonKey key = getCompositeKey();
    return key != null ? key.getRoleUid() : null;
  }

  protected void setRoleUid(Uid roleUid) {
  }

  /**
   * Association for implicit joins (joinCompany) only; not loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getCompany() {
    return null;
  }

  private void setCompany(BsiCompany company) {
  }

  /**
   * Association for implicit joins (joinPerson) only; not loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getPerson() {
    return null;
  }

  private void setPerson(BsiPerson person) {
  }

  /**
   * Association for implicit joins (joinUcRole) only; not loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ROLE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUcCompanyPersonRole getUcRole() {
    return null;
  }

  private void setUcRole(BsiUcCompanyPersonRole ucRole) {
  }

  /**
   * The persons of companies; a null argument matches any.
   */
  public static List<BsiCompanyPerson> find(CompanyKey companyKey, PersonKey personKey, Uid roleUid) {
    BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased("cp");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyPerson.class, QL.select(cp.ALIAS + ".*").from(cp.TABLE).where(
        companyKey != null ? QL.eq(cp.companyKey, binds.setDomainKey(companyKey)) : null,
        personKey != null ? QL.eq(cp.personKey, binds.setDomainKey(personKey)) : null,
        roleUid != null ? QL.eq(cp.roleUid, binds.setUid(roleUid)) : null))).list();
  }
}
