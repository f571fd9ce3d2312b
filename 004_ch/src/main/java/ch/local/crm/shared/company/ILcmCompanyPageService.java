/*
 * Service contract for twelve company table pages, one method per page. Each method takes the
 * page's own parameter type, the search form data as a general AbstractFormData and a list of
 * custom column descriptors, and returns the rows as a general AbstractTablePageData, so the
 * interface does not fix the concrete row type. Every method may throw ProcessingException.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.company.AllCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.GroupStructureCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.OwnCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.PersonRoleCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.ProductCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.TeamCompanyTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The company table pages: each answers the rows of its page for the page's parameter, the search form and the
 * custom columns.
 */
public interface ILcmCompanyPageService extends IService {

  /**
   * Because formData is typed only as AbstractFormData, caller and implementation must agree on
   * the concrete search form data class; only the own-company page below documents it.
   */
  AbstractTablePageData getAllCompanyTableData(AllCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRoleCompanyTableData(PersonRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getGroupStructureCompanyTableData(GroupStructureCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * @param formData
   *          a {@link LcmCompanySearchFormData}
   */
  AbstractTablePageData getOwnCompanyTableData(OwnCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getProductCompanyTableData(ProductCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationRoleCompanyTableData(PersonRelationRoleCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonRelationCompanyTableData(PersonRelationCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getTeamCompanyTableData(TeamCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Unlike the core-typed pages above, this one takes DuplicateLcmCompanyTablePageParam, which
   * carries a source and a target company key.
   */
  AbstractTablePageData getDuplicateCompanyTableData(DuplicateLcmCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * The two region pages and the tour page also take parameter classes from this package rather
   * than from the core company package.
   */
  AbstractTablePageData getLcmRegionAllLcmCompanyTableData(LcmRegionAllLcmCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmRegionWithAdLcmCompanyTableData(LcmRegionWithAdLcmCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmTourCompanyTableData(LcmTourCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
