/*
 * Records IBAN numbers per bank information entry, with a validity end date, a status and a
 * creation timestamp. The primary key combines IBAN_NO and BANKINFORMATION_NR, so one IBAN can
 * appear under several entries but only once per entry. Both key parts are also exposed as
 * read-only getters over the same columns.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.bankinformation.LcmBankInfoKey;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_IBAN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXIban extends IPersistenceEntity<LcmIbanBankInformationKey> {

  /**
   * The composite key is the only writable mapping of IBAN_NO and BANKINFORMATION_NR. To change
   * either part, set a whole new composite key, because the separate values have no setters.
   */
  @Id
  @Columns(columns = {
      @Column(name = "IBAN_NO", nullable = false),
      @Column(name = "BANKINFORMATION_NR", nullable = false)
  })
  LcmIbanBankInformationKey getCompositeKey();

  void setCompositeKey(LcmIbanBankInformationKey compositeKey);

  /**
   * This getter is marked insertable and updatable false because the key already writes this
   * column. Two writable mappings of one column would give JPA two sources for it.
   */
  @Column(name = "IBAN_NO", nullable = false, insertable = false, updatable = false)
  public String getIbanNo();

  @Column(name = "BANKINFORMATION_NR", nullable = false, insertable = false, updatable = false)
  public LcmBankInfoKey getBankInformationKey();

  // VALID TO DATE
  @Column(name = "GUELTIG_BIS")
  @Temporal(TemporalType.DATE)
  public Date getValidTo();
  public void setValidTo(Date validTo);

  /**
   * The required status goes through the Hibernate type registered as Uid_162087, which converts
   * between Uid and the stored column value.
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_162087")
  public Uid getStatusUid();
  public void setStatusUid(Uid statusUid);

  /**
   * The creation date is nullable, and the meta default supplies the current time as sysdate in
   * SQL or a new Date in Java. It is a TIMESTAMP, so it keeps the time of day, unlike the
   * DATE-only valid-to column.
   */
  @Column(name = "EVT_CREATED", nullable = true)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getCreateDate();
  public void setCreateDate(Date date);

}
