/*
 * Provides one method per LcmListing table page. Each takes that page's param subtype, a search
 * form data and the custom column descriptors to fill, and declares ProcessingException.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmListingPageService.
 */
public interface ILcmListingPageService extends IService {

  /**
   * The declared result is the generic AbstractTablePageData, not AllLcmListingTablePageData, so a
   * caller that needs typed rows has to cast the returned value itself.
   */
  AbstractTablePageData getAllLcmListingTableData(AllLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmListingTableData(CompanyLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmListingTableData(PersonLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getGroupStructureLcmListingTableData(GroupStructureLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmProductLcmListingTableData(LcmProductLcmListingTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
