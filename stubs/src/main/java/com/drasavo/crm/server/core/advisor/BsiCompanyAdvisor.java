// Stand-in for the host platform's BsiCompanyAdvisor entity: a user in an advisor role (type) for a company; the key is (company, user, type).
package com.drasavo.crm.server.core.advisor;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.CompanyAdvisorKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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

@Table(name = "BSI_COMPANY_ADVISOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyAdvisor extends AbstractPersistenceEntityWithCompositeKey<CompanyAdvisorKey> implements IBsiCompanyAdvisor {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "COMPANY_NR", nullable = false), @Column(name = "ADVISOR_USER_NR", nullable = false), @Column(name = "ADVISOR_UID", nullable = false)})
  public CompanyAdvisorKey getCompositeKey() {
    return (CompanyAdvisorKey) getPropertyImpl(BsiCompanyAdvisor_.compositeKey);
  }

  @Override
  public void setCompositeKey(CompanyAdvisorKey compositeKey) {
    setPropertyImpl(BsiCompanyAdvisor_.compositeKey, compositeKey);
  }

  /**
   * Read-only view on the key's company column, for queries.
   */
  @Override
  @Column(name = "COMPANY_NR", insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    CompanyAdvisorKey key = getCompositeKey();
    return key != null ? key.getCompanyKey() : null;
  }

  protected void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "ADVISOR_USER_NR", insertable = false, updatable = false)
  public UserKey getAdvisorUserKey() {
    CompanyAdvisorKey key = getCompositeKey();
    return key != null ? key.getAdvisorKey() : null;
  }

  protected void setAdvisorUserKey(UserKey advisorUserKey) {
  }

  @Override
  @Column(name = "ADVISOR_UID", insertable = false, updatable = false)
  @Type(type = "Uid_116100")
  public Uid getAdvisorUid() {
    CompanyAdvisorKey key = getCompositeKey();
    return key != null ? key.getTypeUid() : null;
  }

  protected void setAdvisorUid(Uid advisorUid) {
  }

  /**
   * Association for implicit joins (joinAdvisorPerson: the person of the advising user) only; not
   * loaded in Java.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ADVISOR_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getAdvisorPerson() {
    return null;
  }

  private void setAdvisorPerson(BsiPerson advisorPerson) {
  }

  /**
   * The advisors of a company; a null user or type matches any.
   */
  public static List<BsiCompanyAdvisor> find(CompanyKey companyKey, UserKey advisorUserKey, Uid advisorUid) {
    BsiCompanyAdvisor_aliased ca = new BsiCompanyAdvisor_aliased("ca");
    CoreBinds binds = new CoreBinds();
    QL.ICondition where = QL.eq(ca.companyKey, binds.setDomainKey(companyKey));
    if (advisorUserKey != null) {
      where = QL.and(where, QL.eq(ca.advisorUserKey, binds.setDomainKey(advisorUserKey)));
    }
    if (advisorUid != null) {
      where = QL.and(where, QL.eq(ca.advisorUid, binds.setUid(advisorUid)));
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyAdvisor.class, QL.select(ca.ALIAS + ".*").from(ca.TABLE).where(where))).list();
  }
}
