/*
 * Service contract that loads the condensed product table pages, one method per page kind; each
 * method takes that page's parameter, the search form data and the custom column descriptors, and
 * returns generic table page data.
 */
package ch.local.crm.shared.productcondensed;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductCondensedPageService.
 */
public interface ILcmProductCondensedPageService extends IService {

  /**
   * The declared return type is the generic page data, so a caller that wants typed rows has to
   * cast it to the page data class it expects.
   */
  AbstractTablePageData getCompanyLcmProductCondensedTableData(CompanyLcmProductCondensedTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmProductCondensedTableData(PersonLcmProductCondensedTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmListingLcmProductCondensedTableData(LcmListingLcmProductCondensedTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
