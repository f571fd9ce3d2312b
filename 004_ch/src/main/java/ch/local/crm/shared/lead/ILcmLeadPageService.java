/*
 * Service contract that loads the rows of the lead table pages. There is one method per page, and
 * each takes that page's own parameter type. Each also takes a form data and the custom column
 * descriptors and returns table page data, or throws ProcessingException.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The lead table pages.
 */
public interface ILcmLeadPageService extends IService {

  /**
   * The declared return is the general AbstractTablePageData, so the concrete row class, for
   * example AllLcmLeadTablePageData, is not fixed by this signature.
   */
  AbstractTablePageData getAllLcmLeadTableData(AllLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmLeadTableData(CompanyLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmLeadTableData(PersonLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnLcmLeadTableData(OwnLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getActionLcmLeadTableData(ActionLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
