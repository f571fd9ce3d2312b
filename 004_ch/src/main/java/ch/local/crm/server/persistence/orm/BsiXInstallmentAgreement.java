/*
 * Persistent installment agreement with a generated single key, the creating user, a creation date
 * and a total amount including VAT, all in non-null columns. Values live in the inherited property
 * store under the names listed in BsiXInstallmentAgreement_. The key type and its
 * INSTALLMENT_AGREEMENT_NR column match the first part of the installment composite key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;

import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Single-table inheritance on an integer DTYPE column; rows of this class carry 2000.
 */
@Table(name = "BSI_X_INSTALLMENT_AGREEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXInstallmentAgreement extends AbstractPersistenceEntityWithSingleKey<LcmInstallmentAgreementKey>implements IBsiXInstallmentAgreement {
  private static final long serialVersionUID = 1l;

  /**
   * The key comes from sequence BSI_SEQ through the named generator, starting at 1000000000 and
   * stepping by one, so a new agreement gets its key when it is persisted.
   */
  @Id
  @GenericGenerator(strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", name = "DomainKeySequence", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false)
  @Override
  public LcmInstallmentAgreementKey getKey() {
    return (LcmInstallmentAgreementKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmInstallmentAgreementKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "CREATOR_USER_NR", nullable = false)
  @Override
  public UserKey getCreatorUserKey() {
    return (UserKey) getPropertyImpl("creatorUserKey");
  }

  @Override
  public void setCreatorUserKey(UserKey creatorUserKey) {
    setPropertyImpl("creatorUserKey", creatorUserKey);
  }

  /**
   * DATE storage drops any time of day.
   */
  @Temporal(value = TemporalType.DATE)
  @Column(name = "EVT_CREATE", nullable = false)
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * Not null in the database, so an agreement must have a total before it is saved.
   */
  @Column(name = "TOTAL_AMOUNT_INCL_VAT", nullable = false)
  @Override
  public BigDecimal getTotalAmountInclVat() {
    return (BigDecimal) getPropertyImpl("totalAmountInclVat");
  }

  @Override
  public void setTotalAmountInclVat(BigDecimal totalAmountInclVat) {
    setPropertyImpl("totalAmountInclVat", totalAmountInclVat);
  }
}
