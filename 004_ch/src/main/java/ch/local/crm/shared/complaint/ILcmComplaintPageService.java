/*
 * Declares one loader per complaint table page. Each takes that page's own parameter class, the
 * form data and a list of custom column descriptors, and returns table page data typed only as the
 * generic base. The methods differ only in the parameter type, so a new page needs a new parameter
 * class and a new method with the same shape here. Every method declares ProcessingException.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The complaint table pages.
 */
public interface ILcmComplaintPageService extends IService {

  AbstractTablePageData getAllLcmComplaintTableData(AllLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getCompanyLcmComplaintTableData(CompanyLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getOwnLcmComplaintTableData(OwnLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getPersonLcmComplaintTableData(PersonLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getGroupStructureLcmComplaintTableData(GroupStructureLcmComplaintTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
