/*
 * Holds the query-builder parts for the master switch history table, grouped as nested classes so
 * the domain can register them in one call by reflection. The abstract entity part creates one
 * aliased view of the table per instance and exposes it through ILcmMasterSwitchHistoryEntityPart;
 * both concrete entity parts use that alias for their table clause, and the key attribute part
 * reads its column from its parent's alias. The composite key serves both as the attribute column
 * and as the primary attribute.
 */
package ch.local.crm.server.external.master;

import ch.local.crm.server.persistence.orm.BsiXMasterSwitchHistory_aliased;
import ch.local.crm.shared.external.master.LcmMasterSwitchHistoryDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmMasterSwitchHistoryBuilderParts implements DataModelConstants {

  /**
   * Private so the class serves only as a container for its nested types.
   */
  private LcmMasterSwitchHistoryBuilderParts() {
  }

  public static class LcmMasterSwitchHistoryKeyAttributePart extends
      AbstractColumnPartByAttribute<ILcmMasterSwitchHistoryEntityPart, LcmMasterSwitchHistoryDataModelItems.LcmMasterSwitchHistoryKeyAttribute> {
    public LcmMasterSwitchHistoryKeyAttributePart(ILcmMasterSwitchHistoryEntityPart parent,
        LcmMasterSwitchHistoryDataModelItems.LcmMasterSwitchHistoryKeyAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Resolves through the parent's alias, so the column belongs to the same table instance the
      // parent entity part placed in the query.
      return getParent().getLcmMasterSwitchHistory().compositeKey;
    }
  }

  public static class LcmMasterSwitchHistoryBuilderPart extends AbstractLcmMasterSwitchHistoryEntityPart<IEntityPart> {
    protected LcmMasterSwitchHistoryBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // Created with a null parent, making this a top-level part whatever parent argument is
      // given.
      super(builder, /* parent */ null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmMasterSwitchHistory().TABLE;
    }
  }

  public static class LcmMasterSwitchHistoryEntityPart extends AbstractLcmMasterSwitchHistoryEntityPart<IEntityPart> {
    public LcmMasterSwitchHistoryEntityPart(IQueryBuilder builder,
        LcmMasterSwitchHistoryDataModelItems.LcmMasterSwitchHistoryEntity entity) {
      // Also built with a null parent; the entity argument is not used by this constructor.
      super(builder, /* parent */ null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmMasterSwitchHistory().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
    }
  }

  public static interface ILcmMasterSwitchHistoryEntityPart extends IEntityPart {

    BsiXMasterSwitchHistory_aliased getLcmMasterSwitchHistory();
  }

  public static abstract class AbstractLcmMasterSwitchHistoryEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmMasterSwitchHistoryEntityPart {

    private final BsiXMasterSwitchHistory_aliased m_lcmMasterSwitchHistory;

    protected AbstractLcmMasterSwitchHistoryEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder using "msh" once at construction, so the table
      // clause, key column and primary attribute of one part all refer to it.
      m_lcmMasterSwitchHistory = new BsiXMasterSwitchHistory_aliased(getBuilder().newAlias("msh"));
    }

    @Override
    public BsiXMasterSwitchHistory_aliased getLcmMasterSwitchHistory() {
      return m_lcmMasterSwitchHistory;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_lcmMasterSwitchHistory.compositeKey;
    }
  }

}
