/*
 * Query-builder parts used when searching streets and housenumbers. Entity parts each own one
 * table alias, created from the builder, and expose that alias's key as the primary attribute and
 * its table as the table clause. Column parts map fields of LcmStreetSearchFormData onto street
 * columns, reaching the street alias through their parent entity part. The zip code part instead
 * joins its own city alias and constrains that alias's zipCode6. The street entity part also adds
 * a default condition to the query.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.address.LcmStreetDataModelItems;
import ch.local.crm.shared.address.LcmStreetSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmStreetBuilderParts implements DataModelConstants {
  /**
   * Only a container for the nested types; it is never instantiated.
   */
  private LcmStreetBuilderParts() {
  }

  /**
   * Column parts depend on this contract: getParent().getLcmStreet() must give the alias whose
   * columns they constrain.
   */
  public interface ILcmStreetEntityPart extends IEntityPart {
    BsiXStreet_aliased getLcmStreet();
  }

  /**
   * Creates the "Street" alias once per instance, after the superclass constructor has set up the
   * builder; getPrimaryAttribute and tableClause both read that alias.
   */
  public static abstract class AbstractLcmStreetEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmStreetEntityPart {
    private final BsiXStreet_aliased m_lcmStreet;

    protected AbstractLcmStreetEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_lcmStreet = new BsiXStreet_aliased(getBuilder().newAlias("Street"));
    }

    @Override
    public BsiXStreet_aliased getLcmStreet() {
      return m_lcmStreet;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_lcmStreet.key;
    }

    protected CharSequence tableClause() {
      return m_lcmStreet.TABLE;
    }
  }

  /**
   * Always passes null as the parent to the superclass, whatever parent is given, so this part
   * acts as a root entity.
   */
  public static class LcmStreetBuilderPart extends AbstractLcmStreetEntityPart<IEntityPart> implements ILcmStreetEntityPart {
    protected LcmStreetBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmStreet().TABLE;
    }
  }

  public static class LcmStreetEntityPart
      extends AbstractLcmStreetEntityPart<IEntityPart>
      implements ILcmStreetEntityPart {

    /**
     * The entity argument is not passed on; the part is registered with a null parent, as a root.
     */
    public LcmStreetEntityPart(IQueryBuilder builder, LcmStreetDataModelItems.LcmStreetEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmStreet().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      defaults.where(QL.ne(getLcmStreet().key, "0"));
    }
  }

  /**
   * Matches the StreetNo field against the street's streetNo column; the superclass builds the
   * constraint from columnClause.
   */
  public static class LcmStreetNoFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.StreetNo> {

    public LcmStreetNoFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.StreetNo data) {
      super(parent, data, 46);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmStreet().streetNo;
    }
  }

  public static class LcmStreetNameFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.StreetName> {

    public LcmStreetNameFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.StreetName data) {
      super(parent, data, 36);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmStreet().streetName;
    }
  }

  /**
   * Owns a separate city alias "c", because the zip code is stored on the city table, not on the
   * street.
   */
  public static class LcmZipCodeFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.ZipCode> {
    final private BsiXCity_aliased m_city;

    public LcmZipCodeFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.ZipCode data) {
      super(parent, data, 36);
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    /**
     * No street column applies here; the condition for this field comes from createConstraints
     * instead.
     */
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * Joins the city table on street.cityKey and applies the field's default constraint clause to
     * the city's zipCode6 column.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution()
          .join(m_city.TABLE, QL.eq(m_city.key, getParent().getLcmStreet().cityKey))
          .where(defaultConstraintClause(m_city.zipCode6));
    }
  }

  /**
   * The City field value is compared with the street's cityKey, so it matches on the city key, not
   * on a city name.
   */
  public static class LcmCityFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.City> {

    public LcmCityFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.City data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmStreet().cityKey;
    }
  }

  /**
   * Constrains the streetTypeUid column with the StreetType field value.
   */
  public static class LcmStreetTypeFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.StreetType> {

    public LcmStreetTypeFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.StreetType data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmStreet().streetTypeUid;
    }
  }

  /**
   * Constrains the street's active column with the Active field value.
   */
  public static class LcmActiveFormPart extends AbstractColumnPartByField<ILcmStreetEntityPart, LcmStreetSearchFormData.Active> {
 
     public LcmActiveFormPart(ILcmStreetEntityPart parent, LcmStreetSearchFormData.Active data) {
       super(parent, data, 20);
     }
 
     protected CharSequence columnClause() {
       return getParent().getLcmStreet().active;
     }
   }

  /**
   * Contract for housenumber parts: getLcmHousenumber() gives the alias used for their columns.
   */
  public interface ILcmHousenumberEntityPart extends IEntityPart {
    BsiXHousenumber_aliased getLcmHousenumber();
  }

  /**
   * Creates the "Housenumber" alias once per instance; its key is the primary attribute and its
   * table is the table clause.
   */
  public static abstract class AbstractLcmHousenumberEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmHousenumberEntityPart {
    private final BsiXHousenumber_aliased m_lcmHousenumber;

    protected AbstractLcmHousenumberEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_lcmHousenumber = new BsiXHousenumber_aliased(getBuilder().newAlias("Housenumber"));
    }

    @Override
    public BsiXHousenumber_aliased getLcmHousenumber() {
      return m_lcmHousenumber;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_lcmHousenumber.key;
    }

    protected CharSequence tableClause() {
      return m_lcmHousenumber.TABLE;
    }
  }

  public static class LcmHousenumberEntityPart
      extends AbstractLcmHousenumberEntityPart<IEntityPart>
      implements ILcmHousenumberEntityPart {

    /**
     * As with the street entity part, the entity argument is not passed on and the parent is null.
     */
    public LcmHousenumberEntityPart(IQueryBuilder builder, LcmStreetDataModelItems.LcmHousenumberEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmHousenumber().TABLE;
    }

    /**
     * Only delegates to the superclass; unlike the street entity part, it adds no default
     * condition.
     */
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
    }
  }
}
