/*
 * Declares the service that returns the master switch history page of one external customer,
 * chosen by the parameter's join key.
 */
package ch.local.crm.shared.external.master;

import java.util.List;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The master switch history table of an external customer.
 */
public interface ILcmMasterSwitchHistoryPageService extends IService {

  /**
   * Returns the base page data type, so callers cast to the master switch history page data to
   * read its rows.
   */
  AbstractTablePageData getLcmMasterSwitchHistoryTableData(LcmMasterSwitchHistoryTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
