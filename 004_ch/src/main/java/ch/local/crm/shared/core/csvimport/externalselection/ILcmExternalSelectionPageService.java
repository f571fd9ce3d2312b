/*
 * Server contract that loads the two table pages of external selections: the list, and the items
 * of one selection.
 */
package ch.local.crm.shared.core.csvimport.externalselection;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmExternalSelectionPageService.
 */
public interface ILcmExternalSelectionPageService extends IService {

  /**
   * Both methods take and return base types, so callers cast the result to the matching page data.
   * The custom column descriptors are handed over with each call.
   */
  AbstractTablePageData getExternalSelectionData(LcmExternalSelectionTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getExternalSelectionItemData(LcmExternalSelectionItemTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
