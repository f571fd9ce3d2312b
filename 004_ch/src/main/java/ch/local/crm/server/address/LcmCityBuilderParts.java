/*
 * Supplies query-builder parts that turn city search criteria into SQL over an extended city
 * table. The criteria come either from composer attribute nodes or from search-form fields. Three
 * abstract bases each wrap the city alias of the part they belong to in a BsiXCity_aliased that
 * reuses the same alias string, so extended columns resolve against the same table instance that
 * the entity part names. Each concrete column part overrides columnClause to choose one column, or
 * one computed expression, for its attribute or field. The entity parts either start a city query
 * with no parent or join a city onto a physical-address part by city key. The structure-sales form
 * part writes its own IN constraint instead of relying on a column.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.address.LcmAddressBuilderParts.ILcmPhysicalAddressEntityPart;
import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.shared.address.LcmAddressDataModelItems.LcmCityDirectoryUidAttribute;
import ch.local.crm.shared.address.LcmAddressDataModelItems.LcmCityLocationSizeUidAttribute;
import ch.local.crm.shared.address.LcmAddressDataModelItems.LcmCityZipCode6Attribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmActiveAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCityDistrictAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCityEntity;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCityKeyAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCityRegionAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCityStructureSalesAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCountryAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCscOpenAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCscOpenFromAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmCscOpenToAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmDirectoryAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmDirectoryLocationAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmDistributionAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmLocationSizeAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmOfficialAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmPostLocationAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmStateAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmZipCode6Attribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmZipCodeAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmZipCodeTypeAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmZipLanguageAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.LcmZipValidFromAttribute;
import ch.local.crm.shared.address.LcmCityDataModelItems.PhysicalAddressLcmCityEntity;
import ch.local.crm.shared.address.LcmCitySearchFormData.Active;
import ch.local.crm.shared.address.LcmCitySearchFormData.CscOpenFromDateFrom;
import ch.local.crm.shared.address.LcmCitySearchFormData.CscOpenFromDateTo;
import ch.local.crm.shared.address.LcmCitySearchFormData.CscOpenToDateFrom;
import ch.local.crm.shared.address.LcmCitySearchFormData.CscOpenToDateTo;
import ch.local.crm.shared.address.LcmCitySearchFormData.Directory;
import ch.local.crm.shared.address.LcmCitySearchFormData.DirectoryLocation;
import ch.local.crm.shared.address.LcmCitySearchFormData.DistributionArea;
import ch.local.crm.shared.address.LcmCitySearchFormData.LcmZipCode6;
import ch.local.crm.shared.address.LcmCitySearchFormData.LocationSize;
import ch.local.crm.shared.address.LcmCitySearchFormData.Official;
import ch.local.crm.shared.address.LcmCitySearchFormData.StructureSales;
import ch.local.crm.shared.address.LcmCitySearchFormData.ZipLanguage;
import ch.local.crm.shared.address.LcmCitySearchFormData.ZipTypeCode;
import ch.local.crm.shared.address.LcmCitySearchFormData.ZipValidFromDateFrom;
import ch.local.crm.shared.address.LcmCitySearchFormData.ZipValidFromTo;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.server.core.address.CityBuilderParts.AbstractCityEntityPart;
import com.drasavo.crm.server.core.address.CityBuilderParts.ICityEntityPart;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.common.CoreUtility;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * Only a holder for nested static types, so the private constructor keeps it from being created;
 * implementing DataModelConstants gives its nested types unqualified access to those constants.
 */
public final class LcmCityBuilderParts implements DataModelConstants {
  private LcmCityBuilderParts() {
    super();
  }

  /**
   * Base for parts driven by a composer attribute node. The alias is read from the parent in the
   * constructor, so a null parent fails with a NullPointerException when the part is built, not
   * when the query is built.
   */
  public static abstract class AbstractLcmCityColumnPartByAttribute<A extends IDataModelAttribute> extends AbstractColumnPartByAttribute<ICityEntityPart, A> {
    /**
     * Extended-table view built once per part; it shares the parent city's alias string, so its
     * columns qualify against the same FROM entry as the parent's own columns.
     */
    private final BsiXCity_aliased m_city;

    /**
     * The super call runs first, because Java requires it; the alias is then taken straight from
     * the parent argument, not from anything the base stores.
     */
    public AbstractLcmCityColumnPartByAttribute(ICityEntityPart parent, A attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      // initialize the specialized alias here
      m_city = new BsiXCity_aliased(parent.getBsiCity().ALIAS);
    }

    /**
     * Returns the one instance created in the constructor, so every columnClause call on the same
     * part yields columns of the same alias object.
     */
    public BsiXCity_aliased getBsiXCity() {
      return m_city;
    }
  }

  /**
   * Same alias scheme as the attribute base, but for parts fed by a form field value; the operator
   * code given here is what the base applies to that value.
   */
  public static abstract class AbstractLcmCityColumnPartByField<DATA extends AbstractFormFieldData> extends AbstractColumnPartByField<ICityEntityPart, DATA> {
    private final BsiXCity_aliased m_city;

    /**
     * The operator is passed to the base unchanged; the concrete subclasses below fix it as a
     * literal per field.
     */
    public AbstractLcmCityColumnPartByField(ICityEntityPart parent, DATA data, int operator) {
      super(parent, data, operator);
      // initialize the specialized alias here
      m_city = new BsiXCity_aliased(parent.getBsiCity().ALIAS);
    }

    public BsiXCity_aliased getBsiXCity() {
      return m_city;
    }
  }

  /**
   * Base for city entity parts. Here the alias is derived from this part's own getBsiCity(), which
   * is available only after the superclass constructor has returned, so the field cannot be set
   * any earlier.
   */
  public static abstract class AbstractLcmCityEntityPart<PARENT extends IEntityPart> extends AbstractCityEntityPart<PARENT> {
    private final BsiXCity_aliased m_city;

    protected AbstractLcmCityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // initialize the specialized alias here
      m_city = new BsiXCity_aliased(getBsiCity().ALIAS);
    }

    public BsiXCity_aliased getBsiXCity() {
      return m_city;
    }

    /**
     * Names the extended table in the FROM clause under the shared alias, so every extended column
     * chosen by the column parts is resolvable in the generated SQL.
     */
    @Override
    protected CharSequence tableClause() {
      return getBsiXCity().TABLE;
    }
  }

  /**
   * Entity part with no parent: null is passed up, so it is not joined to anything and its table
   * is used directly. The entity argument is accepted for the constructor signature only.
   */
  public static class LcmCityEntityPart extends AbstractLcmCityEntityPart<IEntityPart> implements ICityEntityPart {
    public LcmCityEntityPart(IQueryBuilder builder, LcmCityEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBsiXCity().TABLE;
    }
  }

  /**
   * The key is taken from the parent's primary attribute, not from an extended column, so it
   * follows whatever the parent entity declares as its primary key.
   */
  public static class LcmCityKeyAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityKeyAttribute> {
    public LcmCityKeyAttributePart(ICityEntityPart parent, LcmCityKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Matches or selects the plain zip code column of the extended city alias.
   */
  public static class LcmCityZipCodeAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmZipCodeAttribute> {
    public LcmCityZipCodeAttributePart(ICityEntityPart parent, LcmZipCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCode;
    }
  }

  /**
   * Its attribute type comes from the address data-model items, although the class name lacks
   * "City"; it maps to the same zipCode6 column as the next class.
   */
  public static class LcmZipCode6AttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityZipCode6Attribute> {
    public LcmZipCode6AttributePart(ICityEntityPart parent, LcmCityZipCode6Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCode6;
    }
  }

  /**
   * Its attribute type comes from the city data-model items; the only difference from the previous
   * class is which attribute type it is registered for.
   */
  public static class LcmCityZipCode6AttributePart extends AbstractLcmCityColumnPartByAttribute<LcmZipCode6Attribute> {
    public LcmCityZipCode6AttributePart(ICityEntityPart parent, LcmZipCode6Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCode6;
    }
  }

  /**
   * Form counterpart of the zipCode6 attributes; operator code 20 is fixed here and applied by the
   * base to the field's value.
   */
  public static class LcmZipCode6FormPart extends AbstractLcmCityColumnPartByField<LcmZipCode6> {
    public LcmZipCode6FormPart(ICityEntityPart parent, LcmZipCode6 data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCode6;
    }
  }

  /**
   * The post-location attribute maps onto the city name column.
   */
  public static class LcmPostLocationAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmPostLocationAttribute> {
    public LcmPostLocationAttributePart(ICityEntityPart parent, LcmPostLocationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().city;
    }
  }

  /**
   * Maps the state attribute onto the state column of the extended alias.
   */
  public static class LcmStateAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmStateAttribute> {
    public LcmStateAttributePart(ICityEntityPart parent, LcmStateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().state;
    }
  }

  /**
   * The country attribute is matched on the country UID column, so criteria and results deal in
   * UIDs, not country names.
   */
  public static class LcmCountryAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCountryAttribute> {
    public LcmCountryAttributePart(ICityEntityPart parent, LcmCountryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().countryUid;
    }
  }

  /**
   * Directory UID from the address-side attribute set; it shares its column with the directory
   * form part and the directory attribute part below.
   */
  public static class LcmCityDirectoryUidAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityDirectoryUidAttribute> {
    public LcmCityDirectoryUidAttributePart(ICityEntityPart parent, LcmCityDirectoryUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().directoryUid;
    }
  }

  /**
   * Form part for the directory field, applied to directoryUid with operator code 20.
   */
  public static class LcmCityDirectoryUidFormPart extends AbstractLcmCityColumnPartByField<Directory> {
    public LcmCityDirectoryUidFormPart(ICityEntityPart parent, Directory data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().directoryUid;
    }
  }

  /**
   * City-side directory attribute; it resolves to the same directoryUid column as the two parts
   * above.
   */
  public static class LcmDirectoryAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmDirectoryAttribute> {
    public LcmDirectoryAttributePart(ICityEntityPart parent, LcmDirectoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().directoryUid;
    }
  }

  /**
   * Directory location attribute, mapped to its own UID column.
   */
  public static class LcmDirectoryLocationAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmDirectoryLocationAttribute> {
    public LcmDirectoryLocationAttributePart(ICityEntityPart parent, LcmDirectoryLocationAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().directoryLocationUid;
    }
  }

  /**
   * Form counterpart of the directory location attribute, with operator code 20.
   */
  public static class LcmCityDirectoryLocationUidFormPart extends AbstractLcmCityColumnPartByField<DirectoryLocation> {
    public LcmCityDirectoryLocationUidFormPart(ICityEntityPart parent, DirectoryLocation data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().directoryLocationUid;
    }
  }

  /**
   * Form part for the structure-sales field. Its constraint is built by hand in createConstraints,
   * so columnClause returns null and the operator passed is 0.
   */
  public static class LcmStructureSalesFormPart extends AbstractLcmCityColumnPartByField<StructureSales> {
    public LcmStructureSalesFormPart(ICityEntityPart parent, StructureSales data) {
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // With no value entered, null is returned and the part adds no WHERE condition, so an empty
      // field does not narrow the search.
      if (!getData().isValueSet()) {
        return null;
      }

      // The selected code is expanded through the LcmStructureSalesCodeType hierarchy into a list
      // of UIDs. The list is registered as a bind on the shared builder, and structureSalesUid is
      // tested with IN against it, so a row matches when its value is any UID in that list.
      return QL.contribution().where(QL.in(getBsiXCity().structureSalesUid, getBuilder().getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, getData().getValue(), true, true, false))));
    }
  }

  /**
   * Composer attribute for structure sales; it selects or filters the raw structureSalesUid column
   * without the code-hierarchy expansion the form part performs.
   */
  public static class LcmCityStructureSalesAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityStructureSalesAttribute> {
    public LcmCityStructureSalesAttributePart(ICityEntityPart parent, LcmCityStructureSalesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().structureSalesUid;
    }
  }

  /**
   * The district attribute is mapped onto the structureSalesUid column, the same column as the
   * structure-sales and region attributes.
   */
  public static class LcmCityDistrictAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityDistrictAttribute> {
    public LcmCityDistrictAttributePart(ICityEntityPart parent, LcmCityDistrictAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().structureSalesUid;
    }
  }

  /**
   * The region attribute also resolves to structureSalesUid, so district, region and
   * structure-sales criteria all compare against one column.
   */
  public static class LcmCityRegionAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityRegionAttribute> {
    public LcmCityRegionAttributePart(ICityEntityPart parent, LcmCityRegionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().structureSalesUid;
    }
  }

  /**
   * Distribution attribute, mapped to the distribution area UID column.
   */
  public static class LcmDistributionAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmDistributionAttribute> {
    public LcmDistributionAttributePart(ICityEntityPart parent, LcmDistributionAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().distributionAreaUid;
    }
  }

  /**
   * Form counterpart of the distribution attribute, with operator code 20 on distributionAreaUid.
   */
  public static class LcmDistributionAreaFieldPart extends AbstractLcmCityColumnPartByField<DistributionArea> {
    public LcmDistributionAreaFieldPart(ICityEntityPart parent, DistributionArea data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().distributionAreaUid;
    }
  }

  /**
   * Address-side location-size attribute, on the locationSizeUid column.
   */
  public static class LcmCityLocationSizeUidAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCityLocationSizeUidAttribute> {
    public LcmCityLocationSizeUidAttributePart(ICityEntityPart parent, LcmCityLocationSizeUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().locationSizeUid;
    }
  }

  /**
   * Form counterpart for location size, with operator code 20.
   */
  public static class LcmCityLocationSizeUidFormPart extends AbstractLcmCityColumnPartByField<LocationSize> {
    public LcmCityLocationSizeUidFormPart(ICityEntityPart parent, LocationSize data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().locationSizeUid;
    }
  }

  /**
   * City-side location-size attribute; it resolves to the same locationSizeUid column as the two
   * parts above.
   */
  public static class LcmLocationSizeAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmLocationSizeAttribute> {
    public LcmLocationSizeAttributePart(ICityEntityPart parent, LcmLocationSizeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().locationSizeUid;
    }
  }

  /**
   * The form field type is ZipTypeCode, so despite the "LocationType" name this part filters
   * zipCodeTypeUid with operator code 20.
   */
  public static class LcmCityLocationTypeFormPart extends AbstractLcmCityColumnPartByField<ZipTypeCode> {
    public LcmCityLocationTypeFormPart(ICityEntityPart parent, ZipTypeCode data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCodeTypeUid;
    }
  }

  /**
   * Attribute counterpart of the zip-type form part, on zipCodeTypeUid.
   */
  public static class LcmZipCodeTypeAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmZipCodeTypeAttribute> {
    public LcmZipCodeTypeAttributePart(ICityEntityPart parent, LcmZipCodeTypeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().zipCodeTypeUid;
    }
  }

  /**
   * Form part for the active flag, with operator code 20 on the active column.
   */
  public static class LcmCityActiveFormPart extends AbstractLcmCityColumnPartByField<Active> {
    public LcmCityActiveFormPart(ICityEntityPart parent, Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().active;
    }
  }

  /**
   * Composer attribute for the same active column.
   */
  public static class LcmActiveAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmActiveAttribute> {
    public LcmActiveAttributePart(ICityEntityPart parent, LcmActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().active;
    }
  }

  /**
   * Attribute for the start of the CSC opening window, taken from evtCscOpenFrom.
   */
  public static class LcmCscOpenFromAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCscOpenFromAttribute> {
    public LcmCscOpenFromAttributePart(ICityEntityPart parent, LcmCscOpenFromAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenFrom;
    }
  }

  /**
   * Form part on evtCscOpenFrom with operator code 51; it pairs with the next class, which differs
   * only in using code 55.
   */
  public static class LcmCscOpenFromDateFormPart extends AbstractLcmCityColumnPartByField<CscOpenFromDateFrom> {
    public LcmCscOpenFromDateFormPart(ICityEntityPart parent, CscOpenFromDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenFrom;
    }
  }

  /**
   * Second bound on evtCscOpenFrom, with operator code 55; together with the previous part it lets
   * both form fields constrain the same column at once.
   */
  public static class LcmCscOpenFromDateToPart extends AbstractLcmCityColumnPartByField<CscOpenFromDateTo> {
    public LcmCscOpenFromDateToPart(ICityEntityPart parent, CscOpenFromDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenFrom;
    }
  }

  /**
   * Attribute for the end of the CSC opening window, taken from evtCscOpenTo.
   */
  public static class LcmCscOpenToAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCscOpenToAttribute> {
    public LcmCscOpenToAttributePart(ICityEntityPart parent, LcmCscOpenToAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenTo;
    }
  }

  /**
   * Computed attribute: it holds no stored column but works out from the two window columns
   * whether the CSC is open at query time.
   */
  public static class LcmCscOpenAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmCscOpenAttribute> {
    public LcmCscOpenAttributePart(ICityEntityPart parent, LcmCscOpenAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Renders a CASE with a BETWEEN on the database's current date, which includes both bounds;
      // if either bound is NULL the BETWEEN is not true, so the CASE falls through to FALSE.
      return QL.caseWhen().when(
          QL.between(LcmQL.SYSDATE, getBsiXCity().evtCscOpenFrom, getBsiXCity().evtCscOpenTo),
          QL.TRUE)
          .otherwise(QL.FALSE);
    }
  }

  /**
   * Form part on evtCscOpenTo with operator code 51; it pairs with the next class, which uses 55
   * on the same column.
   */
  public static class LcmCscOpenToDateFormPart extends AbstractLcmCityColumnPartByField<CscOpenToDateFrom> {
    public LcmCscOpenToDateFormPart(ICityEntityPart parent, CscOpenToDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenTo;
    }
  }

  /**
   * Second bound on evtCscOpenTo, with operator code 55.
   */
  public static class LcmCscOpenToDateToPart extends AbstractLcmCityColumnPartByField<CscOpenToDateTo> {
    public LcmCscOpenToDateToPart(ICityEntityPart parent, CscOpenToDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtCscOpenTo;
    }
  }

  /**
   * Combines a join from the physical-address part with the city entity contract, so city column
   * parts accept the joined city as their parent.
   */
  public static interface IPhysicalAddressToLcmCityEntityPart extends IJoinedEntityPart<ILcmPhysicalAddressEntityPart>, ICityEntityPart {
  }

  /**
   * Joins the city onto a physical-address part; the extended alias is still built by the base
   * constructor from this part's city alias.
   */
  public static class PhysicalAddressToLcmCityEntityPart extends AbstractLcmCityEntityPart<ILcmPhysicalAddressEntityPart> implements IPhysicalAddressToLcmCityEntityPart {
    public PhysicalAddressToLcmCityEntityPart(ILcmPhysicalAddressEntityPart parent, PhysicalAddressLcmCityEntity entity) {
      // The builder is taken from the parent, so the joined part shares the parent's builder and
      // bind list.
      super(parent.getBuilder(), parent);
    }

    /**
     * Unlike the other entity parts, this names the base city table rather than the extended
     * table, while its extended alias keeps the same alias string.
     */
    @Override
    protected CharSequence tableClause() {
      return getBsiCity().TABLE;
    }

    /**
     * Declares the join many-to-one: the parent's city key selects a single city row, so joining
     * does not multiply address rows through this part.
     */
    @Override
    public boolean isOneToMany() {
      return false;
    }

    /**
     * The parent's city key column is the side of the join that points at the city.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return getParent().getCity().key;
    }

    @Override
    public ICondition joinConstraint() {
      // The join condition equates the parent's city key with this city's key; the AND wraps that
      // one equality only.
      return QL.and(
          QL.eq(getParent().getCity().key, getBsiCity().key));
    }
  }

  /**
   * Form part for the lower date field on evtValidFrom, with operator code 51.
   */
  public static class LcmZipValidFromDateFormPart extends AbstractLcmCityColumnPartByField<ZipValidFromDateFrom> {
    public LcmZipValidFromDateFormPart(ICityEntityPart parent, ZipValidFromDateFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtValidFrom;
    }
  }

  /**
   * Despite "ValidTo" in its name, this still filters evtValidFrom; it is the second bound on that
   * column, with operator code 55.
   */
  public static class LcmZipValidToDateFormPart extends AbstractLcmCityColumnPartByField<ZipValidFromTo> {
    public LcmZipValidToDateFormPart(ICityEntityPart parent, ZipValidFromTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtValidFrom;
    }
  }

  /**
   * Attribute counterpart for evtValidFrom, usable as a result column or as a composer criterion.
   */
  public static class LcmZipValidFromAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmZipValidFromAttribute> {
    public LcmZipValidFromAttributePart(ICityEntityPart parent, LcmZipValidFromAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().evtValidFrom;
    }
  }

  /**
   * Form part for the zip language, with operator code 20 on languageUid.
   */
  public static class LcmZipLanguageFormPart extends AbstractLcmCityColumnPartByField<ZipLanguage> {
    public LcmZipLanguageFormPart(ICityEntityPart parent, ZipLanguage data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().languageUid;
    }
  }

  /**
   * Attribute counterpart for the zip language on languageUid.
   */
  public static class LcmZipLanguageAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmZipLanguageAttribute> {
    public LcmZipLanguageAttributePart(ICityEntityPart parent, LcmZipLanguageAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().languageUid;
    }
  }

  /**
   * The attribute type is LcmOfficialAttribute; the mapped column is spelled offical on the alias,
   * and the class name keeps that spelling.
   */
  public static class LcmZipOfficalAttributePart extends AbstractLcmCityColumnPartByAttribute<LcmOfficialAttribute> {
    public LcmZipOfficalAttributePart(ICityEntityPart parent, LcmOfficialAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().offical;
    }
  }

  /**
   * Form counterpart of the official attribute, with operator code 20 on the same offical column.
   */
  public static class LcmZipOfficialFormPart extends AbstractLcmCityColumnPartByField<Official> {
    public LcmZipOfficialFormPart(ICityEntityPart parent, Official data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getBsiXCity().offical;
    }
  }
}
