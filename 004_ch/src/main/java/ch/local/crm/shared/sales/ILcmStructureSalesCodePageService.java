/*
 * Declares the single server call that fills the sales structure code table page.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The sales structure code table page.
 */
public interface ILcmStructureSalesCodePageService extends IService {

  /**
   * Takes the page param (partition and parent node), the search form data and any extra column
   * descriptors, and returns the rows as table page data.
   */
  AbstractTablePageData getStructureSalesCodeTableData(LcmStructureSalesPageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
