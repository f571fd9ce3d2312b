/*
 * Query builder parts that turn composer entities and attributes of the listing range data model
 * into SQL. Each entity part owns its own aliased listing range table. Attribute parts ask their
 * parent entity part for that alias and return one of its columns as their clause. The root part
 * selects straight from the table, while the person, company and listing parts are one-to-many
 * joins that tie a range column to the parent's key. LcmListingRangeServerDomain registers the
 * nested types by reflection.
 */
package ch.local.crm.server.listingrange;

import ch.local.crm.server.listing.LcmListingBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXListingRange_aliased;
import ch.local.crm.shared.listingrange.LcmListingRangeDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.person.PersonBuilderParts;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmListingRangeBuilderParts implements DataModelConstants {
  /**
   * Private, so the class serves only as a holder for its nested types.
   */
  private LcmListingRangeBuilderParts() {
  }

  /**
   * Super type for all parts of the listing range entity. Containing a field
   * {@link #getLcmListingRange()} allowing the access to single fields of the
   * listing range entity.
   */
  public static abstract class AbstractLcmListingRangeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmListingRangeEntityPart {
    /**
     * Field initializers run after the super constructor, so getBuilder() already returns the
     * builder passed in, and each part instance draws a fresh "lr" alias from it.
     */
    private final BsiXListingRange_aliased m_lcmListingRange = new BsiXListingRange_aliased(getBuilder().newAlias("lr"));

    protected AbstractLcmListingRangeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }

    @Override
    public BsiXListingRange_aliased getLcmListingRange() {
      return m_lcmListingRange;
    }

    @Override
    public String getPrimaryAttribute() {
      // The range key column is the attribute that the key and count attribute parts return as
      // their column.
      return m_lcmListingRange.key;
    }
  }

  /**
   * Extractor part for the {@link LcmListingRangeDataModelItems.LcmListingRangeEntity} data model entity.
   */
  public static class LcmListingRangeEntityPart extends AbstractLcmListingRangeEntityPart<IEntityPart> implements ILcmListingRangeEntityPart {

    protected LcmListingRangeEntityPart(IQueryBuilder builder, LcmListingRangeDataModelItems.LcmListingRangeEntity entity) {
      // A null parent makes this the root entity, selected from its own table rather than joined
      // to another part.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmListingRange().TABLE;
    }
  }

  public static class LcmListingRangeKeyAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeEntityPart, LcmListingRangeDataModelItems.LcmListingRangeKeyAttribute> {
    public LcmListingRangeKeyAttributePart(ILcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.LcmListingRangeKeyAttribute attribute, ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Resolves to the key column of whatever alias the parent part owns, so the clause follows
      // the parent's join.
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * This and the following attribute parts each bind one data model attribute to one column of the
   * parent part's alias, looked up through getParent() when the clause is built.
   */
  public static class LcmListingRangeConnectionFromAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeEntityPart, LcmListingRangeDataModelItems.ConnectionAddressFromAttribute> {

    public LcmListingRangeConnectionFromAttributePart(ILcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.ConnectionAddressFromAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListingRange().connectionAddressFrom;
    }
  }

  public static class LcmListingRangeConnectionToAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeEntityPart, LcmListingRangeDataModelItems.ConnectionAddressToAttribute> {

    public LcmListingRangeConnectionToAttributePart(ILcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.ConnectionAddressToAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListingRange().connectionAddressTo;
    }
  }

  public static class LcmListingRangeActiveAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeEntityPart, LcmListingRangeDataModelItems.ActiveAttribute> {

    public LcmListingRangeActiveAttributePart(ILcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.ActiveAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListingRange().active;
    }
  }

  public static class LcmListingRangeNDISStatusAttributePart extends AbstractColumnPartByAttribute<ILcmListingRangeEntityPart, LcmListingRangeDataModelItems.NDISStatusAttribute> {

    public LcmListingRangeNDISStatusAttributePart(ILcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.NDISStatusAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmListingRange().ndisUid;
    }
  }

  /**
   * Extractor part for the {@link LcmListingRangeDataModelItems.PersonLcmListingRangeEntity} data model entity.
   */
  public static class PersonToLcmListingRangeEntityPart extends AbstractLcmListingRangeEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonToLcmListingRangeEntityPart {

    public PersonToLcmListingRangeEntityPart(PersonBuilderParts.IPersonEntityPart parent, LcmListingRangeDataModelItems.PersonLcmListingRangeEntity entity) {
      // The builder comes from the person parent, so the range alias is drawn from the same query
      // as the person.
      super(parent.getBuilder(), parent);
    }

    protected CharSequence tableClause() {
      return getLcmListingRange().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      // A person can have several ranges, so this part returns no many-to-one attribute and the
      // join rests on joinConstraint alone.
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Joins on the person's key column, while the company part uses its parent's primary
      // attribute; both compare against the range's joinKey.
      return QL.eq(getParent().getPerson().key, getLcmListingRange().joinKey);
    }
  }

  public static class PersonToLcmListingRangeCountAttributePart extends AbstractColumnPartByAttribute<IPersonToLcmListingRangeEntityPart, LcmListingRangeDataModelItems.PersonLcmListingRangeCountAttribute> {

    public PersonToLcmListingRangeCountAttributePart(IPersonToLcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.PersonLcmListingRangeCountAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      // The count attribute takes the range key of the joined alias as its column.
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Extractor part for the {@link LcmListingRangeDataModelItems.CompanyLcmListingRangeEntity} data model entity.
   */
  public static class CompanyToLcmListingRangeEntityPart extends AbstractLcmListingRangeEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyToLcmListingRangeEntityPart {

    public CompanyToLcmListingRangeEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, LcmListingRangeDataModelItems.CompanyLcmListingRangeEntity entity) {
      // The builder comes from the company parent, so the alias belongs to the same query.
      super(parent.getBuilder(), parent);
    }

    protected CharSequence tableClause() {
      return getLcmListingRange().TABLE;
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
    public QL.ICondition joinConstraint() {
      // The company's primary attribute is matched against the range's joinKey, the same range
      // column the person join uses.
      return QL.eq(getParent().getPrimaryAttribute(), getLcmListingRange().joinKey);
    }
  }

  public static class CompanyToLcmListingRangeCountAttributePart extends AbstractColumnPartByAttribute<ICompanyToLcmListingRangeEntityPart, LcmListingRangeDataModelItems.CompanyLcmListingRangeCountAttribute> {

    public CompanyToLcmListingRangeCountAttributePart(ICompanyToLcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.CompanyLcmListingRangeCountAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  /**
   * Extractor part for the {@link LcmListingRangeDataModelItems.LcmListingLcmListingRangeEntity} data model entity.
   */
  public static class LcmListingToLcmListingRangeEntityPart extends AbstractLcmListingRangeEntityPart<LcmListingBuilderParts.ILcmListingEntityPart> implements ILcmListingToLcmListingRangeEntityPart {

    public LcmListingToLcmListingRangeEntityPart(LcmListingBuilderParts.ILcmListingEntityPart parent, LcmListingRangeDataModelItems.LcmListingLcmListingRangeEntity entity) {
      // The builder comes from the listing parent, so the alias belongs to the same query.
      super(parent.getBuilder(), parent);
    }

    protected CharSequence tableClause() {
      return getLcmListingRange().TABLE;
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
    public QL.ICondition joinConstraint() {
      // Listings join on the range's listingKey column, not on joinKey as persons and companies
      // do.
      return QL.eq(getParent().getPrimaryAttribute(), getLcmListingRange().listingKey);
    }
  }

  public static class LcmListingToLcmListingRangeCountAttributePart extends AbstractColumnPartByAttribute<ILcmListingToLcmListingRangeEntityPart, LcmListingRangeDataModelItems.LcmListingLcmListingRangeCountAttribute> {

    public LcmListingToLcmListingRangeCountAttributePart(ILcmListingToLcmListingRangeEntityPart parent, LcmListingRangeDataModelItems.LcmListingLcmListingRangeCountAttribute attribute,
        ComposerAttributeNodeData composerAttributeNodeData) {
      super(parent, attribute, composerAttributeNodeData);
    }

    @Override
    protected CharSequence columnClause() {
      // Returns the range key of the range alias joined under the listing.
      return getParent().getPrimaryAttribute();
    }
  }

  public interface ILcmListingRangeEntityPart extends IEntityPart {
    /**
     * Gives attribute parts the aliased table so they can pick their columns from it.
     */
    BsiXListingRange_aliased getLcmListingRange();
  }

  /**
   * Lets attribute parts require a range part joined under a person; the two interfaces below do
   * the same for companies and listings.
   */
  public interface IPersonToLcmListingRangeEntityPart extends IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart>, ILcmListingRangeEntityPart {
    // marker only
  }

  public interface ICompanyToLcmListingRangeEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, ILcmListingRangeEntityPart {
    // marker only
  }

  public interface ILcmListingToLcmListingRangeEntityPart extends IJoinedEntityPart<LcmListingBuilderParts.ILcmListingEntityPart>, ILcmListingRangeEntityPart {
    // marker only
  }
}
