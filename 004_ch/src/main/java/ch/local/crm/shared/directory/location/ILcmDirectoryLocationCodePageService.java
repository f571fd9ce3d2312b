/*
 * Server service contract that supplies the rows of the directory location code table page.
 */
package ch.local.crm.shared.directory.location;

import ch.local.crm.shared.directory.LcmDirectoryLocationCodeTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryLocationCodePageService.
 */
public interface ILcmDirectoryLocationCodePageService extends IService {

  /**
   * Takes the page parameter, a form data holding search values and the custom columns to include,
   * and returns the filled table page data; failures come back as a ProcessingException.
   */
  AbstractTablePageData getDirectoryLocationCodeTableData(LcmDirectoryLocationCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
