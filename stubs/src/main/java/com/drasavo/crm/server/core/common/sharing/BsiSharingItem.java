// Stand-in for the host platform's BsiSharingItem entity: an item (e.g. a bookmark) a user shares with another user (the user of the row).
package com.drasavo.crm.server.core.common.sharing;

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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

import com.drasavo.crm.shared.core.user.UserKey;

@Table(name = "BSI_SHARING_ITEM")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiSharingItem extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "SHARING_ITEM_NR", nullable = false)
  @SequenceGenerator(name = "BsiSharingItemSequence", sequenceName = "BSI_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiSharingItemSequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Column(name = "ITEM_KEY_NR")
  public Long getItemKey() {
    return (Long) getPropertyImpl("itemKey");
  }

  public void setItemKey(Long itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }
}
