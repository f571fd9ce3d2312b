// Stand-in for the host platform's BsiCommunicationPerson entity: a person taking part in a communication in one role (contact person, responsible, participant); the key is (communication, person, role).
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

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

@Table(name = "BSI_COMMUNICATION_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunicationPerson extends AbstractPersistenceEntityWithCompositeKey<CommunicationPersonKey> implements IBsiCommunicationPerson {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "COMMUNICATION_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false), @Column(name = "ROLE_UID", nullable = false)})
  public CommunicationPersonKey getCompositeKey() {
    return (CommunicationPersonKey) getPropertyImpl(BsiCommunicationPerson_.compositeKey);
  }

  @Override
  public void setCompositeKey(CommunicationPersonKey compositeKey) {
    setPropertyImpl(BsiCommunicationPerson_.compositeKey, compositeKey);
  }

  @Override
  @Column(name = "COMMUNICATION_NR", insertable = false, updatable = false)
  public CommunicationKey getCommunicationKey() {
    CommunicationPersonKey key = getCompositeKey();
    return key != null ? key.getCommunicationKey() : null;
  }

  protected void setCommunicationKey(CommunicationKey communicationKey) {
  }

  @Override
  @Column(name = "PERSON_NR", insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    CommunicationPersonKey key = getCompositeKey();
    return key != null ? key.getPersonKey() : null;
  }

  protected void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Column(name = "ROLE_UID", insertable = false, updatable = false)
  public Uid getRoleUid() {
    CommunicationPersonKey key = getCompositeKey();
    return key != null ? key.getRoleUid() : null;
  }

  protected void setRoleUid(Uid roleUid) {
  }

  /**
   * The participants of the communication.
   */
  public static List<BsiCommunicationPerson> find(CommunicationKey communicationKey) {
    BsiCommunicationPerson_aliased cp = new BsiCommunicationPerson_aliased("cp");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationPerson.class,
        QL.select(cp.ALIAS + ".*").from(cp.TABLE).where(QL.eq(cp.communicationKey, binds.setDomainKey(communicationKey))))).list();
  }
}
