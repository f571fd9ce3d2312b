/*
 * Maps a row of BSI_X_IBAN, identified by the pair of IBAN number and bank information key, with a
 * creation timestamp, a status and an end-of-validity date. The pair is held as one composite key
 * object. The two separate key getters read their parts from it and are mapped read-only onto the
 * same columns, so only setCompositeKey changes them. Values are kept by name in the inherited
 * property store.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.bankinformation.LcmBankInfoKey;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_IBAN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXIban extends AbstractPersistenceEntityWithCompositeKey<LcmIbanBankInformationKey> implements IBsiXIban {

  private static final long serialVersionUID = 1L;

  /**
   * Each new instance starts with the current time as its creation date, before any other setter
   * runs.
   */
  public BsiXIban() {
    setCreateDate(new Date());
  }

  /**
   * The two columns together form the primary key, and neither may be null.
   */
  @Id
  @Columns(columns = {
      @Column(name = "IBAN_NO", nullable = false),
      @Column(name = "BANKINFORMATION_NR", nullable = false)
  })
  @Override
  public LcmIbanBankInformationKey getCompositeKey() {
    return (LcmIbanBankInformationKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmIbanBankInformationKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * Returns null when no composite key is set. The column is read-only here because the composite
   * key already writes BANKINFORMATION_NR, and the private setter ignores its argument.
   */
  @Column(name = "BANKINFORMATION_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmBankInfoKey getBankInformationKey() {
    return (getCompositeKey() != null ? getCompositeKey().getBankInformationKey() : null);
  }

  private void setBankInformationKey(LcmBankInfoKey bankInformationKey) {
    // nop
  }

  /**
   * Follows the same pattern as the bank information key: it is derived from the composite key,
   * null without one, and never inserted or updated through this property.
   */
  @Column(name = "IBAN_NO", nullable = false, insertable = false, updatable = false)
  @Override
  public String getIbanNo() {
    return (getCompositeKey() != null ? getCompositeKey().getIbanNo() : null);
  }

  private void setIbanNo(String ibanNo) {
    // nop
  }

  /**
   * The annotation declares current-time defaults for Java and for SQL. The column is nullable and
   * stores both date and time.
   */
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_CREATED", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getCreateDate() {
    return (Date) getPropertyImpl("createDate");
  }

  @Override
  public void setCreateDate(Date createDate) {
    setPropertyImpl("createDate", createDate);
  }

  /**
   * Read and written through the custom Hibernate type named in the annotation; the column must
   * not be null.
   */
  @Type(type = "Uid_162087")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  /**
   * Keeps only the date part, unlike the creation timestamp.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "GUELTIG_BIS")
  @Override
  public Date getValidTo() {
    return (Date) getPropertyImpl("validTo");
  }

  @Override
  public void setValidTo(Date validTo) {
    setPropertyImpl("validTo", validTo);
  }
}
