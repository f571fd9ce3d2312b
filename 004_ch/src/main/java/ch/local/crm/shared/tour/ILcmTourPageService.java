/*
 * Page service contract with a single query. It builds the own-tours table from the page
 * parameter, a search form's data and a list of custom column descriptors. The result is typed
 * only as AbstractTablePageData.
 */
package ch.local.crm.shared.tour;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * The tour table pages.
 */
public interface ILcmTourPageService extends IService {

  /**
   * The form data parameter is the general AbstractFormData type, so any form's data compiles
   * here.
   */
  AbstractTablePageData getOwnLcmTourTableData(OwnLcmTourTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
