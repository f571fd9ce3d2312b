/*
 * Declares the service that builds the external customer table pages, one method per page. Each
 * method takes that page's filter parameter, the search form data and the list of custom columns.
 */
package ch.local.crm.shared.external.join;

import java.util.List;

import ch.local.crm.shared.external.company.LcmExtCompanyTablePageParam;
import ch.local.crm.shared.external.person.LcmExtPersonTablePageParam;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The pages of the external customers of a company or person.
 */
public interface ILcmExtJoinPageService extends IService {

  /**
   * Returns the base page data type, so callers cast to the concrete page data to reach typed
   * rows; failures surface as ProcessingException.
   */
  AbstractTablePageData getLcmExtCompanyTableData(LcmExtCompanyTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Same contract as the company method, filtered by the person parameter instead.
   */
  AbstractTablePageData getLcmExtPersonTableData(LcmExtPersonTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
