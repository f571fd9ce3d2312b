/*
 * Loads the table of all alternative house numbers.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmHousenumberAlternativePageService.
 */
public interface ILcmHousenumberAlternativePageService extends IService {

  /**
   * The result is declared as the generic page data, so callers must cast it to the concrete type
   * they expect.
   */
  AbstractTablePageData getAllLcmHousenumberAlternativeTableData(AllLcmHousenumberAlternativeTablePageParam param, org.eclipse.scout.rt.shared.data.form.AbstractFormData formData, java.util.List<CustomColumnDescriptor> customColumns) throws org.eclipse.scout.commons.exception.ProcessingException;
}
