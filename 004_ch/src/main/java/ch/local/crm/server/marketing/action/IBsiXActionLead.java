/*
 * Declares the action-lead entity's contract and mapping: the key type, six getter/setter pairs,
 * and the table, inheritance, discriminator and column annotations that BsiXActionLead repeats on
 * its own getters. The meta-entity annotation names AbstractPersistenceEntityWithSingleKey as the
 * superclass, which is the class the entity extends.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionLeadKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed by the integer DTYPE column; the value 0 matches the entity
 * class.
 */
@Table(name = "BSI_X_ACTION_LEAD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXActionLead
    extends IPersistenceEntity<LcmActionLeadKey> {

  /**
   * Must match the generator on the entity's getKey, including sequence name, initial value and
   * step.
   */
  @Id
  @Column(name = "ACTION_LEAD_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
                    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
                    @Parameter(name = "initial_value", value = "1000000000"),
                    @Parameter(name = "increment_size", value = "1")
      })
  LcmActionLeadKey getKey();

  void setKey(LcmActionLeadKey key);

  /**
   * Points to the owning action; required.
   */
  @Column(name = "ACTION_NR", nullable = false)
  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  /**
   * Status and responsibility type are both Uids but use different custom types, so swapping their
   * annotations changes how values are mapped.
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_128549")
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  /**
   * The only nullable column, stored as a date without a time.
   */
  @Column(name = "EVT_TARGET")
  @Temporal(TemporalType.DATE)
  Date getEvtTarget();

  void setEvtTarget(Date evtTarget);

  @Column(name = "RESPONSIBILITY_TYPE_UID", nullable = false)
  @Type(type = "Uid_129048")
  Uid getResponsibilityTypeUid();

  void setResponsibilityTypeUid(Uid responsibilityTypeUid);

  /**
   * User key column, required like the action key.
   */
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

}
