// Stand-in for the host platform's BsiActionReaction entity: a reaction attribute asked for in a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ACTION_REACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionReaction extends AbstractPersistenceEntityWithSingleKey<ActionReactionKey> implements IBsiActionReaction {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_REACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_REACTION_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionReactionKey getKey() {
    return (ActionReactionKey) getPropertyImpl(BsiActionReaction_.key);
  }

  @Override
  public void setKey(ActionReactionKey key) {
    setPropertyImpl(BsiActionReaction_.key, key);
  }

  @Override
  @Column(name = "ACTION_NR")
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl(BsiActionReaction_.actionKey);
  }

  @Override
  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl(BsiActionReaction_.actionKey, actionKey);
  }

  @Override
  @Type(type = "Uid_300511")
  @Column(name = "REACTION_ATTRIBUTE_UID")
  public Uid getReactionAttributeUid() {
    return (Uid) getPropertyImpl(BsiActionReaction_.reactionAttributeUid);
  }

  @Override
  public void setReactionAttributeUid(Uid reactionAttributeUid) {
    setPropertyImpl(BsiActionReaction_.reactionAttributeUid, reactionAttributeUid);
  }
}
