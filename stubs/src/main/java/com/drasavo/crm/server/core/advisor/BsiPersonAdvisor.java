// Stand-in for the host platform's BsiPersonAdvisor entity: a user in an advisor role (type) for a person; the key is (person, user, type).
package com.drasavo.crm.server.core.advisor;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.advisor.PersonAdvisorKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_PERSON_ADVISOR")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonAdvisor extends AbstractPersistenceEntityWithCompositeKey<PersonAdvisorKey> implements IBsiPersonAdvisor {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "ADVISOR_USER_NR", nullable = false), @Column(name = "ADVISOR_UID", nullable = false)})
  public PersonAdvisorKey getCompositeKey() {
    return (PersonAdvisorKey) getPropertyImpl(BsiPersonAdvisor_.compositeKey);
  }

  @Override
  public void setCompositeKey(PersonAdvisorKey compositeKey) {
    setPropertyImpl(BsiPersonAdvisor_.compositeKey, compositeKey);
  }

  /**
   * Read-only view on the key's person column, for queries.
   */
  @Override
  @Column(name = "PERSON_NR", insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    PersonAdvisorKey key = getCompositeKey();
    return key != null ? key.getPersonKey() : null;
  }

  protected void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Column(name = "ADVISOR_USER_NR", insertable = false, updatable = false)
  public UserKey getAdvisorUserKey() {
    PersonAdvisorKey key = getCompositeKey();
    return key != null ? key.getAdvisorKey() : null;
  }

  protected void setAdvisorUserKey(UserKey advisorUserKey) {
  }

  @Override
  @Column(name = "ADVISOR_UID", insertable = false, updatable = false)
  @Type(type = "Uid_116100")
  public Uid getAdvisorUid() {
    PersonAdvisorKey key = getCompositeKey();
    return key != null ? key.getTypeUid() : null;
  }

  protected void setAdvisorUid(Uid advisorUid) {
  }

  /**
   * The advisors of a person; a null user or type matches any.
   */
  public static List<BsiPersonAdvisor> find(PersonKey personKey, UserKey advisorUserKey, Uid advisorUid) {
    BsiPersonAdvisor_aliased ca = new BsiPersonAdvisor_aliased("ca");
    CoreBinds binds = new CoreBinds();
    QL.ICondition where = QL.eq(ca.personKey, binds.setDomainKey(personKey));
    if (advisorUserKey != null) {
      where = QL.and(where, QL.eq(ca.advisorUserKey, binds.setDomainKey(advisorUserKey)));
    }
    if (advisorUid != null) {
      where = QL.and(where, QL.eq(ca.advisorUid, binds.setUid(advisorUid)));
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonAdvisor.class, QL.select(ca.ALIAS + ".*").from(ca.TABLE).where(where))).list();
  }
}
