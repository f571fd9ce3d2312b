/*
 * Service contract that fills the offer table pages. Each of the four queries takes its own page's
 * parameter object, the page's search form data and the custom columns to include. Each returns
 * the filled table page data and may fail with ProcessingException.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ILcmOfferPageService extends IService {

  AbstractTablePageData getAllLcmOfferTableData(AllLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmOfferTableData(CompanyLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmOfferTableData(PersonLcmOfferTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Backs the page from which one sent offer of a customer is chosen.
   */
  AbstractTablePageData getLcmOfferChooseTableData(LcmOfferChooseTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
