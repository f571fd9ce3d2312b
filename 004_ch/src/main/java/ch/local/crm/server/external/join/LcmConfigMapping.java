/*
 * Implements the configuration mapping entity on top of the composite-key persistence base class.
 * The key and the join number are held in the base class's named property storage. The three key
 * columns have read-only getters that read from the stored composite key, and their private
 * setters have no body.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.shared.external.join.LcmConfigMappingKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "INTF_CONFIG_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Entity
public class LcmConfigMapping extends AbstractPersistenceEntityWithCompositeKey<LcmConfigMappingKey> implements ILcmConfigMapping {

  /**
   * The class implements Serializable through its base class, and this ID versions the serialized
   * form.
   */
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "SS_ID", nullable = false),
      @Column(name = "TYPE_UID", nullable = false), @Column(name = "EXT_KEY", nullable = false)})
  public LcmConfigMappingKey getCompositeKey() {
    // "compositeKey" must match the name used in setCompositeKey and the property constant, or the
    // value would not be found.
    return (LcmConfigMappingKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmConfigMappingKey key) {
    setPropertyImpl("compositeKey", key);
  }

  @Override
  @Column(name = "EXT_KEY", nullable = false, insertable = false, updatable = false)
  public String getExtKey() {
    // Reads from the composite key, so this returns null until a key is set; getSsId follows the
    // same pattern.
    return getCompositeKey() != null ? getCompositeKey().getExtKey() : null;
  }

  private void setExtKey(String extKey) {

  }

  @Override
  @Type(type = "Uid_108408")
  @Column(name = "SS_ID", nullable = false, insertable = false, updatable = false)
  public Uid getSsId() {
    return getCompositeKey() != null ? getCompositeKey().getSsId() : null;
  }

  private void setSsId(Uid ssId) {

  }

  @Override
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public long getTypeUid() {
    // Without a key this returns 0 rather than null, because the return type is a primitive long.
    return getCompositeKey() != null ? getCompositeKey().getTypeUid().longValue() : 0;
  }

  private void setTypeUid(long typeUid) {

  }

  @Override
  @Column(name = "JOIN_NR", nullable = false)
  public long getJoinNr() {
    // An unset property yields null, which is turned into 0; for example, a fresh entity reports
    // join number 0.
    Long value = (Long) getPropertyImpl("joinNr");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setJoinNr(long joinNr) {
    setPropertyImpl("joinNr", joinNr);
  }
}
