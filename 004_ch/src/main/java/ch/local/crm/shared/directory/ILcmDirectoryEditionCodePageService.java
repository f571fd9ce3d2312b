/*
 * Service contract for the three directory edition table pages: one directory's editions through
 * its own parameter, all editions through the base parameter, and the edition code page. Each call
 * takes search form data and custom columns and returns a generic AbstractTablePageData.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryEditionCodePageService.
 */
public interface ILcmDirectoryEditionCodePageService extends IService {

  AbstractTablePageData getDirectoryEditionCodeTableData(LcmDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getDirectoryDirectoryEditionCodeTableData(LcmDirectoryDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  /**
   * Takes the base parameter class, which has no fields, so only the form data and custom columns
   * shape this table.
   */
  AbstractTablePageData getAllDirectoryEditionTableData(AbstractLcmDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
