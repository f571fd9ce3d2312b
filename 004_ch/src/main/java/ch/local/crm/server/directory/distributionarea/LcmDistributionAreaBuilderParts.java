/*
 * Builds the query-builder parts that let search forms and composer attributes filter distribution
 * areas. Each entity part allocates aliases for the distribution-area row, its code row, its
 * directory code and an active directory edition, and joins them in additionalJoins. Column parts
 * then pick one aliased column through the ILcmDistributionAreaEntityPart getters, so they only
 * resolve against tables the entity part has joined. LcmDistributionAreaEntityPart roots a query
 * at the distribution-area table, while LcmDirectoryLcmDistributionAreaEntityPart hangs the same
 * joins one-to-many under a directory entity. StructureSalesFieldPart builds its own IN constraint
 * instead of naming a column.
 */
package ch.local.crm.server.directory.distributionarea;

import ch.local.crm.server.directory.BsiXUcDirectoryEdition_aliased;
import ch.local.crm.server.directory.LcmDirectoryBuilderParts;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaDataModelItems;
import ch.local.crm.shared.directory.distributionarea.LcmDistributionAreaSearchFormData;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.shared.core.common.CoreUtility;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class LcmDistributionAreaBuilderParts implements DataModelConstants {

  private LcmDistributionAreaBuilderParts() {
  }

  /**
   * Shared base for both entity parts, holding the aliased tables that every column part in this
   * file reads through the interface getters.
   */
  public static abstract class AbstractLcmDistributionAreaEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmDistributionAreaEntityPart {
    private final BsiUc_aliased m_distributionAreaUc;
    private final BsiXUcDistributionArea_aliased m_distributionArea;
    private final BsiUc_aliased m_directoryUc;
    private final BsiXUcDirectoryEdition_aliased m_directoryEdition;
    private final BsiUc_aliased m_directoryEditionUc;

    /**
     * Aliases are created once per part instance, so the objects returned by the getters are the
     * same ones joined in additionalJoins; a column part that reads a getter therefore names a
     * joined table.
     */
    protected AbstractLcmDistributionAreaEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_distributionAreaUc = new BsiUc_aliased(getBuilder().newAlias("da"));
      m_distributionArea = new BsiXUcDistributionArea_aliased(getBuilder().newAlias("dda"));

      m_directoryUc = new BsiUc_aliased(getBuilder().newAlias("uc"));
      m_directoryEdition = new BsiXUcDirectoryEdition_aliased(getBuilder().newAlias("d"));
      m_directoryEditionUc = new BsiUc_aliased(getBuilder().newAlias("uc"));
    }

    @Override
    public String getPrimaryAttribute() {
      // The distribution-area key is the entity's primary attribute, which
      // LcmDistributionAreaKeyAttributePart also uses as its column.
      return m_distributionArea.key;
    }

    @Override
    public BsiUc_aliased getCode() {
      return m_distributionAreaUc;
    }

    @Override
    public BsiXUcDistributionArea_aliased getUcDistributionArea() {
      return m_distributionArea;
    }

    @Override
    public BsiUc_aliased getDirectoryUc() {
      return m_directoryUc;
    }

    @Override
    public BsiXUcDirectoryEdition_aliased getActiveDirectoryEdition() {
      return m_directoryEdition;
    }

    @Override
    public BsiUc_aliased getDirectoryEditionUc() {
      return m_directoryEditionUc;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Inner join: the distribution area's code row shares its key, so a distribution area with
      // no code row drops out of the result.
      contrib.join(m_distributionAreaUc.TABLE, QL.eq(m_distributionAreaUc.key, m_distributionArea.key));

      // Inner join on directoryUid, so each result row also needs an existing directory code.
      contrib.join(m_directoryUc.TABLE, QL.eq(m_directoryUc.key, m_distributionArea.directoryUid));

      // Left outer join, so areas whose directory has no edition matching the EXISTS condition
      // still appear, with null edition columns. The EXISTS subquery keeps only editions whose own
      // code row is flagged active.
      contrib.leftOuterJoin(m_directoryEdition.TABLE,
          QL.eq(m_directoryEdition.directoryUid, m_directoryUc.key),
          QL.exists(QL.select("1")
              .from(m_directoryEditionUc.TABLE)
              .where(
                  QL.eq(m_directoryEditionUc.key, m_directoryEdition.key),
                  QL.eq(m_directoryEditionUc.active, QL.TRUE)
                  )
              )
          );
      // The base-class joins are added after the three joins above.
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Top-level variant: it passes a null parent and reads nothing from the entity argument.
   */
  public static class LcmDistributionAreaEntityPart extends AbstractLcmDistributionAreaEntityPart<IEntityPart> implements ILcmDistributionAreaEntityPart {
    public LcmDistributionAreaEntityPart(IQueryBuilder builder, LcmDistributionAreaDataModelItems.LcmDistributionAreaEntity entity) {
      super(builder, null);
    }

    /**
     * The distribution-area table is the FROM table that the aliased joins in additionalJoins
     * attach to.
     */
    protected CharSequence tableClause() {
      return getUcDistributionArea().TABLE;
    }
  }

  public static class LcmDistributionAreaKeyAttributePart extends AbstractColumnPartByAttribute<ILcmDistributionAreaEntityPart, LcmDistributionAreaDataModelItems.LcmDistributionAreaKeyAttribute> {
    public LcmDistributionAreaKeyAttributePart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaDataModelItems.LcmDistributionAreaKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * Resolves to the same column as getPrimaryAttribute, the distribution-area key.
     */
    protected CharSequence columnClause() {
      return getParent().getPrimaryAttribute();
    }
  }

  public static class LcmDistributionAreaAttributePart extends AbstractColumnPartByAttribute<ILcmDistributionAreaEntityPart, LcmDistributionAreaDataModelItems.LcmDistributionAreaAttribute> {
    public LcmDistributionAreaAttributePart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaDataModelItems.LcmDistributionAreaAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getUcDistributionArea().key;
    }
  }

  public static class LcmDistributionAreaFieldPart extends AbstractColumnPartByField<ILcmDistributionAreaEntityPart, LcmDistributionAreaSearchFormData.DistributionArea> {
    public LcmDistributionAreaFieldPart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaSearchFormData.DistributionArea data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getUcDistributionArea().key;
    }
  }

  public static class StructureSalesFieldPart extends AbstractColumnPartByField<ILcmDistributionAreaEntityPart, LcmDistributionAreaSearchFormData.StructureSales> {
    public StructureSalesFieldPart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaSearchFormData.StructureSales data) {
      super(parent, data, 0);
    }

    /**
     * No column is needed because createConstraints below builds the whole condition itself.
     */
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // With no structure-sales value selected, the part returns null and adds no constraint.
      if(!getData().isValueSet()) {
        return null;
      }
      // Expands the selected structure-sales code into child code uids via
      // CoreUtility.getChildCodeUids with the flags shown, binds them as a list and matches areas
      // whose structureSalesUid is in that list.
      return QL.contribution().where(
          QL.in(
              getParent().getUcDistributionArea().structureSalesUid,
              getBuilder().getBinds().setList(
                  CoreUtility.getChildCodeUids(
                      LcmStructureSalesCodeType.class,
                      getData().getValue(),
                      true,
                      true,
                      false
                      )
                  )
              )
          );
    }
  }

  public static class LcmStructureSalesAttributePart extends AbstractColumnPartByAttribute<ILcmDistributionAreaEntityPart, LcmDistributionAreaDataModelItems.LcmStructureSalesAttribute> {
    public LcmStructureSalesAttributePart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaDataModelItems.LcmStructureSalesAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getUcDistributionArea().structureSalesUid;
    }
  }

  public static class LcmDirectoryAttributePart extends AbstractColumnPartByAttribute<ILcmDistributionAreaEntityPart, LcmDistributionAreaDataModelItems.LcmDirectoryAttribute> {
    public LcmDirectoryAttributePart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaDataModelItems.LcmDirectoryAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getUcDistributionArea().directoryUid;
    }
  }

  /**
   * Lower bound of a range on the active edition's editorial deadline; the upper-bound part
   * targets the same column and passes 55 instead of 51.
   */
  public static class EditorialDeadlineFSFromFieldPart extends AbstractColumnPartByField<ILcmDistributionAreaEntityPart, LcmDistributionAreaSearchFormData.EditorialDeadlineFSFrom> {
    public EditorialDeadlineFSFromFieldPart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaSearchFormData.EditorialDeadlineFSFrom data) {
      super(parent, data, 51);
    }

    protected CharSequence columnClause() {
      // Because the edition is left-joined, areas without an active edition have a null value
      // here.
      return getParent().getActiveDirectoryEdition().evtEditorialDeadlineFS;
    }
  }

  public static class EditorialDeadlineFSToFieldPart extends AbstractColumnPartByField<ILcmDistributionAreaEntityPart, LcmDistributionAreaSearchFormData.EditorialDeadlineFSTo> {
    public EditorialDeadlineFSToFieldPart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaSearchFormData.EditorialDeadlineFSTo data) {
      super(parent, data, 55);
    }

    protected CharSequence columnClause() {
      // Shares its column with EditorialDeadlineFSFromFieldPart, so From and To together bound one
      // value.
      return getParent().getActiveDirectoryEdition().evtEditorialDeadlineFS;
    }
  }

  public static class ActiveFieldPart extends AbstractColumnPartByField<ILcmDistributionAreaEntityPart, LcmDistributionAreaSearchFormData.Active> {
    public ActiveFieldPart(ILcmDistributionAreaEntityPart parent, LcmDistributionAreaSearchFormData.Active data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      // getCode is the distribution area's own code row, so this filters on the area's active
      // flag, not the directory's or the edition's.
      return getParent().getCode().active;
    }
  }

  /**
   * Joined variant that nests distribution areas under a directory entity part, with one directory
   * matching many distribution areas.
   */
  public static class LcmDirectoryLcmDistributionAreaEntityPart
      extends AbstractLcmDistributionAreaEntityPart<LcmDirectoryBuilderParts.ILcmDirectoryEntityPart>
      implements ILcmDirectoryToLcmDistributionAreaEntityPart {

    public LcmDirectoryLcmDistributionAreaEntityPart(LcmDirectoryBuilderParts.ILcmDirectoryEntityPart parent, LcmDistributionAreaDataModelItems.LcmDirectoryToDistributionAreaEntity entity) {
      // The builder is taken from the parent, so aliases are allocated in the same query as the
      // directory's.
      super(parent.getBuilder(), parent);
    }

    public boolean isOneToMany() {
      return true;
    }

    protected CharSequence tableClause() {
      return this.getUcDistributionArea().TABLE;
    }

    /**
     * No many-to-one attribute is given; the link is expressed entirely by joinConstraint.
     */
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    /**
     * Links the parent directory's key to each distribution area's directoryUid.
     */
    public QL.ICondition joinConstraint() {
      return QL.eq(
          getParent().getUcDirectory().key,
          getUcDistributionArea().directoryUid);
    }
  }

  /**
   * Combines the joined-part contract for a directory parent with the distribution-area getters,
   * so the column parts work under either entity part.
   */
  public static interface ILcmDirectoryToLcmDistributionAreaEntityPart extends IJoinedEntityPart<LcmDirectoryBuilderParts.ILcmDirectoryEntityPart>, ILcmDistributionAreaEntityPart {
  }

  /**
   * Exposes every aliased table a column part may reference; implementations must return the same
   * aliases they join.
   */
  public static interface ILcmDistributionAreaEntityPart extends IEntityPart {
    BsiUc_aliased getCode();
    BsiXUcDistributionArea_aliased getUcDistributionArea();
    BsiUc_aliased getDirectoryUc();
    BsiXUcDirectoryEdition_aliased getActiveDirectoryEdition();
    BsiUc_aliased getDirectoryEditionUc();
  }

}
