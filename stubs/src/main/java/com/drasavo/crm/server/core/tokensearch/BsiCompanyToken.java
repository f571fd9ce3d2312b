// Stand-in for the host platform's BsiCompanyToken entity: the name tokens of a company for the token search (here a view of the names of BSI_COMPANY).
package com.drasavo.crm.server.core.tokensearch;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Immutable;

@Immutable
@Table(name = "BSI_COMPANY_TOKEN")
@DatabaseView(columns = {"ITEM_KEY_NR", "NAME1", "NAME2", "DISPLAY_NAME", "PARTITION_UID"}, sqlSelect = "SELECT company_nr, name1, name2, display_name, partition_uid FROM bsi_company")
@Entity
public class BsiCompanyToken extends AbstractPersistenceEntityWithSingleKey<CompanyKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ITEM_KEY_NR", nullable = false)
  public CompanyKey getKey() {
    return (CompanyKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CompanyKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The company (same column as the key).
   */
  @Column(name = "ITEM_KEY_NR", insertable = false, updatable = false)
  public CompanyKey getItemKey() {
    return getKey();
  }

  @SuppressWarnings("unused")
  private void setItemKey(CompanyKey itemKey) {
  }

  @Column(name = "NAME1")
  public String getName1() {
    return (String) getPropertyImpl("name1");
  }

  public void setName1(String name1) {
    setPropertyImpl("name1", name1);
  }

  @Column(name = "NAME2")
  public String getName2() {
    return (String) getPropertyImpl("name2");
  }

  public void setName2(String name2) {
    setPropertyImpl("name2", name2);
  }

  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }
}
