/*
 * Builds and runs the table-page query that lists housenumber alternatives together with the
 * street name, house number, zipCode6 and city they belong to.
 * getAllLcmHousenumberAlternativeTableData obtains a base query from the overridable
 * execCreateLcmHousenumberAlternativeBaseQuery, wraps it in
 * AllLcmHousenumberAlternativeTablePageQuery and executes it with the form data and custom
 * columns. The base query creates its root entity part and its three table aliases once, in its
 * constructor. createQueryContribution then uses those same aliases for both the selected columns
 * and the join conditions.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumberAlternative_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.address.AbstractLcmHousenumberAlternativeTablePageData;
import ch.local.crm.shared.address.AbstractLcmHousenumberAlternativeTablePageParam;
import ch.local.crm.shared.address.AllLcmHousenumberAlternativeTablePageData;
import ch.local.crm.shared.address.AllLcmHousenumberAlternativeTablePageParam;
import ch.local.crm.shared.address.ILcmHousenumberAlternativePageService;

import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmHousenumberAlternativePageService extends AbstractService implements ILcmHousenumberAlternativePageService {

  /**
   * Base query shared by the table-page wrappers; it holds the root entity part for the
   * alternative table plus aliases for the housenumber, street and city tables.
   */
  @SuppressWarnings("drasavo:begin(400)")
  protected static class LcmHousenumberAlternativeTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmHousenumberAlternativeTablePageData> {
    /**
     * Kept only so getParam can return it; no step shown here reads it while building the query.
     */
    private final AbstractLcmHousenumberAlternativeTablePageParam m_param;
    private final LcmHousenumberAlternativeBuilderParts.ILcmHousenumberAlternativeEntityPart m_housenumberAlternativeEntity;
    private final BsiXHousenumber_aliased m_housenumber;
    private final BsiXStreet_aliased m_street;
    private final BsiXCity_aliased m_city;


    public LcmHousenumberAlternativeTablePageBaseQuery(AbstractLcmHousenumberAlternativeTablePageParam param) {
      m_param = param;
      // The root entity part supplies the alias of the alternative table itself, which
      // getHousenumberAlternative reads back on each call.
      m_housenumberAlternativeEntity = getBuilder().newRootEntityPart((LcmHousenumberAlternativeBuilderParts.ILcmHousenumberAlternativeEntityPart.class));
      // Each alias is created once and returned unchanged by its getter, so the columns and ON
      // conditions in createQueryContribution all refer to the same "hn", "s" and "c" aliases.
      m_housenumber = new BsiXHousenumber_aliased(getBuilder().newAlias("hn"));
      m_street = new BsiXStreet_aliased(getBuilder().newAlias("s"));
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    public AbstractLcmHousenumberAlternativeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public LcmHousenumberAlternativeBuilderParts.ILcmHousenumberAlternativeEntityPart getRootEntityPart() {
      return m_housenumberAlternativeEntity;
    }

    public BsiXHousenumberAlternative_aliased getHousenumberAlternative() {
      return getRootEntityPart().getLcmHousenumberAlternative();
    }

    public BsiXHousenumber_aliased getHousenumber() {
      return m_housenumber;
    }

    public BsiXStreet_aliased getStreet() {
      return m_street;
    }

    public BsiXCity_aliased getCity() {
      return m_city;
    }

    /**
     * Each selected column gets the label shown with it. The joins follow the chain
     * alternative.housenumberKey to housenumber.key, housenumber.streetKey to street.key, then
     * street.cityKey to city.key, so each ON clause needs the table joined just before it. All
     * joins are left outer, so an alternative whose housenumber, street or city row is missing is
     * still listed, with those columns null.
     */
    public IContribution createQueryContribution() {
      return QL.select(QL.col(getHousenumberAlternative().key, "lcmHousenumberAlternativeKey"),
                    QL.col(getHousenumberAlternative().alternativeName, "alternativeName"),

                    QL.col(getStreet().streetName, "street"),
                    QL.col(getHousenumber().housenumber, "houseNumber"),
                    QL.col(getCity().zipCode6, "zipCode6"),
                    QL.col(getCity().city, "city"))
          .from(getHousenumberAlternative().TABLE)
          .leftOuterJoin(getHousenumber().TABLE,
                         QL.eq(getHousenumber().key, getHousenumberAlternative().housenumberKey))
          .leftOuterJoin(getStreet().TABLE, QL.eq(getStreet().key, getHousenumber().streetKey))
          .leftOuterJoin(getCity().TABLE, QL.eq(getCity().key, getStreet().cityKey))
          .toContribution();
    }
  }

  /**
   * Each call builds a fresh base query through the factory hook and returns whatever the
   * wrapper's execute produces for the given form data and custom columns.
   */
  public AbstractTablePageData getAllLcmHousenumberAlternativeTableData(AllLcmHousenumberAlternativeTablePageParam param, org.eclipse.scout.rt.shared.data.form.AbstractFormData formData, java.util.List<CustomColumnDescriptor> customColumns) throws org.eclipse.scout.commons.exception.ProcessingException {
    AllLcmHousenumberAlternativeTablePageQuery pageQuery = new AllLcmHousenumberAlternativeTablePageQuery(param, execCreateLcmHousenumberAlternativeBaseQuery(param));
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Binds the result type AllLcmHousenumberAlternativeTablePageData to the shared base query; only
   * the base query reaches the superclass.
   */
  protected static class AllLcmHousenumberAlternativeTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmHousenumberAlternativeTablePageData, LcmHousenumberAlternativeTablePageBaseQuery> {
    public AllLcmHousenumberAlternativeTablePageQuery(AllLcmHousenumberAlternativeTablePageParam param, LcmHousenumberAlternativeTablePageBaseQuery baseQuery) {
      super(baseQuery);
    }
  }

  /**
   * Override point for subclasses that need a different base query, for example one with extra
   * joins; it is called once per table-data request.
   */
  protected LcmHousenumberAlternativeTablePageBaseQuery execCreateLcmHousenumberAlternativeBaseQuery(AbstractLcmHousenumberAlternativeTablePageParam param) throws ProcessingException {
    return new LcmHousenumberAlternativeTablePageBaseQuery(param);
  }
}
