// Stand-in for the host platform's BsiItemSummary entity: an item summary (a configured summary of an item type: which search form data selects the items, active, partition, order).
package com.drasavo.crm.server.core.itemsummary;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.itemsummary.ItemSummaryKey;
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ITEM_SUMMARY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@SuppressWarnings("unused")
public class BsiItemSummary extends AbstractPersistenceEntityWithSingleKey<ItemSummaryKey> implements IBsiItemSummary {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ITEM_SUMMARY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_ITEM_SUMMARY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ItemSummaryKey getKey() {
    return (ItemSummaryKey) getPropertyImpl(BsiItemSummary_.key);
  }

  @Override
  public void setKey(ItemSummaryKey key) {
    setPropertyImpl(BsiItemSummary_.key, key);
  }

  @Override
  @Column(name = "NAME", length = 2000)
  public String getName() {
    return (String) getPropertyImpl(BsiItemSummary_.name);
  }

  @Override
  public void setName(String name) {
    setPropertyImpl(BsiItemSummary_.name, name);
  }

  @Override
  @Column(name = "ITEM_TYPE_ID")
  public Long getItemKeyDescriptor() {
    return (Long) getPropertyImpl(BsiItemSummary_.itemKeyDescriptor);
  }

  @Override
  public void setItemKeyDescriptor(Long itemKeyDescriptor) {
    setPropertyImpl(BsiItemSummary_.itemKeyDescriptor, itemKeyDescriptor);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public Boolean getActive() {
    return (Boolean) getPropertyImpl(BsiItemSummary_.active);
  }

  @Override
  public void setActive(Boolean active) {
    setPropertyImpl(BsiItemSummary_.active, active);
  }

  @Override
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiItemSummary_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiItemSummary_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "SORTCODE")
  public Long getSortcode() {
    return (Long) getPropertyImpl(BsiItemSummary_.sortcode);
  }

  @Override
  public void setSortcode(Long sortcode) {
    setPropertyImpl(BsiItemSummary_.sortcode, sortcode);
  }

  @Override
  @Lob
  @Column(name = "SEARCH_FORM_DATA")
  public byte[] getSearchFormData() {
    return (byte[]) getPropertyImpl(BsiItemSummary_.searchFormData);
  }

  @Override
  public void setSearchFormData(byte[] searchFormData) {
    setPropertyImpl(BsiItemSummary_.searchFormData, searchFormData);
  }

  @Override
  @Lob
  @Column(name = "DESCRIPTOR")
  public byte[] getDescriptor() {
    return (byte[]) getPropertyImpl(BsiItemSummary_.descriptor);
  }

  @Override
  public void setDescriptor(byte[] descriptor) {
    setPropertyImpl(BsiItemSummary_.descriptor, descriptor);
  }

}
