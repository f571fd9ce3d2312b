/*
 * Maps the product-period table onto query-builder parts so that composer entities and attributes
 * can be turned into SQL. Entity parts create their own aliased table wrapper from the builder
 * when they are constructed. Attribute parts take their column from that aliased table through
 * their parent entity part. The joined part links product periods to a parent product entity by
 * product key, as a one-to-many relation. The server domain registers every nested class here as a
 * builder part, so new parts only need to be declared here.
 */
package ch.local.crm.server.productperiod;

import ch.local.crm.server.persistence.orm.BsiXExtProductperiod_aliased;
import ch.local.crm.server.product.LcmProductBuilderParts;
import ch.local.crm.shared.productperiod.LcmProductperiodDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder class that cannot be instantiated; its nested types are handed to the query builder
 * through getDeclaredClasses in the server domain.
 */
public class LcmProductperiodBuilderParts implements DataModelConstants {

  private LcmProductperiodBuilderParts() {
  }

  public interface ILcmProductperiodEntityPart extends IEntityPart {

    BsiXExtProductperiod_aliased getLcmProductperiod();
  }

  public interface ILcmProductToLcmProductperiodEntityPart extends IJoinedEntityPart<LcmProductBuilderParts.ILcmProductEntityPart>, ILcmProductperiodEntityPart {

  }

  /**
   * Common base of the product-period entity parts: each instance owns one aliased table wrapper,
   * and subclasses read table and column names through getLcmProductperiod.
   */
  public static abstract class AbstractLcmProductperiodEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmProductperiodEntityPart {

    private final BsiXExtProductperiod_aliased m_extProductperiod;

    protected AbstractLcmProductperiodEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // getBuilder() is only available after super has stored the builder, so the alias is
      // requested here, from the same builder the part belongs to.
      m_extProductperiod = new BsiXExtProductperiod_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiXExtProductperiod_aliased getLcmProductperiod() {
      return m_extProductperiod;
    }

    /**
     * The key column is the entity's primary attribute, the same column the Nr and count attribute
     * parts use.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_extProductperiod.key;
    }

  }

  /**
   * Root part over the product-period table: super receives null as parent, so the parent argument
   * has no effect on the part.
   */
  public static class LcmProductperiodBuilderPart extends AbstractLcmProductperiodEntityPart<IEntityPart> implements ILcmProductperiodEntityPart {

    protected LcmProductperiodBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);

    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProductperiod().TABLE;
    }
  }

  /**
   * Root entity part built for the data-model entity; like the part above it passes null as parent
   * and selects from the aliased product-period table.
   */
  public static class LcmProductperiodEntityPart extends AbstractLcmProductperiodEntityPart<IEntityPart> implements ILcmProductperiodEntityPart{

    public LcmProductperiodEntityPart(IQueryBuilder builder, LcmProductperiodDataModelItems.LcmProductperiodEntity entity) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProductperiod().TABLE;
    }
  }
  
  /**
   * Turns the key attribute into the key column of the parent entity's alias, so conditions on it
   * compare against that alias.
   */
  public static class LcmProductperiodNrAttributePart extends AbstractColumnPartByAttribute<ILcmProductperiodEntityPart, LcmProductperiodDataModelItems.LcmProductperiodKeyAttribute> {

    public LcmProductperiodNrAttributePart(ILcmProductperiodEntityPart parent, LcmProductperiodDataModelItems.LcmProductperiodKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProductperiod().key;
    }
  }

  /**
   * Status attribute, resolved to the statusUid column of the parent's aliased table.
   */
  public static class LcmProductperiodStatusAttributePart extends AbstractColumnPartByAttribute<ILcmProductperiodEntityPart, LcmProductperiodDataModelItems.LcmProductperiodStatusAttribute> {

    public LcmProductperiodStatusAttributePart(ILcmProductperiodEntityPart parent, LcmProductperiodDataModelItems.LcmProductperiodStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProductperiod().statusUid;
    }
  }

  /**
   * Year-of-issue attribute, resolved to the yearOfIssue column of the parent's aliased table.
   */
  public static class LcmProductperiodYearOfIssueAttributePart extends AbstractColumnPartByAttribute<ILcmProductperiodEntityPart, LcmProductperiodDataModelItems.LcmProductperiodYearOfIssueAttribute> {

    public LcmProductperiodYearOfIssueAttributePart(ILcmProductperiodEntityPart parent, LcmProductperiodDataModelItems.LcmProductperiodYearOfIssueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProductperiod().yearOfIssue;
    }
  }

  /**
   * Product periods reached from a product; the builder comes from the parent product part, so
   * both parts add to the same query.
   */
  public static class LcmProductToLcmProductperiodEntityPart extends AbstractLcmProductperiodEntityPart<LcmProductBuilderParts.ILcmProductEntityPart> implements ILcmProductToLcmProductperiodEntityPart {

    public LcmProductToLcmProductperiodEntityPart(LcmProductBuilderParts.ILcmProductEntityPart parent, LcmProductperiodDataModelItems.LcmProductLcmProductperiodEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmProductperiod().TABLE;
    }

    /**
     * No many-to-one attribute is given; the link between the two tables comes entirely from
     * joinConstraint.
     */
    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // Matches a period row to its product when the period's productKey equals the product's key,
      // for example product key 42 joins every period row whose productKey is 42.
      return QL.eq(getParent().getLcmProduct().key, getLcmProductperiod().productKey);
    }
  }


  /**
   * Count attribute on a product over its joined periods; the value it supplies is the period key
   * column of the joined alias.
   */
  public static class LcmProductToProductperiodCountAttributePart extends AbstractColumnPartByAttribute<ILcmProductToLcmProductperiodEntityPart, LcmProductperiodDataModelItems.LcmProductLcmProductperiodCountAttribute> {

    public LcmProductToProductperiodCountAttributePart(ILcmProductToLcmProductperiodEntityPart parent,
        LcmProductperiodDataModelItems.LcmProductLcmProductperiodCountAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmProductperiod().key;
    }
  }

}
