/*
 * Maps a row of BSI_X_EXT_JOIN_TOKEN, keyed by the pair ITEM_NR and TOKEN_CLEAN held in an
 * LcmExtJoinTokenKey. The two key columns are also exposed as read-only properties derived from
 * the composite key, and their setters do nothing, so these values change only when the whole key
 * is replaced. The other values are stored through getPropertyImpl/setPropertyImpl under the names
 * in BsiXExtJoinToken_, and versionId reads as 0 when unset.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtJoinTokenKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * Single-table inheritance with an integer DTYPE column, where rows of this class carry 0; ITEM_NR
 * has its own index.
 */
@Table(name = "BSI_X_EXT_JOIN_TOKEN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_EXT_JOIN_TOKENIDX110", columnNames = {
  "ITEM_NR"
}))
public class BsiXExtJoinToken extends AbstractPersistenceEntityWithCompositeKey<LcmExtJoinTokenKey> implements IBsiXExtJoinToken {

  private static final long serialVersionUID = 1L;

  // Key columns in order item number, then cleaned token of at most 250 characters.
  @Override
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "TOKEN_CLEAN", nullable = false, length = 250),
  })
  public LcmExtJoinTokenKey getCompositeKey() {
    return (LcmExtJoinTokenKey) getPropertyImpl(BsiXExtJoinToken_.compositeKey);
  }

  @Override
  public void setCompositeKey(LcmExtJoinTokenKey compositeKey) {
    setPropertyImpl(BsiXExtJoinToken_.compositeKey, compositeKey);
  }

  // Read straight from the composite key, returning null while no key is set; not insertable or
  // updatable because ITEM_NR is written through the key.
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public Long getItemKey_2() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  // The body is empty, so the value passed in is discarded and the item number comes only from the
  // composite key.
  @SuppressWarnings("unused")
  private void setItemKey_2(Long value) {
    ; // NOSONAR
  }

  @Override
  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  public String getTokenClean() {
    return getCompositeKey() != null ? getCompositeKey().getTokenClean() : null;
  }

  // Likewise discards its value; TOKEN_CLEAN is owned by the composite key.
  @SuppressWarnings("unused")
  private void setTokenClean(String value) {
    ; // NOSONAR
  }

  @Override
  @Column(name = "TOKEN_PHONETIC", length = 60)
  public String getTokenPhonetic() {
    return (String) getPropertyImpl(BsiXExtJoinToken_.tokenPhonetic);
  }

  @Override
  public void setTokenPhonetic(String tokenPhonetic) {
    setPropertyImpl(BsiXExtJoinToken_.tokenPhonetic, tokenPhonetic);
  }

  // A version never set reads as 0L.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiXExtJoinToken_.versionId);
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiXExtJoinToken_.versionId, versionId);
  }

}
