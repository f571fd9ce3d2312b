/*
 * Maps rows of the action-lead table to a JPA entity that ties an action to a responsible user, a
 * responsibility type, a status and an optional target date. Because @Id sits on a getter, JPA
 * uses property access, so each column passes through an accessor pair that stores its value under
 * a key equal to the property name. The annotations mirror those on IBsiXActionLead and must
 * change together.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.shared.marketing.action.LcmActionLeadKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: any subclasses would share this table and be told apart by the integer
 * DTYPE column, and rows of this class carry 0.
 */
@Entity
@Table(name = "BSI_X_ACTION_LEAD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiXActionLead
    extends AbstractPersistenceEntityWithSingleKey<LcmActionLeadKey>
    implements IBsiXActionLead {

  private static final long serialVersionUID = 1L;

  public BsiXActionLead() {
  }

  /**
   * The key is assigned on persist by the custom generator, which is configured with the named
   * sequence, an initial value of 1000000000 and a step of 1.
   */
  @Override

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
  public LcmActionLeadKey getKey() {
    // Returns whatever setKey stored under "key", the same string the metamodel uses as this
    // property's path.
    return (LcmActionLeadKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final LcmActionLeadKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(final ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  /**
   * The only nullable column. TemporalType.DATE keeps just the calendar date, so any time of day
   * set here is not persisted.
   */
  @Override
  @Column(name = "EVT_TARGET")
  @Temporal(TemporalType.DATE)
  public Date getEvtTarget() {
    return (Date) getPropertyImpl("evtTarget");
  }

  @Override
  public void setEvtTarget(final Date evtTarget) {
    setPropertyImpl("evtTarget", evtTarget);
  }

  /**
   * Mapped through a named custom Hibernate type instead of the default mapping for Uid.
   */
  @Override
  @Column(name = "RESPONSIBILITY_TYPE_UID", nullable = false)
  @Type(type = "Uid_129048")
  public Uid getResponsibilityTypeUid() {
    return (Uid) getPropertyImpl("responsibilityTypeUid");
  }

  @Override
  public void setResponsibilityTypeUid(final Uid responsibilityTypeUid) {
    setPropertyImpl("responsibilityTypeUid", responsibilityTypeUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(final UserKey responsibleUserKey) {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  /**
   * Status uses its own custom type, different from the one for the responsibility type.
   */
  @Override
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_128549")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(final Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

}
