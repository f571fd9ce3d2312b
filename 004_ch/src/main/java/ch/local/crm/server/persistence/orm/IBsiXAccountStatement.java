/*
 * Declares the persistent shape of BSI_X_ACCOUNT_STATEMENT: a customer key, required start and end
 * dates, a customer number, a balance and a required creating user. The mapping lives on the
 * getter declarations, and each setter pairs with the getter of the same property. @MetaEntity
 * ties the interface to the single-key base entity, the JPA wrapper and LcmBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_ACCOUNT_STATEMENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXAccountStatement extends IPersistenceEntity<LcmAccountStatementKey> {

  /**
   * Keys are drawn from BSI_SEQ through DomainKeySequenceGenerator, starting at 1000000000 with
   * step 1.
   */
  @Id
  @Column(name = "ACCOUNT_STATEMENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmAccountStatementKey getKey();

  void setKey(LcmAccountStatementKey key);

  @Columns(columns = {
      @Column(name = "CUSTOMER_TYPE_ID"),
      @Column(name = "CUSTOMER_KEY0_NR") })
  @ColumnPropertyNames(value = {
      "typeId",
      "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILegalEntityKey getCustomerKey();

  void setCustomerKey(ILegalEntityKey customerKey);

  /**
   * TemporalType.DATE keeps only the calendar day, so a time of day set here is not stored; start
   * and end are both required.
   */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_START", nullable = false)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_END", nullable = false)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  @Column(name = "CUSTOMER_NO", length = 60)
  String getCustomerNo();

  void setCustomerNo(String customerNo);

  /**
   * A new entity starts at BigDecimal.ZERO and the column defaults to 0 in SQL, so the Java and
   * database defaults agree.
   */
  @MetaDefaultValue(java = "java.math.BigDecimal.ZERO", sql = "0")
  @Column(name = "CUSTOMER_BALANCE")
  BigDecimal getCustomerBalance();

  void setCustomerBalance(BigDecimal customerBalance);

  /**
   * The creating user is required; a row without one fails the NOT NULL constraint on insert.
   */
  @Column(name = "CREATOR_USER_NR", nullable = false)
  UserKey getCreatorUserKey();

  void setCreatorUserKey(UserKey creatorUserKey);
}
