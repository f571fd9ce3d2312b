// Stand-in for the host platform's BsiLegalEntityChannel entity: a message channel a company or person allows; the key is (legal entity, channel).
package com.drasavo.crm.server.core.legalentity;

import java.util.Date;

import com.drasavo.crm.shared.core.legalentity.LegalEntityChannelKey;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_LEGAL_ENTITY_CHANNEL")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiLegalEntityChannel extends AbstractPersistenceEntityWithCompositeKey<LegalEntityChannelKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "LEGAL_ENTITY_KEY0_NR", nullable = false), @Column(name = "LEGAL_ENTITY_TYPE_ID", nullable = false), @Column(name = "CHANNEL_UID", nullable = false)})
  public LegalEntityChannelKey getCompositeKey() {
    return (LegalEntityChannelKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LegalEntityChannelKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Column(name = "CHANGE_USER_NR")
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }
}
