// Stand-in for the host platform's BsiUcEmailRule entity: the settings of an e-mail rule code (whether later rules are skipped, the serialized filter conditions).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Basic;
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
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_EMAIL_RULE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcEmailRule extends AbstractPersistenceEntityWithSingleKey<Uid> {
  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_997420")
  @Id
  @Column(name = "EMAIL_RULE_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl(BsiUcEmailRule_.key);
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl(BsiUcEmailRule_.key, key);
  }

  /**
   * Whether the rules after this one are skipped for an e-mail this rule handled.
   */
  @Column(name = "STOP_RUNNING")
  public Boolean getStopRunning() {
    return (Boolean) getPropertyImpl(BsiUcEmailRule_.stopRunning);
  }

  public void setStopRunning(Boolean stopRunning) {
    setPropertyImpl(BsiUcEmailRule_.stopRunning, stopRunning);
  }

  /**
   * The serialized search form data that selects the e-mails the rule applies to.
   */
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "CONDITION_FORM_DATA", length = 2000000000)
  public byte[] getConditionFormData() {
    return (byte[]) getPropertyImpl(BsiUcEmailRule_.conditionFormData);
  }

  public void setConditionFormData(byte[] conditionFormData) {
    setPropertyImpl(BsiUcEmailRule_.conditionFormData, conditionFormData);
  }

  // mapping-only join to the code table, so queries can join on joinUc
  @JoinColumn(name = "EMAIL_RULE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  @ManyToOne()
  @ForeignKey(name = "none")
  private BsiUc getJoinUc() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUc(BsiUc bsiUc) {
  }
}
