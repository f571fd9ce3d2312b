/*
 * Query-builder parts for the CTI state change table, reached through BsiXCtiStateChange_aliased.
 * The abstract entity base creates a builder alias per instance and makes it available through
 * getLcmCtiStateChange. The public entity part adds a default filter on the key. The three
 * attribute parts each resolve, through their parent entity part, to one column of that alias:
 * key, statusUid or isRelevant. LcmCtiServerDomain registers all nested types of this holder via
 * getDeclaredClasses.
 */
package ch.local.crm.server.cti.model;

import ch.local.crm.server.persistence.orm.BsiXCtiStateChange_aliased;
import ch.local.crm.shared.cti.model.LcmCtiStateChangeDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmCtiStateChangeBuilderParts implements DataModelConstants {
  /**
   * Private constructor, so this holder is never instantiated and only groups the nested part
   * classes.
   */
  private LcmCtiStateChangeBuilderParts() {
 }

  public interface ILcmCtiStateChangeEntityPart extends IEntityPart {
    BsiXCtiStateChange_aliased getLcmCtiStateChange();
  }

  public static abstract class AbstractLcmCtiStateChangeEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmCtiStateChangeEntityPart {
    private final BsiXCtiStateChange_aliased m_lcmCtiStateChange;

    protected AbstractLcmCtiStateChangeEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // A new alias with prefix "a" is requested for every instance. Two state change parts in one
      // query therefore each refer to their own alias rather than sharing one.
      m_lcmCtiStateChange = new BsiXCtiStateChange_aliased(getBuilder().newAlias("a"));
    }

    @Override
    public BsiXCtiStateChange_aliased getLcmCtiStateChange() {
      return m_lcmCtiStateChange;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column is the primary attribute, matching what LcmCtiStateChangeNrAttributePart
      // selects.
      return m_lcmCtiStateChange.key;
    }
  }

  public static class LcmCtiStateChangeEntityPart extends AbstractLcmCtiStateChangeEntityPart<IEntityPart> implements ILcmCtiStateChangeEntityPart {

    public LcmCtiStateChangeEntityPart(IQueryBuilder builder, LcmCtiStateChangeDataModelItems.LcmCtiStateChangeEntity entity) {
      // The entity argument is unused, and the parent is always null, so this part roots its own
      // query tree.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmCtiStateChange().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Default condition for every query on this part: rows whose key equals the string "0" are
      // excluded.
      defaults.where(QL.ne(getLcmCtiStateChange().key, "0"));
    }

  }

  public static class LcmCtiStateChangeBuilderPart extends AbstractLcmCtiStateChangeEntityPart<IEntityPart> implements ILcmCtiStateChangeEntityPart {

    protected LcmCtiStateChangeBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The given parent is ignored and null is passed up. This part adds no default key filter,
      // so it does not exclude key "0" rows the way the entity part does.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmCtiStateChange().TABLE;
    }

  }


// attributes

  public static class LcmCtiStateChangeNrAttributePart extends AbstractColumnPartByAttribute<ILcmCtiStateChangeEntityPart, LcmCtiStateChangeDataModelItems.LcmCtiStateChangeNrAttribute> {
    /**
     * Maps LcmCtiStateChangeNrAttribute onto the alias's key column.
     */
    public LcmCtiStateChangeNrAttributePart(ILcmCtiStateChangeEntityPart parent, LcmCtiStateChangeDataModelItems.LcmCtiStateChangeNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmCtiStateChange().key;
    }
  }

  public static class LcmStatusUidAttributePart extends AbstractColumnPartByAttribute<ILcmCtiStateChangeEntityPart, LcmCtiStateChangeDataModelItems.LcmStatusUidAttribute> {
    /**
     * Maps LcmStatusUidAttribute onto a column of the parent part's alias.
     */
    public LcmStatusUidAttributePart(ILcmCtiStateChangeEntityPart parent, LcmCtiStateChangeDataModelItems.LcmStatusUidAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The statusUid column of whichever alias the parent entity part created, so conditions land
     * on that part's table instance.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmCtiStateChange().statusUid;
    }
  }

  public static class LcmIsRelevantAttributePart extends AbstractColumnPartByAttribute<ILcmCtiStateChangeEntityPart, LcmCtiStateChangeDataModelItems.LcmIsRelevantAttribute> {
    /**
     * Maps LcmIsRelevantAttribute onto the isRelevant column of the parent part's alias; like the
     * other attribute parts, it has no filtering logic of its own.
     */
    public LcmIsRelevantAttributePart(ILcmCtiStateChangeEntityPart parent, LcmCtiStateChangeDataModelItems.LcmIsRelevantAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmCtiStateChange().isRelevant;
    }
  }

}
