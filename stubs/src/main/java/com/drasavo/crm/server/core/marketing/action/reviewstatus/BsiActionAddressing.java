// Stand-in for the host platform's BsiActionAddressing entity: one address usage a marketing action addresses, in its order (sortcode), or the default address.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_ACTION_ADDRESSING")
@Entity
public class BsiActionAddressing extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_ADDRESSING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_ADDRESSING_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Column(name = "USAGE_UID")
  public Uid getUsageUid() {
    return (Uid) getPropertyImpl("usageUid");
  }

  public void setUsageUid(Uid usageUid) {
    setPropertyImpl("usageUid", usageUid);
  }

  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl("sortcode");
  }

  public void setSortcode(Long sortcode) {
    setPropertyImpl("sortcode", sortcode);
  }

  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false)
  public boolean isDefaultAddress() {
    Boolean b = (Boolean) getPropertyImpl("defaultAddress");
    return b != null && b;
  }

  public void setDefaultAddress(boolean defaultAddress) {
    setPropertyImpl("defaultAddress", defaultAddress);
  }
}
