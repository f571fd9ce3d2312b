/*
 * Adds a table page that lists the communications of a company group. The inherited base-query
 * factory supplies the query, and the nested wrapper narrows it to the group company plus every
 * company found in its company-to-company relations before the page is executed with the form
 * filter and custom columns.
 */
package ch.local.crm.server.communication;

import ch.local.crm.shared.communication.GroupStructureLcmCommunicationTablePageData;
import ch.local.crm.shared.communication.GroupStructureLcmCommunicationTablePageParam;
import ch.local.crm.shared.communication.ILcmCommunicationPageService;

import com.drasavo.crm.server.core.communication.CommunicationPageService;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

@Priority(2000)
public class LcmCommunicationPageService extends CommunicationPageService implements ILcmCommunicationPageService {

  public AbstractTablePageData getGroupStructureLcmCommunicationTableData(GroupStructureLcmCommunicationTablePageParam param, AbstractFormData paramFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // The base query comes from the inherited factory, so any override of
    // execCreateCommunicationBaseQuery also shapes this page.
    LcmCommunicationPageService.GroupStructureLcmCommunicationTablePageQuery pageQuery = new LcmCommunicationPageService.GroupStructureLcmCommunicationTablePageQuery(param, execCreateCommunicationBaseQuery(param));
    return pageQuery.execute(paramFormData, customColumns);
  }

  protected static class GroupStructureLcmCommunicationTablePageQuery extends AbstractTablePageQueryWrapper<GroupStructureLcmCommunicationTablePageData, CommunicationTablePageBaseQuery> {

    /**
     * Holds the group company key that adaptContribution filters on.
     */
    private final GroupStructureLcmCommunicationTablePageParam m_param;

    public GroupStructureLcmCommunicationTablePageQuery(GroupStructureLcmCommunicationTablePageParam param, CommunicationTablePageBaseQuery baseQuery) {
      super(baseQuery);
      m_param = param;
    }

    public GroupStructureLcmCommunicationTablePageParam getParam() {
      return m_param;
    }

    @Override
    protected void adaptContribution(IContribution contrib) {
      List<CompanyKey> companyKeys = new ArrayList<>();
      // The group company itself is always part of the filter, even when it has no relations.
      companyKeys.add(getParam().getGroupCompanyKey());
      // Relations are looked up with the group key as the second argument and the other arguments
      // null, and the company key of each result is collected.
      List<BsiCompanyCompany> companyCompanyList = BsiCompanyCompany.find(null, getParam().getGroupCompanyKey(), null);
      for (BsiCompanyCompany bsiCompanyCompany : companyCompanyList) {
        companyKeys.add(bsiCompanyCompany.getCompanyKey());
      }
      // For example, group G related to companies A and B gives the list [G, A, B], so only
      // communications whose company key is in that list are returned.
      contrib.where(QL.in(getTablePageBaseQuery().getCommunication().companyKey, getTablePageBaseQuery().getBinds().setList(companyKeys, CompanyKey.class)));
    }
  }
}
