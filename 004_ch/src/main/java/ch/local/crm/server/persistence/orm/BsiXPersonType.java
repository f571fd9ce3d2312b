/*
 * Maps one row of BSI_X_PERSON_TYPE, which links a person to a type UID, keyed by both columns
 * together. The composite key is the only writable source of PERSON_NR and TYPE_UID. getPersonKey
 * and getTypeUid are non-insertable views derived from that key, and getJoinPerson exists only so
 * queries can join to BsiXPerson. getBsiPerson loads the person on demand, and the static find
 * builds a query from whichever of its two filters is given.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.person.LcmPersonTypeKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_PERSON_TYPE")
@MetaFinders({
  // Declares a finder named find over personKey and typeUid, the same two properties the static
  // find method filters on.
  @MetaFinder(name="find", propertyNames= {"personKey","typeUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXPersonType extends AbstractPersistenceEntityWithCompositeKey<LcmPersonTypeKey> implements IBsiXPersonType {
  
  private static final long serialVersionUID = 1L;
  
  // Both key columns are non-null with precision 15. Setting this key is how PERSON_NR and
  // TYPE_UID get written, because the other mappings of those columns are insertable=false and
  // updatable=false.
  @Id
  @Columns(columns = {
    @Column(name="PERSON_NR", nullable=false, precision=15),
    @Column(name="TYPE_UID", nullable=false, precision=15)
  })
  @Override
  public LcmPersonTypeKey getCompositeKey() {
    return (LcmPersonTypeKey) getPropertyImpl("compositeKey"); //$NON-NLS-1$
  }
  
  @Override
  public void setCompositeKey(LcmPersonTypeKey compositeKey) {
    setPropertyImpl( "compositeKey", compositeKey); //$NON-NLS-1$
  }

  // read-only view of the person part of the compositeKey
  @Column(name="PERSON_NR", nullable=false, insertable=false, updatable=false)
  @Override
  public PersonKey getPersonKey() {
    // Returns null while no composite key has been set, so callers must allow for an entity that
    // is still being built.
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }
  // Left empty so that anything written through this property is dropped; the getter always
  // derives the value from the composite key.
  private void setPersonKey(PersonKey personKey) {}

  // read-only view of the type part of the compositeKey
  @Type(type="Uid_109689")
  @Column(name="TYPE_UID", nullable=false, insertable=false, updatable=false)
  @Override
  public Uid getTypeUid() {
    return getCompositeKey() != null ? getCompositeKey().getTypeUid() : null;
  }
  // Empty for the same reason as setPersonKey: the type UID is only read from the composite key.
  private void setTypeUid(Uid typeUid) {}
  
  // Not mapped. Each call looks the person up afresh through JPA.get using the person part of the
  // key, and returns null when there is no key.
  @Transient
  public BsiXPerson getBsiPerson() {
    if (getPersonKey() == null) return null;
    return JPA.get(BsiXPerson.class, getPersonKey());
  }

  // join mapping used by queries only; the getter itself never loads the person
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable=false, updatable=false)
  private BsiXPerson getJoinPerson() {
    return null;
  }
  private void setJoinPerson(BsiXPerson joinPerson) {}
  
  // Adds one equality condition per non-null filter. For example, find(pk, null) filters on
  // personKey only, while find(pk, uid) filters on both. When both filters are null it returns an
  // empty list without querying.
  public static List<BsiXPersonType> find(PersonKey personKeyFilter, Uid typeUidFilter) {
    // Collects bind values. What setPersonKey and setUid return is used as the value in the
    // conditions, and this same instance later applies the values to the query, so both steps must
    // share it.
    CoreBinds b = new CoreBinds();
    
    IContribution contrib = QL.select(QL.col("*")).from("BsiXPersonType").toContribution();
    
    if (personKeyFilter != null) {
        contrib.where(QL.eq("personKey",b.setPersonKey(personKeyFilter)));
    };
    if (typeUidFilter != null) {
        contrib.where(QL.eq("typeUid",b.setUid(typeUidFilter)));
    };
    // Without this check, a call with no filters would select every row of the table.
    if (contrib.getWhereParts().isEmpty()){
        return Collections.emptyList();
    }
    
    return b.applyQueryParameters(JPA.createSQL92Query(BsiXPersonType.class, contrib.toString())).list();
  }
}
