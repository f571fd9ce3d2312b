// Stand-in for the host platform's BsiCompanyCompany entity: the membership of a company in a group of companies.
package com.drasavo.crm.server.core.company.relation;

import java.util.List;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_COMPANY_COMPANY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompanyCompany extends AbstractPersistenceEntityWithSingleKey<CompanyCompanyKey> implements IBsiCompanyCompany {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "COMPANY_COMPANY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_COMPANY_COMPANY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CompanyCompanyKey getKey() {
    return (CompanyCompanyKey) getPropertyImpl(BsiCompanyCompany_.key);
  }

  @Override
  public void setKey(CompanyCompanyKey key) {
    setPropertyImpl(BsiCompanyCompany_.key, key);
  }

  @Override
  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiCompanyCompany_.companyKey);
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiCompanyCompany_.companyKey, companyKey);
  }

  @Override
  @Column(name = "GROUP_COMPANY_NR")
  public CompanyKey getGroupCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiCompanyCompany_.groupCompanyKey);
  }

  @Override
  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    setPropertyImpl(BsiCompanyCompany_.groupCompanyKey, groupCompanyKey);
  }

  @Override
  @Column(name = "RELATION_UID")
  public Uid getRelationUid() {
    return (Uid) getPropertyImpl(BsiCompanyCompany_.relationUid);
  }

  @Override
  public void setRelationUid(Uid relationUid) {
    setPropertyImpl(BsiCompanyCompany_.relationUid, relationUid);
  }

  /**
   * The relations between companies; a null argument matches any.
   */
  public static List<BsiCompanyCompany> find(CompanyKey companyKey, CompanyKey groupCompanyKey, Uid relationUid) {
    BsiCompanyCompany_aliased cc = new BsiCompanyCompany_aliased("cc");
    CoreBinds binds = new CoreBinds();
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyCompany.class, QL.select(cc.ALIAS + ".*").from(cc.TABLE).where(
        companyKey != null ? QL.eq(cc.companyKey, binds.setDomainKey(companyKey)) : null,
        groupCompanyKey != null ? QL.eq(cc.groupCompanyKey, binds.setDomainKey(groupCompanyKey)) : null,
        relationUid != null ? QL.eq(cc.relationUid, binds.setUid(relationUid)) : null))).list();
  }
}
