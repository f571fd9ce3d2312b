/*
 * Query-builder parts for the PcTelMap table, reached through BsiXPcTelMap_aliased. The abstract
 * entity base asks the builder for an alias once per instance and exposes it through
 * getLcmPcTelMap. The public entity part adds a default key filter. The five attribute parts each
 * return one column of their parent's alias: key, pcName, agentNo, phoneInternal or lastLogin.
 * Every column reference therefore goes through the alias owned by the entity part.
 * LcmCtiServerDomain registers all nested types here through getDeclaredClasses.
 */
package ch.local.crm.server.cti.model;

import ch.local.crm.server.persistence.orm.BsiXPcTelMap_aliased;
import ch.local.crm.shared.cti.model.LcmPcTelMapDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmPcTelMapBuilderParts implements DataModelConstants {
  /**
   * Private constructor, so this holder is never instantiated and only groups the nested part
   * classes.
   */
  private LcmPcTelMapBuilderParts() {
 }

  public interface ILcmPcTelMapEntityPart extends IEntityPart {
    BsiXPcTelMap_aliased getLcmPcTelMap();
  }

  public static abstract class AbstractLcmPcTelMapEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmPcTelMapEntityPart {
    /**
     * The alias view owned by this entity part; it is set once in the constructor and read by
     * every attribute part through getParent().
     */
    private final BsiXPcTelMap_aliased m_LcmPcTelMap;

    protected AbstractLcmPcTelMapEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Runs per instance, so each PcTelMap entity part gets its own alias with prefix "a" from
      // the builder.
      m_LcmPcTelMap = new BsiXPcTelMap_aliased(getBuilder().newAlias("a"));
    }

    @Override
    public BsiXPcTelMap_aliased getLcmPcTelMap() {
      return m_LcmPcTelMap;
    }

    @Override
    public String getPrimaryAttribute() {
      // The key column is the primary attribute, the same column LcmPcTelMapNrAttributePart
      // returns.
      return m_LcmPcTelMap.key;
    }
  }

  public static class LcmPcTelMapEntityPart extends AbstractLcmPcTelMapEntityPart<IEntityPart> implements ILcmPcTelMapEntityPart {

    public LcmPcTelMapEntityPart(IQueryBuilder builder, LcmPcTelMapDataModelItems.LcmPcTelMapEntity entity) {
      // The entity argument is unused, and null is always passed as parent, so this part is the
      // root of its query tree.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmPcTelMap().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Default condition for every query on this part: rows whose key equals the string "0" are
      // excluded.
      defaults.where(QL.ne(getLcmPcTelMap().key, "0"));
    }

  }

  public static class LcmPcTelMapBuilderPart extends AbstractLcmPcTelMapEntityPart<IEntityPart> implements ILcmPcTelMapEntityPart {

    protected LcmPcTelMapBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The parent argument is dropped in favour of null. This part has no default key filter, so
      // key "0" rows are not excluded by it.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmPcTelMap().TABLE;
    }

  }


// attributes

  public static class LcmPcTelMapNrAttributePart extends AbstractColumnPartByAttribute<ILcmPcTelMapEntityPart, LcmPcTelMapDataModelItems.LcmPcTelMapNrAttribute> {
    /**
     * Maps LcmPcTelMapNrAttribute onto the key column of the parent part's alias.
     */
    public LcmPcTelMapNrAttributePart(ILcmPcTelMapEntityPart parent, LcmPcTelMapDataModelItems.LcmPcTelMapNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmPcTelMap().key;
    }
  }

  public static class LcmPcTelMapPcNameAttributePart extends AbstractColumnPartByAttribute<ILcmPcTelMapEntityPart, LcmPcTelMapDataModelItems.LcmPcTelMapPcNameAttribute> {
    /**
     * Maps LcmPcTelMapPcNameAttribute onto the alias's pcName column.
     */
    public LcmPcTelMapPcNameAttributePart(ILcmPcTelMapEntityPart parent, LcmPcTelMapDataModelItems.LcmPcTelMapPcNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmPcTelMap().pcName;
    }
  }

  public static class LcmPcTelMapAgentNoAttributePart extends AbstractColumnPartByAttribute<ILcmPcTelMapEntityPart, LcmPcTelMapDataModelItems.LcmPcTelMapAgentNoAttribute> {
    /**
     * Maps LcmPcTelMapAgentNoAttribute onto the alias's agentNo column. LcmAgentBuilderParts
     * exposes a column of the same name on the agent alias.
     */
    public LcmPcTelMapAgentNoAttributePart(ILcmPcTelMapEntityPart parent, LcmPcTelMapDataModelItems.LcmPcTelMapAgentNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmPcTelMap().agentNo;
    }
  }

  public static class LcmPcTelMapPhoneInternalAttributePart extends AbstractColumnPartByAttribute<ILcmPcTelMapEntityPart, LcmPcTelMapDataModelItems.LcmPcTelMapPhoneInternalAttribute> {
    /**
     * Maps LcmPcTelMapPhoneInternalAttribute onto the alias's phoneInternal column.
     */
    public LcmPcTelMapPhoneInternalAttributePart(ILcmPcTelMapEntityPart parent, LcmPcTelMapDataModelItems.LcmPcTelMapPhoneInternalAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmPcTelMap().phoneInternal;
    }
  }

  public static class LcmPcTelMapLastLoginAttributePart extends AbstractColumnPartByAttribute<ILcmPcTelMapEntityPart, LcmPcTelMapDataModelItems.LcmPcTelMapLastLoginAttribute> {
    /**
     * Maps LcmPcTelMapLastLoginAttribute onto the alias's lastLogin column. Like every attribute
     * part here, it resolves through getParent(), so it works only under an
     * ILcmPcTelMapEntityPart.
     */
    public LcmPcTelMapLastLoginAttributePart(ILcmPcTelMapEntityPart parent, LcmPcTelMapDataModelItems.LcmPcTelMapLastLoginAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmPcTelMap().lastLogin;
    }
  }

}
