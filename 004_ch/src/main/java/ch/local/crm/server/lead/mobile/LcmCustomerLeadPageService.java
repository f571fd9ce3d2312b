/*
 * Builds the mobile customer lead list for the logged-in user, with one row per customer, meaning
 * a company plus an optional contact person. A subselect keeps the highest lead key for each
 * company/person pair among the user's leads that are not lost. The outer query joins that lead to
 * its company, postal address, city and optional person. A private row transformer then turns each
 * result tuple into three display lines on the page data, which getCustomerLeadPageData returns.
 */
package ch.local.crm.server.lead.mobile;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXAddress_aliased;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.lead.LcmLeadStatusCodeType;
import ch.local.crm.shared.lead.mobile.ILcmCustomerLeadPageService;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadTablePageData;
import ch.local.crm.shared.lead.mobile.LcmCustomerLeadTablePageParam;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.text.DateFormat;
import java.util.Date;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.transform.BasicTransformerAdapter;

public class LcmCustomerLeadPageService extends AbstractService implements ILcmCustomerLeadPageService {
  @Override
  public AbstractTablePageData getCustomerLeadPageData(LcmCustomerLeadTablePageParam pageParam) throws ProcessingException {
    // The page data is created before the query because the row transformer adds rows to it while
    // the results are listed.
    LcmCustomerLeadTablePageData pageData = DomainRegistry.newPageData(LcmCustomerLeadTablePageData.class);

    /*
     * subselect for the latest lead (max key) of each customer
     * aliases for the tables where name and street etc. are located
     * filter on current user and filter on leads that are not lost
     */
    BsiXCompany_aliased company = new BsiXCompany_aliased("c");
    BsiXPerson_aliased person = new BsiXPerson_aliased("p");
    BsiXAddress_aliased address = new BsiXAddress_aliased("a");
    BsiXCity_aliased city = new BsiXCity_aliased("cy");
    BsiXLead_aliased lead = new BsiXLead_aliased("l");

    // inner subselect (lx) for the latest lead of each customer
    BsiXLead_aliased leadSubsel = new BsiXLead_aliased("lx");

    // alias of the subselect result
    BsiXLead_aliased leadTableAlias = new BsiXLead_aliased("lt");

    // One binds object serves both the subselect, which is embedded as a string, and the outer
    // query, so every parameter set while building either part is applied to the single SQL query.
    LcmBinds binds = new LcmBinds();
    // The select order is a contract with transformTuple, which reads the values by index 0 to 8;
    // reordering columns here breaks the row mapping.
    QL.ISelectStatement stm = QL
        .select(company.key,
            person.key,
            company.displayName,
            person.displayName,
            address.postalDisplayStreet,
            city.zipCode,
            city.city,
            lead.statusUid,
            lead.evtTarget)
        .from(QL
            .as(
                "("
                    + QL
                        .select(
                            leadSubsel.customerCompanyKey,
                            leadSubsel.contactPersonKey,
                            QL.as(QL.max(leadSubsel.key), "key"))
                        .from(leadSubsel.TABLE)
                        .where(
                            QL.eq(leadSubsel.responsibleUserKey, binds.setUserKey(ServerSession.get().getUserKey())),
                            QL.not(QL.in(leadSubsel.statusUid, binds.setList(CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class,
                                LcmLeadStatusCodeType.LostCode.UID, true, true, false), Uid.class))))
                        .groupBy(leadSubsel.customerCompanyKey, leadSubsel.contactPersonKey)
                + ")",
                leadTableAlias.ALIAS))
        .join(lead.TABLE,
            QL.eq(lead.key, leadTableAlias.key))
        .join(company.TABLE,
            QL.eq(lead.customerCompanyKey, company.key))
        .join(address.TABLE,
            QL.eq(lead.customerAddressKey, address.key))
        .join(city.TABLE,
            QL.eq(address.cityKey, city.key))
        .leftOuterJoin(person.TABLE,
            QL.eq(lead.contactPersonKey, person.key))
        .where(
            QL.not(QL.in(lead.statusUid, binds.setList(CoreUtility.getChildCodeUids(LcmLeadStatusCodeType.class,
                LcmLeadStatusCodeType.LostCode.UID, true, true, false), Uid.class))));

    // Rows are added by the transformer as a side effect; the returned list is not used.
    binds.applyQueryParameters(JPA.createSQL92Query(stm)).addResultDecorator(new LcmCustomerLeadTablePageRowTransformer(pageData)).list();

    return pageData;
  }

  /**
   * Converts each query tuple into one page row, assuming the column order of the select above.
   */
  private final class LcmCustomerLeadTablePageRowTransformer extends BasicTransformerAdapter {
    private static final long serialVersionUID = 1L;

    private LcmCustomerLeadTablePageData m_pageData;

    public LcmCustomerLeadTablePageRowTransformer(LcmCustomerLeadTablePageData pageData) {
      this.m_pageData = pageData;
    }

    @Override
    public Object transformTuple(Object[] values, String[] aliases) {
      // Each tuple adds exactly one row, so the row count equals the result count.
      LcmCustomerLeadTablePageData.LcmCustomerLeadTableRowData row = m_pageData.addRow();
      row.setCompanyKey(TypeCastUtility.castValue(values[0], CompanyKey.class));
      row.setPersonKey(TypeCastUtility.castValue(values[1], PersonKey.class));
      // The person's display name wins; the company name is used when the person columns are null.
      row.setLine1(StringUtility.nvl(TypeCastUtility.castValue(values[3], String.class), TypeCastUtility.castValue(values[2], String.class)));
      String street = TypeCastUtility.castValue(values[4], String.class);
      String zipCode = TypeCastUtility.castValue(values[5], String.class);
      String city = TypeCastUtility.castValue(values[6], String.class);
      StringBuilder addressText = new StringBuilder();
      // Street "Main 1", zip "8000" and city "X" give "Main 1, 8000 X"; with no street text the
      // result is "8000 X".
      if (StringUtility.hasText(street)) {
        addressText.append(street).append(", ");
      }
      addressText.append(zipCode).append(" ").append(city);
      row.setLine2(addressText.toString());
      StringBuilder statusText = new StringBuilder();

      // The target date is read from index 8 and the status from index 7, matching lead.evtTarget
      // and lead.statusUid in the select.
      Date target = TypeCastUtility.castValue(values[8], Date.class);
      Uid statusUid = TypeCastUtility.castValue(values[7], Uid.class);
      ICode<?> statusCode = CoreUtility.getCode(statusUid);
      if (statusCode.getParentCode() != null) {
        statusText.append(statusCode.getParentCode().getText()).append(" - ");
      }
      // The line reads "Status (bis d)" or "Parent - Status (bis d)", where d is the target date
      // in the session locale's short date format.
      statusText.append(statusCode.getText()).append(" (bis ").append(DateFormat.getDateInstance(DateFormat.SHORT, ServerSession.get().getLocale())
          .format(target)).append(")");
      row.setLine3(statusText.toString());

      // The base implementation's result is returned; the useful output is the row already added
      // to m_pageData.
      return super.transformTuple(values, aliases);
    }
  }

}
