// Stand-in for the host platform's CityBaseService: reads a city (BsiCity, or the project's entity of it) into the city form data and creates one from it.
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityFormData;
import com.drasavo.crm.shared.core.address.CityFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.service.AbstractService;

public class CityBaseService extends AbstractService implements ICityBaseService {

  /**
   * Fills the form data with the city of the param's key (veto if there is none).
   */
  @Override
  public void load(CityFormParam param, CityFormData formData) throws ProcessingException {
    BsiCity city = param.getCityKey() != null ? JPA.get(BsiCity.class, param.getCityKey()) : null;
    if (city == null) {
      throw new VetoException("city " + param.getCityKey() + " not found");
    }
    fromEntityBeanToFormData(city, formData);
  }

  /**
   * Creates the city of the form data and sets its new key there.
   */
  @Override
  public void create(CityFormData formData) throws ProcessingException {
    BsiCity city = ServerDomainRegistry.newJPAEntity(BsiCity.class);
    fromFormDataToEntityBean(formData, city);
    JPA.persist(city);
    formData.setCityKey(city.getKey());
  }

  protected void fromEntityBeanToFormData(BsiCity bean, CityFormData formData) {
    formData.setCityKey(bean.getKey());
    formData.getZipCode().setValue(bean.getZipCode());
    formData.getCity().setValue(bean.getCity());
  }

  protected void fromFormDataToEntityBean(CityFormData formData, BsiCity bean) {
    bean.setZipCode(formData.getZipCode().getValue());
    bean.setCity(formData.getCity().getValue());
  }
}
