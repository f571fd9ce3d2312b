/*
 * Maps BSI_X_BANK_INFORMATION, where each row holds a postal account, an account owner, and a bank
 * city and postcode for one company. Keys come from the BSI_SEQ sequence through the generator.
 * The create date defaults to the current time. toString is redeclared on the entity interface.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.bankinformation.LcmBankInfoKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_X_BANK_INFORMATION")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXBankInformation extends IPersistenceEntity<LcmBankInfoKey> {

  /**
   * Draws from BSI_SEQ like the back office assignment entity, with its own initial value and step
   * 1. The generator assigns the key on insert.
   */
  @Id
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "999000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	@Column(name = "BANKINFORMATION_NR", nullable = false)
	LcmBankInfoKey getKey();
	void setKey(LcmBankInfoKey key);


	/**
	 * Required, so every row belongs to exactly one company; no unique constraint is declared
	 * here, so one company may have several rows.
	 */
	@Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();
  void setCompanyKey(CompanyKey companyKey);

  /**
   * The declared lengths cap what each column accepts: 25 for the postal account, 100 for the
   * owner, and 60 each for bank city and postcode.
   */
  @Column(name = "X_POSTKONTO", length = 25)
  String getPostKonto();
  void setPostKonto(String postKonto);

  @Column(name = "X_ACCT_OWNER", length = 100)
  String getAccountOwner();
  void setAccountOwner(String owner);

  @Column(name = "X_BANK_CITY", length = 60)
  String getBankCity();
  void setBankCity(String bankCity);

  @Column(name = "X_BANK_PLZ", length = 60)
  String getBankZip();
  void setBankZip(String bankZip);
  
  /**
   * When no date is set, the database fills in sysdate and new Java objects start with the current
   * time. The full timestamp is kept, not just the date.
   */
  @MetaDefaultValue(
      sql = "sysdate",
      java = "new java.util.Date()")
  @Column(name = "EVT_CREATED", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getCreateDate();
  void setCreateDate(Date createDate);
  
  /**
   * Declared here without a body, so the string form comes from whatever class implements the
   * entity.
   */
  @Override
  String toString();
  
}
