/*
 * Maps a read-only classification of each company, backed by a database view that derives one row
 * per company from the company-to-company relations. The view reuses the company number both as
 * its key and as the company reference, and its fixed dtype 2000 matches the discriminator.
 * getBsiCompany loads the classified company on demand. The private join mapping lets queries join
 * to BsiXCompany through the joinCompany attribute.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.company.LcmCompanyVarietyKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * The view chooses variety_uid in this order. If the company is the group side of any relation
 * with uid 300 or 109876, DECODE maps MIN of those uids: 300 becomes 109935 and 109876 becomes
 * 109936. Otherwise it is 109936 if the company is the member side of a 300 relation. Otherwise it
 * is 109937 if the company is the member side of a 109876 relation. Otherwise it is 116827.
 * Example: a company on the group side of relations 300 and 109876 gives MIN 300, so 109935. With
 * no group-side rows, MIN is null, DECODE returns null, and COALESCE moves to the next branch.
 */
@Immutable
@DatabaseView(
    columns = { "COMPANY_VARIETY_NR", "COMPANY_NR", "VARIETY_UID", "DTYPE"},
    sqlSelect = "SELECT c.company_nr company_variety_nr,                                                                                              " +
                "       c.company_nr company_nr,                                                                                                      " +
                "       COALESCE ((SELECT DECODE(MIN(relation_uid), 300, 109935 /*Konzern*/, 109876, 109936/*Unternehmen*/) relation_uid " +
                "                        FROM   bsi_company_company                                                                                                    " +
                "                        WHERE  group_company_nr = c.company_nr                                                                                        " +
                "                        AND    relation_uid IN (300, 109876)),                                                                                       " +
                "                       (SELECT 109936 /*Unternehmen*/ relation_uid                                                                                    " +
                "                        FROM   dual                                                                                                                   " +
                "                        WHERE  EXISTS (SELECT 1 FROM bsi_company_company WHERE company_nr = c.company_nr AND relation_uid = 300)),                   " +
                "                       (SELECT 109937 /*Filiale*/ relation_uid                                                                                        " +
                "                        FROM   dual                                                                                                                   " +
                "                        WHERE  EXISTS (SELECT 1 FROM bsi_company_company WHERE company_nr = c.company_nr AND relation_uid = 109876))                 " +
                "                       , 116827) variety_uid,                                                                                               " +
                "                       2000 dtype                                                                                                            " +
                "FROM bsi_company c                                                                                                            " )
@Table(name="BSI_X_COMPANY_VARIETY")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType= DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCompanyVariety extends AbstractPersistenceEntityWithSingleKey<LcmCompanyVarietyKey>
    implements IBsiXCompanyVariety{
  private static final long serialVersionUID = 1L;



  // In the view COMPANY_VARIETY_NR is the company number itself, so this key value equals the
  // companyKey value of the same row.
  @Id
  @Column(name = "COMPANY_VARIETY_NR", nullable = false)
  public LcmCompanyVarietyKey getCompanyVarietyKey() {
    return (LcmCompanyVarietyKey)getPropertyImpl("companyVarietyKey");
  }

  public void setCompanyVarietyKey(LcmCompanyVarietyKey value) {
    setPropertyImpl("companyVarietyKey", value);
  }

  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey)getPropertyImpl("companyKey");
  }

  public void setCompanyKey(CompanyKey value) {
    setPropertyImpl("companyKey", value);
  }


  // The value is one of the numbers produced by the view's COALESCE; the Hibernate type name
  // decides how it becomes a Uid.
  @Type(type = "Uid_109934")
  @Column(name="VARIETY_UID" , nullable=false)
  public Uid getVarietyUid() {
    return (Uid)getPropertyImpl("varietyUid");
  }

  public void setVarietyUid(Uid value) {
    setPropertyImpl("varietyUid",value);
  }

  // Transient keeps this out of the mapping. It returns null without a lookup when no company key
  // is set; otherwise it fetches the company by that key through JPA.get.
  @Transient
  public BsiXCompany getBsiCompany() {
    if (getCompanyKey()==null) return null;
    return JPA.get(BsiXCompany.class,getCompanyKey());
  }

  /*
   * The following method getJoinCompany is here for forced close join.
   *  Do not remove it or change it.
   */

  @ManyToOne
  @JoinColumn(name="COMPANY_NR", referencedColumnName="COMPANY_NR", insertable=false, updatable=false)
  @ForeignKey( name="none")
  private BsiXCompany getJoinCompany() {
    // The mapping above reuses COMPANY_NR with insertable and updatable false, so the column stays
    // owned by companyKey and the association serves query joins; getBsiCompany is the way to
    // obtain the company in code.
    return null;
  }
  /*
   * The following method setJoinCompany is here for forced close join.
   *  Do not remove it or change it.
   */
  private void setJoinCompany(BsiXCompany join) {
  }
}
