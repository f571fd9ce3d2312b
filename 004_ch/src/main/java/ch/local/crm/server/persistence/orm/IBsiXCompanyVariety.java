/*
 * A read-only entity over the database view BSI_X_COMPANY_VARIETY, which gives every row of
 * bsi_company one variety code based on its bsi_company_company relations. The view's key and
 * COMPANY_NR both come from c.company_nr, so there is one row per company, and joinCompany reaches
 * IBsiXCompany on that number. @Immutable stops Hibernate from writing changes back, so values
 * passed to the setters are never stored.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.company.LcmCompanyVarietyKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

/**
 * COALESCE tries four sources in order. First, it looks at rows where the company is
 * group_company_nr with relation 300 or 109876: MIN picks the smaller value, and DECODE maps 300
 * to 109935 and 109876 to 109936. With no such rows MIN is null and the next source applies. Next
 * comes 109936 if the company is the member company_nr of a 300 relation, then 109937 for a 109876
 * relation, and otherwise 116827. Example: a group company with both relations gives MIN 300, so
 * 109935. DTYPE is always the constant 2000.
 */
@DatabaseView(
    columns={"COMPANY_VARIETY_NR","COMPANY_NR","VARIETY_UID","DTYPE"}, 
    sqlSelect="SELECT c.company_nr company_variety_nr,                                                                                              c.company_nr company_nr,                                                                                                      COALESCE ((SELECT DECODE(MIN(relation_uid), 300, 109935 /*Konzern*/, 109876, 109936/*Unternehmen*/) relation_uid                         FROM   bsi_company_company                                                                                                    WHERE  group_company_nr = c.company_nr                                                                                        AND    relation_uid IN (300, 109876)),                                                                                       (SELECT 109936 /*Unternehmen*/ relation_uid                                                                                    FROM   dual                                                                                                                   WHERE  EXISTS (SELECT 1 FROM bsi_company_company WHERE company_nr = c.company_nr AND relation_uid = 300)),                   (SELECT 109937 /*Filiale*/ relation_uid                                                                                        FROM   dual                                                                                                                   WHERE  EXISTS (SELECT 1 FROM bsi_company_company WHERE company_nr = c.company_nr AND relation_uid = 109876))                 , 116827) variety_uid,                                                                                               2000 dtype                                                                                                            FROM bsi_company c                                                                                                            ")
@Table(name = "BSI_X_COMPANY_VARIETY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaJoins(
    manyToOne = { 
      @MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiXCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
    },
    oneToMany = {}
)
@Immutable
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCompanyVariety extends IPersistenceEntity<LcmCompanyVarietyKey> {

  // Equals COMPANY_NR in every row, since the view selects c.company_nr for both columns.
  @Id
  @Column(name = "COMPANY_VARIETY_NR", nullable = false)
  LcmCompanyVarietyKey getCompanyVarietyKey();
  void setCompanyVarietyKey(LcmCompanyVarietyKey companyVarietyKey);
  
  // The many-to-one joinCompany to IBsiXCompany runs through this column.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();
  void setCompanyKey(CompanyKey companyKey);
  
  // Holds one of 109935, 109936, 109937 or 116827 as computed by the view, read through type
  // Uid_109934. For example, a company with no relations at all gets 116827.
  @Type(type = "Uid_109934")
  @Column(name = "VARIETY_UID", nullable = false)
  Uid getVarietyUid();
  void setVarietyUid(Uid varietyUid);
}
