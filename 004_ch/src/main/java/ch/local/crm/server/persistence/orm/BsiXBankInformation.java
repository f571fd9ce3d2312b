/*
 * Maps bank information for a company to the BSI_X_BANK_INFORMATION table. Each accessor pair
 * keeps its value in the inherited property store under a string name, and the mapping annotations
 * on the getters drive persistence. The constructor stamps a creation time on every new instance.
 * The key comes from the shared BSI_SEQ sequence when the row is inserted.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.bankinformation.LcmBankInfoKey;

import com.drasavo.crm.shared.core.company.CompanyKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "BSI_X_BANK_INFORMATION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public class BsiXBankInformation extends AbstractPersistenceEntityWithSingleKey<LcmBankInfoKey> implements IBsiXBankInformation {

  private static final long serialVersionUID = 1L;

  /**
   * Gives new instances a creation timestamp before any save. An instance loaded from the database
   * has this value replaced through setCreateDate with the stored one.
   */
  public BsiXBankInformation() {
    this.setCreateDate(new Date());
  }

  /**
   * Uses the same sequence name as the back-office assignment key, but passes a different initial
   * value to the generator.
   */
  @Id
  @Column(name = "BANKINFORMATION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "999000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmBankInfoKey getKey() {
    return (LcmBankInfoKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(final LcmBankInfoKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Column lengths cap the stored text, for example 100 characters for the owner and 60 for city
   * and postal code. Longer input is not truncated here.
   */
  @Column(name = "X_ACCT_OWNER", length = 100)
  @Override
  public String getAccountOwner() {
    return (String) getPropertyImpl("accountOwner");
  }

  @Override
  public void setAccountOwner(final String accountOwner) {
    setPropertyImpl("accountOwner", accountOwner);
  }

  @Column(name = "X_BANK_CITY", length = 60)
  @Override
  public String getBankCity() {
    return (String) getPropertyImpl("bankCity");
  }

  @Override
  public void setBankCity(final String bankCity) {
    setPropertyImpl("bankCity", bankCity);
  }

  /**
   * The property is named bankZip, but it persists to X_BANK_PLZ, and queries must use the
   * property name.
   */
  @Column(name = "X_BANK_PLZ", length = 60)
  @Override
  public String getBankZip() {
    return (String) getPropertyImpl("bankZip");
  }

  @Override
  public void setBankZip(final String bankZip) {
    setPropertyImpl("bankZip", bankZip);
  }

  @Column(name = "COMPANY_NR", nullable = false)
  @Override
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(final CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  /**
   * TIMESTAMP keeps the time of day. The default metadata names sysdate on the SQL side and a new
   * Date on the Java side, matching what the constructor sets.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATED", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getCreateDate() {
    return (Date) getPropertyImpl("createDate");
  }

  @Override
  public void setCreateDate(final Date createDate) {
    setPropertyImpl("createDate", createDate);
  }

  @Column(name = "X_POSTKONTO", length = 25)
  @Override
  public String getPostKonto() {
    return (String) getPropertyImpl("postKonto");
  }

  @Override
  public void setPostKonto(final String postKonto) {
    setPropertyImpl("postKonto", postKonto);
  }
}
