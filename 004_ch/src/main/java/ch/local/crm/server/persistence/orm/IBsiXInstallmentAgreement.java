/*
 * Persists the header of an installment agreement: its creation date, the creating user and the
 * total amount including VAT. Its key, INSTALLMENT_AGREEMENT_NR, is the column installment rows
 * use as the first part of their composite key, which ties each installment to one agreement.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_INSTALLMENT_AGREEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXInstallmentAgreement extends IPersistenceEntity<LcmInstallmentAgreementKey> {

  /**
   * Keys come from BSI_SEQ like the house number keys, but the initial value here is 1000000000
   * instead of 100000. The step is still 1.
   */
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1") })
  @Id
  @Column(name = "INSTALLMENT_AGREEMENT_NR", nullable = false)
  LcmInstallmentAgreementKey getKey();

  void setKey(LcmInstallmentAgreementKey key);

  /**
   * The creation date is required and stored as DATE, so only the day is kept. It has no default
   * value, so a value must be set before saving.
   */
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.DATE)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  /**
   * This is a required reference to the key of the user who created the agreement.
   */
  @Column(name = "CREATOR_USER_NR", nullable = false)
  UserKey getCreatorUserKey();

  void setCreatorUserKey(UserKey creatorUserKey);

  /**
   * The total is required and stored on its own. Nothing in these mappings keeps it equal to the
   * sum of the installments' AMOUNT_INCL_VAT values.
   */
  @Column(name = "TOTAL_AMOUNT_INCL_VAT", nullable = false)
  BigDecimal getTotalAmountInclVat();
  void setTotalAmountInclVat(BigDecimal amountInclVat);
}
