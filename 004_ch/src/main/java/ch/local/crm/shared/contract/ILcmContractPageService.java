/*
 * Service contract that loads the rows of each contract table page. It has one method per page,
 * and each method takes that page's param subclass, the search form data and the custom columns.
 */
package ch.local.crm.shared.contract;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmContractPageService.
 */
public interface ILcmContractPageService extends IService {

  /**
   * Every method returns the general AbstractTablePageData, so the signature does not fix which
   * page data subclass, such as AllLcmContractTablePageData, comes back.
   */
  AbstractTablePageData getAllLcmContractTableData(AllLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * AllLcmContractTablePageParam and CompanyLcmContractTablePageParam add no fields to the base
   * param. These two methods therefore get the same filter properties and differ only in the page
   * they serve.
   */
  AbstractTablePageData getCompanyLcmContractTableData(CompanyLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmContractTableData(PersonLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmProductLcmContractTableData(LcmProductLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmInvoiceLcmContractTableData(LcmInvoiceLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnLcmContractTableData(OwnLcmContractTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmContractConclusionLcmContractTableData(LcmContractConclusionLcmContractTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
