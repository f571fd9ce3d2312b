/*
 * Declares the server calls behind the person table pages, extending the platform's person page
 * service. Each method takes the parameter object of one page, the search form data and the list
 * of custom columns, and returns generic table page data. Every call may throw
 * ProcessingException, so a page's load fails as a whole rather than returning partial rows.
 */
package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.advisor.AdvisorTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.person.AllPersonTablePageParam;
import com.drasavo.crm.shared.core.person.IPersonPageService;
import com.drasavo.crm.shared.core.person.OwnPersonTablePageParam;
import com.drasavo.crm.shared.core.person.PersonChooseTablePageParam;
import com.drasavo.crm.shared.core.person.RelationPersonTablePageParam;
import com.drasavo.crm.shared.core.person.TeamPersonTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * The person table pages: each answers the rows of its page for the page's parameter, the search form and the custom
 * columns.
 */
public interface ILcmPersonPageService extends IPersonPageService {

  /**
   * The return type is the generic AbstractTablePageData here and in every method below, so the
   * signature does not fix which row class the data holds.
   */
  AbstractTablePageData getAllPersonTableData(AllPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnPersonTableData(OwnPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamPersonTableData(TeamPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonChooseTableData(PersonChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The advisor page's parameter comes from the platform's advisor package, not the person package
   * like the other page parameters.
   */
  AbstractTablePageData getAdvisorTableData(AdvisorTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * This is the one parameter type declared in this package; the other pages use parameter classes
   * from the platform's person package.
   */
  AbstractTablePageData getDuplicatePersonTableData(DuplicateLcmPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getRelationPersonTableData(RelationPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
