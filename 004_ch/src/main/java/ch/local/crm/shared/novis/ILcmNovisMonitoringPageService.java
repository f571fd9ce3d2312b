/*
 * Page service contract for the monitoring table: the page parameter, the search form data and the
 * custom column descriptors go in, and table page data, typed only as the generic base, comes out.
 */
package ch.local.crm.shared.novis;

import ch.local.crm.shared.novis.LcmNovisMonitoringTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

public interface ILcmNovisMonitoringPageService extends IService {

  AbstractTablePageData getLcmNovisMonitoringTableData(LcmNovisMonitoringTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
