/*
 * Loads table data for city, distribution area, street and house number pages. Each method takes
 * its page parameter, form data and custom column descriptors. Each returns the generic
 * AbstractTablePageData, so callers cast to the concrete page data.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityTablePageParam;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCityPageService.
 */
public interface ILcmCityPageService extends IService {

  /**
   * The parameter type is the platform city parameter, so the project subclass
   * AbstractLcmCityTablePageParam is accepted too.
   */
  AbstractTablePageData getCityTableData(CityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmDirectoryDistributionAreaCityTableData(LcmDistributionAreaCityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmStreetTableData(LcmStreetTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;

  AbstractTablePageData getLcmHousenumberTableData(LcmHousenumberTablePageParam pageParam, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
