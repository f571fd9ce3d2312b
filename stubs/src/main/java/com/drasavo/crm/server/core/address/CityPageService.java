// Stand-in for the host platform's CityPageService: the city table page (all cities with zip code, name, state and country).
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.address.CityBuilderParts.ICityEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.address.CityTablePageData;
import com.drasavo.crm.shared.core.address.CityTablePageParam;
import com.drasavo.crm.shared.core.address.ICityPageService;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CityPageService extends AbstractService implements ICityPageService {

  @Override
  public AbstractTablePageData getCityTableData(CityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    return new CityTablePageQuery(param).execute(formData, customColumns);
  }

  /**
   * The cities, the city entity part as root (so search form fields and composer attributes on cities apply).
   */
  public static class CityTablePageQuery extends AbstractTablePageQuery<CityTablePageData> {
    private final CityTablePageParam m_param;
    private final ICityEntityPart m_cityEntity;

    public CityTablePageQuery(CityTablePageParam param) {
      m_param = param;
      m_cityEntity = getBuilder().newRootEntityPart(ICityEntityPart.class);
    }

    public CityTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICityEntityPart getRootEntityPart() {
      return m_cityEntity;
    }

    public BsiCity_aliased getBsiCity() {
      return m_cityEntity.getBsiCity();
    }

    @Override
    protected CityTablePageData createTablePageData() throws ProcessingException {
      return new CityTablePageData();
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getBsiCity().key, "cityKey"),
          QL.col(getBsiCity().zipCode, "zipCode"),
          QL.col(getBsiCity().city, "city"),
          QL.col(getBsiCity().state, "stateProvince"),
          QL.col(getBsiCity().countryUid, "country"))
          .from(getBsiCity().TABLE)
          .toContribution();
    }
  }
}
