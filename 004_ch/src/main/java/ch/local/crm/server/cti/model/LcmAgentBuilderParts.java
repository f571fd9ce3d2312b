/*
 * Query-builder parts for the agent table, reached through BsiXAgent_aliased. Each entity part
 * asks the builder for its own table alias when constructed and exposes it through getLcmAgent.
 * Each attribute part reaches that alias through getParent() and returns one of its columns as its
 * column clause. LcmCtiServerDomain registers every nested type of this holder at once through
 * getDeclaredClasses, so the nested classes here are the unit of registration.
 */
package ch.local.crm.server.cti.model;

import ch.local.crm.server.persistence.orm.BsiXAgent_aliased;
import ch.local.crm.shared.cti.model.LcmAgentDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmAgentBuilderParts implements DataModelConstants {
  /**
   * Private constructor, so the class is only a container for its nested part types and is never
   * instantiated.
   */
  private LcmAgentBuilderParts() {
 }

  public interface ILcmAgentEntityPart extends IEntityPart {
    BsiXAgent_aliased getLcmAgent();
  }

  public static abstract class AbstractLcmAgentEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmAgentEntityPart {
    private final BsiXAgent_aliased m_lcmAgent;

    protected AbstractLcmAgentEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Runs once per instance, so every entity part gets its own alias with prefix "a", and all
      // column references made through getLcmAgent use that alias.
      m_lcmAgent = new BsiXAgent_aliased(getBuilder().newAlias("a"));
    }

    @Override
    public BsiXAgent_aliased getLcmAgent() {
      return m_lcmAgent;
    }

    @Override
    public String getPrimaryAttribute() {
      // The alias's key column is the primary attribute; it is the same column
      // LcmAgentNrAttributePart returns.
      return m_lcmAgent.key;
    }
  }

  public static class LcmAgentEntityPart extends AbstractLcmAgentEntityPart<IEntityPart> implements ILcmAgentEntityPart {

    public LcmAgentEntityPart(IQueryBuilder builder, LcmAgentDataModelItems.LcmAgentEntity entity) {
      // The entity argument is not used, and null is passed as parent, so this part stands at the
      // root of its query tree.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmAgent().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Adds a default condition to every query built on this part: rows whose key equals the
      // string "0" are left out.
      defaults.where(QL.ne(getLcmAgent().key, "0"));
    }

  }

  public static class LcmAgentBuilderPart extends AbstractLcmAgentEntityPart<IEntityPart> implements ILcmAgentEntityPart {

    protected LcmAgentBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      // The parent argument is dropped and null is passed instead. Unlike LcmAgentEntityPart, no
      // default key filter is added here, so key "0" rows are not excluded by this part.
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getLcmAgent().TABLE;
    }

  }


// attributes

  public static class LcmAgentNrAttributePart extends AbstractColumnPartByAttribute<ILcmAgentEntityPart, LcmAgentDataModelItems.LcmAgentNrAttribute> {
    /**
     * Maps LcmAgentNrAttribute onto the key column of the parent part's alias.
     */
    public LcmAgentNrAttributePart(ILcmAgentEntityPart parent, LcmAgentDataModelItems.LcmAgentNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmAgent().key;
    }
  }

  public static class LcmAgentNoAttributePart extends AbstractColumnPartByAttribute<ILcmAgentEntityPart, LcmAgentDataModelItems.LcmAgentNoAttribute> {
    public LcmAgentNoAttributePart(ILcmAgentEntityPart parent, LcmAgentDataModelItems.LcmAgentNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Same pattern as the Nr attribute, but the column is agentNo.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmAgent().agentNo;
    }
  }

}
