/*
 * Query-builder parts that let a search over house-number alternatives be built from form fields
 * and composer attributes. An entity part owns the aliased alternative table and exposes it
 * through ILcmHousenumberAlternativeEntityPart. Column parts use that table for their column or
 * their join chain. The name and key parts constrain columns of the alternative table itself. The
 * zip-code and city parts instead return no column and add joins from the alternative through its
 * house number to the street, and for the zip code on to the city, with the field's constraint on
 * the last table reached. Each part takes its own aliases from the shared builder, so every alias
 * is created when its part is constructed.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.orm.BsiXCity_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumberAlternative_aliased;
import ch.local.crm.server.persistence.orm.BsiXHousenumber_aliased;
import ch.local.crm.server.persistence.orm.BsiXStreet_aliased;
import ch.local.crm.shared.address.LcmHousenumberAlternativeDataModelItems;
import ch.local.crm.shared.address.LcmHousenumberAlternativeDataModelItems.LcmHousenumberAlternativeNrAttribute;
import ch.local.crm.shared.address.LcmHousenumberAlternativeSearchFormData.City;
import ch.local.crm.shared.address.LcmHousenumberAlternativeSearchFormData.HousenumberAlternativeName;
import ch.local.crm.shared.address.LcmHousenumberAlternativeSearchFormData.ZipCode;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmHousenumberAlternativeBuilderParts implements DataModelConstants {

  /**
   * Instances are never needed; only the nested types are used.
   */
  private LcmHousenumberAlternativeBuilderParts() {
  }

  /**
   * Column parts reach the alternative table through this interface, so they work with any entity
   * part that implements it.
   */
  public interface ILcmHousenumberAlternativeEntityPart extends IEntityPart {

    BsiXHousenumberAlternative_aliased getLcmHousenumberAlternative();

  }

  public static abstract class AbstractLcmHousenumberAlternativeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmHousenumberAlternativeEntityPart {

    private final BsiXHousenumberAlternative_aliased m_housenumberAlternative;

    protected AbstractLcmHousenumberAlternativeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is taken once, at construction. Every column and join built from this part
      // therefore refers to the same table instance in the generated query.
      m_housenumberAlternative = new BsiXHousenumberAlternative_aliased(getBuilder().newAlias("ha"));
    }

    @Override
    public BsiXHousenumberAlternative_aliased getLcmHousenumberAlternative() {
      return m_housenumberAlternative;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column serves both as the primary attribute and as the column of the key attribute
      // part.
      return m_housenumberAlternative.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_housenumberAlternative.TABLE;
    }
  }

  /**
   * Passes null as parent to the base class, so this part stands as a root entity in the query.
   */
  public static class LcmHousenumberAlternativeBuilderPart extends AbstractLcmHousenumberAlternativeEntityPart<IEntityPart> implements ILcmHousenumberAlternativeEntityPart {

    protected LcmHousenumberAlternativeBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }
  }

  public static class LcmHousenumberAlternativeEntityPart extends AbstractLcmHousenumberAlternativeEntityPart<IEntityPart> implements ILcmHousenumberAlternativeEntityPart {

    /**
     * Like the builder part, it is created with no parent. The entity argument is not read here.
     */
    public LcmHousenumberAlternativeEntityPart(IQueryBuilder builder, LcmHousenumberAlternativeDataModelItems.LcmHousenumberAlternativeEntity entity) {
      super(builder, null);
    }

  }

  public static class LcmHousenumberAlternativeKeyAttributePart extends AbstractColumnPartByAttribute<ILcmHousenumberAlternativeEntityPart, LcmHousenumberAlternativeNrAttribute> {

    public LcmHousenumberAlternativeKeyAttributePart(ILcmHousenumberAlternativeEntityPart parent, LcmHousenumberAlternativeNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The composer's number attribute is matched against the alternative's primary key column.
      return getParent().getPrimaryAttribute();
    }
  }

  public static class LcmHousenumberAlternativeNameFormPart extends AbstractColumnPartByField<ILcmHousenumberAlternativeEntityPart, HousenumberAlternativeName> {

    public LcmHousenumberAlternativeNameFormPart(ILcmHousenumberAlternativeEntityPart parent, HousenumberAlternativeName data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      // The search form's name field is applied directly to the alternative-name column.
      return getParent().getLcmHousenumberAlternative().alternativeName;
    }

  }

  public static class LcmHousenumberAlternativeZipCodeFormPart extends AbstractColumnPartByField<ILcmHousenumberAlternativeEntityPart, ZipCode> {

    private final BsiXHousenumber_aliased m_houseNumber;
    private final BsiXStreet_aliased m_street;
    private final BsiXCity_aliased m_city;

    public LcmHousenumberAlternativeZipCodeFormPart(ILcmHousenumberAlternativeEntityPart parent, ZipCode data) {
      super(parent, data, 36);
      // These aliases belong to this part alone. The joins it adds therefore do not share tables
      // with the city part, even though both walk house number to street.
      m_houseNumber = new BsiXHousenumber_aliased(getBuilder().newAlias("h"));
      m_street = new BsiXStreet_aliased(getBuilder().newAlias("s"));
      m_city = new BsiXCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    protected CharSequence columnClause() {
      // No single column of the alternative table holds the zip code. The constraint is built in
      // createConstraints instead.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Join chain: alternative.housenumberKey to house number, house number.streetKey to street,
      // street.cityKey to city. The field's default constraint is then applied to the city's
      // zipCode6 column.
      return QL.contribution().join(
          m_houseNumber.TABLE,
          QL.eq(m_houseNumber.key, getParent().getLcmHousenumberAlternative().housenumberKey)).join(
          m_street.TABLE,
          QL.eq(m_street.key, m_houseNumber.streetKey)).join(
          m_city.TABLE,
          QL.eq(m_city.key, m_street.cityKey)).where(
          defaultConstraintClause(m_city.zipCode6));
    }

  }

  public static class LcmHousenumberAlternativeCityFormPart extends AbstractColumnPartByField<ILcmHousenumberAlternativeEntityPart, City> {

    private final BsiXHousenumber_aliased m_houseNumber;
    private final BsiXStreet_aliased m_street;

    public LcmHousenumberAlternativeCityFormPart(ILcmHousenumberAlternativeEntityPart parent, City data) {
      super(parent, data, 20);
      m_houseNumber = new BsiXHousenumber_aliased(getBuilder().newAlias("h"));
      m_street = new BsiXStreet_aliased(getBuilder().newAlias("s"));
    }

    @Override
    protected CharSequence columnClause() {
      // As with the zip code, the column lies in a joined table and is handled in
      // createConstraints.
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Only the house-number and street tables are joined. The city field is matched against the
      // street's cityKey, so no city table is needed here.
      return QL.contribution().join(
          m_houseNumber.TABLE,
          QL.eq(m_houseNumber.key, getParent().getLcmHousenumberAlternative().housenumberKey)).join(
          m_street.TABLE,
          QL.eq(m_street.key, m_houseNumber.streetKey)).where(
          defaultConstraintClause(m_street.cityKey));
    }

  }

}
