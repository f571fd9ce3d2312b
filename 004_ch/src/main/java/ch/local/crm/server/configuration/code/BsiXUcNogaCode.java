/*
 * Maps one row of BSI_X_UC_NOGA_CODE to a JPA entity whose key is the Uid of a code, and that same
 * Uid links it to the BsiUc code row through getBsiUc and the read-only joinUc mapping. Each
 * property value is kept in the base class's property store and is read and written by name
 * through getPropertyImpl and setPropertyImpl, so those names have to match the constants in
 * BsiXUcNogaCode_. Every mapped column is non-null, and the constructor fills in evtLastModified
 * so that a fresh entity already has a value for it.
 */
package ch.local.crm.server.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_NOGA_CODE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXUcNogaCode extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcNogaCode {

  private static final long serialVersionUID = 1L;

  /**
   * Stamps the current time at construction so that the non-null EVT_LAST_MODIFIED column has a
   * value even if no caller sets it, which matches the Java default the interface declares.
   */
  public BsiXUcNogaCode() {
    setEvtLastModified(new Date());
  }

  /**
   * NOGA_CODE_UID is both the primary key and the join column to the code table, so one Uid
   * identifies both rows.
   */
  @Id
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE_UID", nullable = false)
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_LAST_MODIFIED", nullable = false)
  @Temporal(value = TemporalType.TIMESTAMP)
  @Override
  public Date getEvtLastModified() {
    return (Date) getPropertyImpl("evtLastModified");
  }

  @Override
  public void setEvtLastModified(Date evtLastModified) {
    setPropertyImpl("evtLastModified", evtLastModified);
  }

  @Column(name = "EVT_VALID_FROM", nullable = false)
  @Temporal(value = TemporalType.DATE)
  @Override
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl("evtValidFrom");
  }

  @Override
  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl("evtValidFrom", evtValidFrom);
  }

  @Column(name = "EVT_VALID_TO", nullable = false)
  @Temporal(value = TemporalType.DATE)
  @Override
  public Date getEvtValidTo() {
    return (Date) getPropertyImpl("evtValidTo");
  }

  @Override
  public void setEvtValidTo(Date evtValidTo) {
    setPropertyImpl("evtValidTo", evtValidTo);
  }

  @Column(name = "LAST_MODIFIED_BY_USER_NR", nullable = false)
  @Override
  public UserKey getLastModifiedByUserNr() {
    return (UserKey) getPropertyImpl("lastModifiedByUserNr");
  }

  @Override
  public void setLastModifiedByUserNr(UserKey lastModifiedByUserNr) {
    setPropertyImpl("lastModifiedByUserNr", lastModifiedByUserNr);
  }

  @Column(name = "NOGA_CODE", nullable = false)
  @Override
  public String getNogaCode() {
    return (String) getPropertyImpl("nogaCode");
  }

  @Override
  public void setNogaCode(String nogaCode) {
    setPropertyImpl("nogaCode", nogaCode);
  }

  @Type(type = "Uid_124244")
  @Column(name = "SUPER_SECTOR_UID", nullable = false)
  @Override
  public Uid getSuperSectorUid() {
    return (Uid) getPropertyImpl("superSectorUid");
  }

  @Override
  public void setSuperSectorUid(Uid superSectorUid) {
    setPropertyImpl("superSectorUid", superSectorUid);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // A version that was never set reads as 0 instead of failing when unboxed; for example, a new
    // entity returns 0L.
    Long n = (Long) getPropertyImpl("versionId");
    return (n != null ? n.longValue() : 0L);
  }

  @Override
  public void setVersionId(long versionId) {
    // The primitive argument is autoboxed to Long here, which is what the cast in getVersionId
    // relies on.
    setPropertyImpl("versionId", versionId);
  }

  @Transient
  public BsiUc getBsiUc() {
    // Without a key there is nothing to look up, so null is returned instead of calling JPA.get.
    if (getKey() == null) {
      return null;
    }
    else {
      return JPA.get(BsiUc.class, getKey());
    }
  }

  /**
   * The join is mapped read-only (insertable and updatable false) because NOGA_CODE_UID is already
   * written through the key, and it exposes the relation under the property name joinUc that
   * BsiXUcNogaCode_ and the interface's MetaJoins use.
   */
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "NOGA_CODE_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }
}
