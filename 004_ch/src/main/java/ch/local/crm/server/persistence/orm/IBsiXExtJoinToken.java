/*
 * Maps table BSI_X_EXT_JOIN_TOKEN, whose rows are identified by the pair ITEM_NR and TOKEN_CLEAN.
 * That pair is held in an LcmExtJoinTokenKey on a composite-key base class, and each row also
 * carries a version number and an optional phonetic token.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtJoinTokenKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

@Table(name = "BSI_X_EXT_JOIN_TOKEN")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(columnNames = { "ITEM_NR" }, name = "BSI_X_EXT_JOIN_TOKENIDX110")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class, 
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXExtJoinToken extends IPersistenceEntity<LcmExtJoinTokenKey> {


  // setCompositeKey is the only way to write ITEM_NR and TOKEN_CLEAN. getItemKey_2 and
  // getTokenClean below map the same columns read-only, as Hibernate requires when a column
  // appears twice, and their length of 250 matches the key's.
  @Id
  @Columns(columns = {
    @Column(name = "ITEM_NR", nullable = false),
    @Column(name = "TOKEN_CLEAN", nullable = false, length = 250) })

  LcmExtJoinTokenKey getCompositeKey();

  void setCompositeKey(LcmExtJoinTokenKey value);

  // VERSION_ID is a non-nullable column read as a primitive long, so its getter can never return
  // null.
  void setVersionId(long value);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  Long getItemKey_2();

  @Column(name = "TOKEN_CLEAN", nullable = false, length = 250, insertable = false, updatable = false)
  String getTokenClean();

  @Column(name = "TOKEN_PHONETIC", length = 60)
  String getTokenPhonetic();

  void setTokenPhonetic(String value);
}
