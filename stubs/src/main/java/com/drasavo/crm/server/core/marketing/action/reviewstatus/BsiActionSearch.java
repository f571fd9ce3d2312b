// Stand-in for the host platform's BsiActionSearch entity: a recipient search of a marketing action, its search form data stored serialized.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionSearchKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_ACTION_SEARCH")
@Entity
public class BsiActionSearch extends AbstractPersistenceEntityWithSingleKey<ActionSearchKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_SEARCH_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_SEARCH_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionSearchKey getKey() {
    return (ActionSearchKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionSearchKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  /**
   * The search form data (serialized) the recipients are searched with.
   */
  @Lob
  @Column(name = "SEARCH_DATA")
  public byte[] getSearchData() {
    return (byte[]) getPropertyImpl("searchData");
  }

  public void setSearchData(byte[] searchData) {
    setPropertyImpl("searchData", searchData);
  }
}
