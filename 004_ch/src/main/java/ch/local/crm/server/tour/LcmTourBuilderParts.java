/*
 * Defines the query-builder parts that let tour searches and composer conditions address the tour
 * table. Entity parts each hold an aliased tour table and describe how it enters a query. The root
 * part selects from it directly, the structure-sales part joins on the tour's structure-sales uid,
 * and the company part goes through the tour mapping table. Column parts fetch their column from
 * the parent through getTour(), so conditions always use that entity's alias. The structure-sales
 * form part builds its own IN condition instead of naming a column.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.sales.LcmStructureSalesBuilderParts;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.tour.LcmTourDataModelItems;
import ch.local.crm.shared.tour.LcmTourSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.shared.core.common.CoreUtility;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for nested part types only, so its constructor is private.
 */
public final class LcmTourBuilderParts implements DataModelConstants {

  private LcmTourBuilderParts() {
  }

  /**
   * abstract default implementation for {@link ILcmTourEntityPart}
   */
  public static abstract class AbstractLcmTourEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmTourEntityPart {
    /**
     * Created once per entity part from a builder alias with prefix "t". Every column part under
     * this entity reads its column through this instance, so all of them refer to the same alias.
     */
    private final BsiXTour_aliased m_tour;

    protected AbstractLcmTourEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Uses getBuilder(), so the super constructor must already have stored the builder.
      m_tour = new BsiXTour_aliased(getBuilder().newAlias("t"));
    }

    @Override
    public BsiXTour_aliased getTour() {
      return m_tour;
    }

    @Override
    public String getPrimaryAttribute() {
      // The tour key column under this part's alias; LcmTourKeyAttributePart resolves to the same
      // column through this method.
      return m_tour.key;
    }
  }

  /**
   * implementation for {@link ILcmTourEntityPart}
   */
  public static class LcmTourEntityPart extends AbstractLcmTourEntityPart<IEntityPart> {

    /**
     * Passes a null parent, so this part is not joined to any other entity; the entity argument is
     * not stored.
     */
    public LcmTourEntityPart(IQueryBuilder builder, LcmTourDataModelItems.LcmTourEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      // The query selects from the aliased tour table itself.
      return getTour().TABLE;
    }
  }

  public static class LcmTourKeyAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourKeyAttribute> {

    public LcmTourKeyAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Delegates to the entity's primary attribute, so key conditions follow any change made
      // there.
      return getParent().getPrimaryAttribute();
    }
  }

  public static class LcmTourNameAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourNameAttribute> {

    public LcmTourNameAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().name;
    }
  }

  public static class LcmTourNameFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.Name> {

    public LcmTourNameFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.Name data) {
      // The number is handed to AbstractColumnPartByField unchanged; the form field's value is
      // compared against the column returned below.
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().name;
    }
  }

  public static class LcmTourStartDateAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourStartDateAttribute> {

    public LcmTourStartDateAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourStartDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Composer start-date conditions act on the tour's evtStart column.
      return getParent().getTour().evtStart;
    }
  }

  public static class LcmTourStartDateFromFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.StartDateFrom> {

    public LcmTourStartDateFromFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.StartDateFrom data) {
      // Both start-date form parts compare against evtStart. They differ only in the number passed
      // to the superclass, 51 here and 55 in the "to" part.
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().evtStart;
    }
  }

  public static class LcmTourStartDateToFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.StartDateTo> {

    public LcmTourStartDateToFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.StartDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().evtStart;
    }
  }

  public static class LcmTourEndDateAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourEndDateAttribute> {

    public LcmTourEndDateAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourEndDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Composer end-date conditions act on evtEnd, the same column the lookup service uses for
      // its active-only filter.
      return getParent().getTour().evtEnd;
    }
  }

  public static class LcmTourEndDateFromFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.EndDateFrom> {

    public LcmTourEndDateFromFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.EndDateFrom data) {
      // The end-date pair mirrors the start-date pair, with the same numbers but on evtEnd.
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().evtEnd;
    }
  }

  public static class LcmTourEndDateToFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.EndDateTo> {

    public LcmTourEndDateToFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.EndDateTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getTour().evtEnd;
    }
  }

  public static class LcmTourStructureSalesAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourStructureSalesAttribute> {

    public LcmTourStructureSalesAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourStructureSalesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The composer attribute compares the stored structure-sales uid directly, without the child
      // expansion the form part applies.
      return getParent().getTour().structureSalesUid;
    }
  }

  public static class LcmTourStructureSalesFormPart extends AbstractColumnPartByField<ILcmTourEntityPart, LcmTourSearchFormData.StructureSales> {

    public LcmTourStructureSalesFormPart(ILcmTourEntityPart parent, LcmTourSearchFormData.StructureSales data) {
      // This part returns a null column and builds its whole condition in createConstraints, so
      // the column-based comparison is not used.
      super(parent, data, 0);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    /**
     * The selected code uid is expanded through CoreUtility.getChildCodeUids on
     * LcmStructureSalesCodeType, with the flags given here. The resulting uids are bound as one
     * list, and the tour's structureSalesUid must be IN that list.
     */
    @Override
    public IContribution createConstraints() {
      // nothing selected, no constraints
      if (!getData().isValueSet()) {
        // With no value chosen the part adds no condition, so every tour stays eligible.
        return null;
      }
      // create contribution
      return QL.contribution()
          .where(QL.in(getParent().getTour().structureSalesUid, getBuilder().getBinds().setList(CoreUtility.getChildCodeUids(LcmStructureSalesCodeType.class, getData().getValue(), true, true, false))));
    }
  }

  public static class LcmTourCreatorAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourCreatorAttribute> {

    public LcmTourCreatorAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourCreatorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Conditions on the creator compare the createdByUserKey column.
      return getParent().getTour().createdByUserKey;
    }
  }

  public static class LcmTourNotesAttributePart extends AbstractColumnPartByAttribute<ILcmTourEntityPart, LcmTourDataModelItems.LcmTourNotesAttribute> {

    public LcmTourNotesAttributePart(ILcmTourEntityPart parent, LcmTourDataModelItems.LcmTourNotesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Notes conditions act on the textLob column.
      return getParent().getTour().textLob;
    }
  }

  /**
   * implementation for {@link ILcmStructureSalesToLcmTourEntityPart}
   */
  public static class LcmStructureSalesToLcmTourEntityPart extends AbstractLcmTourEntityPart<LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart> implements ILcmStructureSalesToLcmTourEntityPart {

    /**
     * Takes its builder from the parent, so both parts draw aliases from the same query builder.
     */
    public LcmStructureSalesToLcmTourEntityPart(LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart parent, LcmTourDataModelItems.LcmStructureSalesLcmTourEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      // One structure-sales entry can own many tours. There is no many-to-one join attribute, so
      // the join is defined solely by joinConstraint.
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getTour().TABLE;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The parent's structure-sales key must equal this tour's structureSalesUid.
      return QL.eq(getParent().getLcmStructureSales().key, getTour().structureSalesUid);
    }
  }

  public static class CompanyToLcmTourEntityPart extends AbstractLcmTourEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmTourEntityPart {

    /**
     * Mapping table between companies and tours, aliased with prefix "tm" from the same builder as
     * the tour alias.
     */
    private final BsiXTourMapping_aliased m_tourMapping;

    public CompanyToLcmTourEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmTourDataModelItems.CompanyLcmTourEntity entity) {
      super(parent.getBuilder(), parent);
      // Must run after super() so that getBuilder() is available.
      m_tourMapping = new BsiXTourMapping_aliased(getBuilder().newAlias("tm"));
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    protected CharSequence tableClause() {
      // The mapping table, not the tour table, is the table joined to the company. The tour table
      // is attached to it afterwards in additionalJoins.
      return m_tourMapping.TABLE;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      super.additionalJoins(contrib, joinType);
      // After the inherited joins, the tour table joins on tour key equal to the mapping's
      // tourKey, using the caller's join type. A company with two mapping rows therefore yields
      // two tour rows.
      contrib.join(joinType, getTour().TABLE, QL.eq(getTour().key, m_tourMapping.tourKey));
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Links the mapping row to the parent company through companyKey.
      return QL.eq(m_tourMapping.companyKey, getParent().getCompany().key);
    }
  }

  /**
   * Gives column parts access to the aliased tour, whichever entity part (root or joined) they
   * hang under.
   */
  public interface ILcmTourEntityPart extends IEntityPart {
    /**
     * @return {@link BsiXTour_aliased}
     */
    BsiXTour_aliased getTour();
  }

  /**
   * Tour entity reached from a structure-sales entity; the parent type gives access to
   * getLcmStructureSales().
   */
  public interface ILcmStructureSalesToLcmTourEntityPart extends IJoinedEntityPart<LcmStructureSalesBuilderParts.ILcmStructureSalesEntityPart>, ILcmTourEntityPart {
  }

  /**
   * Tour entity reached from a company entity through the tour mapping table.
   */
  public interface ICompanyToLcmTourEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmTourEntityPart {

  }
}
