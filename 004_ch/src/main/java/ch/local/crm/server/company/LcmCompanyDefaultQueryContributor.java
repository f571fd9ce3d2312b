/*
 * Adds company-specific columns and joins to the company table page's base query. The constructor
 * builds table aliases: the city and company aliases are taken from the base query, and the
 * customer quadrant, company advisor and structure sales tables get new aliases. adapt then uses
 * those aliases to add selected columns and left outer joins to a contribution. It selects the
 * street, quadrant uid, a computed cscOpen flag, the field-sales advisor, region director and
 * leader, and an "outline" text. Builder and binds are always read from the base query.
 */
package ch.local.crm.server.company;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXCustomerQuadrant_aliased;
import ch.local.crm.server.sales.BsiXStructureSales_aliased;
import ch.local.crm.shared.advisor.LcmAdvisorCodeType;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public class LcmCompanyDefaultQueryContributor {

  private final BsiXCustomerQuadrant_aliased m_customerQuadrant;
  private final BsiXCity_aliased m_bsiCity;
  private final BsiCompanyAdvisor_aliased m_companyAdvisor;
  private final BsiXStructureSales_aliased m_structureSales;
  private final BsiXCompany_aliased m_company;
  private final LcmCompanyPageService.CompanyTablePageBaseQuery m_baseQuery;

  public LcmCompanyDefaultQueryContributor(LcmCompanyPageService.CompanyTablePageBaseQuery baseQuery) {
    // Must be assigned first, because getBuilder() below reads m_baseQuery to create the new
    // aliases.
    m_baseQuery = baseQuery;
    m_customerQuadrant = new BsiXCustomerQuadrant_aliased(getBuilder().newAlias("cq"));
    // Reusing the base query's aliases makes the added columns refer to the same city and company
    // rows that the base query already selects.
    m_bsiCity = new BsiXCity_aliased(baseQuery.getCity().ALIAS);
    m_companyAdvisor = new BsiCompanyAdvisor_aliased(getBuilder().newAlias("ca"));
    m_structureSales = new BsiXStructureSales_aliased(getBuilder().newAlias("ss"));
    m_company = new BsiXCompany_aliased(baseQuery.getCompany().ALIAS);
  }

  public void adapt(IContribution contrib) throws ProcessingException {
    contrib.select(QL.col(getBaseQuery().getAddress().postalDisplayStreet, "street"));
    contrib.select(QL.col(getCustomerQuadrant().customerQuadrantUid, "customerQuadrantUid"));
    // cscOpen is TRUE when the database SYSDATE lies between evtCscOpenFrom and evtCscOpenTo of
    // the company's city, and FALSE in every other case.
    contrib.select(QL.col(QL.caseWhen().
        when(QL.between(LcmQL.SYSDATE, getBsiCity().evtCscOpenFrom, getBsiCity().evtCscOpenTo), QL.TRUE).
        otherwise(QL.FALSE), "cscOpen"));

    contrib.select(QL.col(getCompanyAdvisor().advisorUserKey, "fSAdvisor"));

    contrib.select(QL.col(getStructureSales().director, "regionDirector"));
    contrib.select(QL.col(getStructureSales().leader, "regionLeader"));

    // Formats name1 and city with "%s, %s", so name1 "X" and city "Y" give the outline "X, Y".
    contrib.select(QL.col(getBinds().printf("%s, %s", getCompany().name1, getBsiCity().city), "outline"));

    // Left outer joins keep companies that have no matching quadrant, advisor or structure row,
    // with the selected columns from those tables left null; the quadrant join also requires
    // customerTypeId to equal the bound integer 318594.
    contrib.leftOuterJoin(getCustomerQuadrant().TABLE,
        QL.eq(getCompany().key, getCustomerQuadrant().key),
        QL.eq(getBuilder().getBinds().setInteger(318594), getCustomerQuadrant().customerTypeId)
        );
    // Only advisor rows with the field-sales advisor uid join, so fSAdvisor shows that advisor
    // alone.
    contrib.leftOuterJoin(getCompanyAdvisor().TABLE,
        QL.eq(getCompanyAdvisor().companyKey, getCompany().key),
        QL.eq(getCompanyAdvisor().advisorUid, getBinds().setUid(LcmAdvisorCodeType.FieldsalesCode.UID))
        );
    contrib.leftOuterJoin(getStructureSales().TABLE,
        QL.eq(getCompany().structureSalesUid, getStructureSales().key)
        );
  }

  public BsiXCustomerQuadrant_aliased getCustomerQuadrant() {
    return m_customerQuadrant;
  }

  public BsiXCity_aliased getBsiCity() {
    return m_bsiCity;
  }

  public BsiCompanyAdvisor_aliased getCompanyAdvisor() {
    return m_companyAdvisor;
  }

  public BsiXStructureSales_aliased getStructureSales() {
    return m_structureSales;
  }

  public BsiXCompany_aliased getCompany() {
    return m_company;
  }

  public LcmCompanyPageService.CompanyTablePageBaseQuery getBaseQuery() {
    return m_baseQuery;
  }

  public IQueryBuilder getBuilder() {
    return m_baseQuery.getBuilder();
  }

  public CoreBinds getBinds() {
    return m_baseQuery.getBinds();
  }
}
