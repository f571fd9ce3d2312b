/*
 * Declares two loaders for distribution area code tables. One takes the distribution area page
 * parameter and the other the directory distribution area page parameter. Both take form data and
 * custom column descriptors, and both return table page data or throw ProcessingException.
 */
package ch.local.crm.shared.directory.distributionarea;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDistributionAreaCodePageService.
 */
public interface ILcmDistributionAreaCodePageService extends IService {

  AbstractTablePageData getDistributionAreaCodeTableData(LcmDistributionAreaCodeTablePageParam pageParam, AbstractFormData primaryKeyForm, List<CustomColumnDescriptor> descriptors) throws ProcessingException;

  AbstractTablePageData getDirectoryDistributionAreaCodeTableData(LcmDirectoryDistributionAreaCodeTablePageParam pageParam, AbstractFormData primaryKeyForm, List<CustomColumnDescriptor> descriptors) throws ProcessingException;
}
