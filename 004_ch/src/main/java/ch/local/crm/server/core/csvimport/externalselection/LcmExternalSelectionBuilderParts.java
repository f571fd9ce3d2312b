/*
 * Builds query-builder parts that map the external selection entity, and its name, active and
 * import-date criteria, onto columns of one aliased BsiXSelection table. The entity part creates
 * its table alias once and exposes it through getExternalSelection. Each column part reads its
 * column from getParent().getExternalSelection(), so every criterion lands on the same alias as
 * the entity's table clause. Each criterion comes in two forms: an attribute part driven by a
 * composer attribute node and a form part driven by a search form field. Both forms of a criterion
 * return the same column.
 */
package ch.local.crm.server.core.csvimport.externalselection;

import ch.local.crm.server.persistence.orm.BsiXSelection_aliased;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionSearchFormData;
import ch.local.crm.shared.csvimport.externalselection.LcmExternalSelectionDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for nested part types only; the private constructor below keeps it from being
 * instantiated.
 */
public final class LcmExternalSelectionBuilderParts implements DataModelConstants {

  private LcmExternalSelectionBuilderParts() {
  }

  /**
   * ExternalSelection
   */
  public interface ILcmExternalSelectionEntityPart extends IEntityPart {

    /**
     * Returns the aliased table whose columns the column parts use to build their clauses.
     */
    BsiXSelection_aliased getExternalSelection();

  }

  /**
   * Abstract ExternalSelection
   * <p>
   * Abstract part class to allow for custom attributes and/or forms.
   */
  public abstract static class AbstractLcmExternalSelectionEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmExternalSelectionEntityPart {

    /**
     * Created once per entity part, so the table clause, the primary attribute and all child
     * column parts refer to one alias.
     */
    private final BsiXSelection_aliased m_externalSelection;

    protected AbstractLcmExternalSelectionEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from the owning builder's newAlias with prefix "p", so it must be created
      // after super has set the builder.
      m_externalSelection = new BsiXSelection_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiXSelection_aliased getExternalSelection() {
      return m_externalSelection;
    }

    @Override
    protected CharSequence tableClause() {
      // The FROM part for this entity is the aliased selection table itself.
      return getExternalSelection().TABLE;
    }

    @Override
    public String getPrimaryAttribute() {
      // The entity's primary attribute is the key column of the same alias that tableClause
      // returns.
      return m_externalSelection.key;
    }
  }

  /**
   * ExternalSelection
   */
  public static class LcmExternalSelectionEntityPart extends AbstractLcmExternalSelectionEntityPart<IEntityPart> implements ILcmExternalSelectionEntityPart {

    /**
     * The root argument is not used; passing a null parent makes this part a root with no parent
     * part.
     */
    public LcmExternalSelectionEntityPart(IQueryBuilder builder, LcmExternalSelectionDataModelItems.LcmExternalSelectionEntity root) {
      super(builder, null);
    }
  }

  /**
   * Name
   */
  public static class LcmExternalSelectionNameAttributePart extends AbstractColumnPartByAttribute<ILcmExternalSelectionEntityPart, LcmExternalSelectionDataModelItems.LcmExternalSelectionNameAttribute> {

    public LcmExternalSelectionNameAttributePart(ILcmExternalSelectionEntityPart parent, LcmExternalSelectionDataModelItems.LcmExternalSelectionNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Name criteria filter on codeName, the column createSelection in the import service fills
      // from the import form's name.
      return getParent().getExternalSelection().codeName;
    }
  }

  /**
   * Name
   */
  public static class LcmExternalSelectionNameFormPart extends AbstractColumnPartByField<ILcmExternalSelectionEntityPart, LcmExternalSelectionSearchFormData.Name> {

    public LcmExternalSelectionNameFormPart(ILcmExternalSelectionEntityPart parent, LcmExternalSelectionSearchFormData.Name data) {
      // Same column as the name attribute part, but the value comes from the search form's Name
      // field instead of a composer node.
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getExternalSelection().codeName;
    }
  }

  /**
   * Active
   */
  public static class LcmExternalSelectionActiveAttributePart extends AbstractColumnPartByAttribute<ILcmExternalSelectionEntityPart, LcmExternalSelectionDataModelItems.LcmExternalSelectionActiveAttribute> {

    public LcmExternalSelectionActiveAttributePart(ILcmExternalSelectionEntityPart parent, LcmExternalSelectionDataModelItems.LcmExternalSelectionActiveAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Active criteria filter on the active flag that createSelection sets to true and setActive
      // toggles.
      return getParent().getExternalSelection().active;
    }
  }

  /**
   * Active
   */
  public static class LcmExternalSelectionActiveFormPart extends AbstractColumnPartByField<ILcmExternalSelectionEntityPart, LcmExternalSelectionSearchFormData.Active> {

    public LcmExternalSelectionActiveFormPart(ILcmExternalSelectionEntityPart parent, LcmExternalSelectionSearchFormData.Active data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      // Same active column as the attribute part, fed from the search form's Active field.
      return getParent().getExternalSelection().active;
    }
  }

  /**
   * Imported on
   */
  public static class LcmExternalSelectionImportDateAttributePart extends AbstractColumnPartByAttribute<ILcmExternalSelectionEntityPart, LcmExternalSelectionDataModelItems.LcmExternalSelectionImportDateAttribute> {

    public LcmExternalSelectionImportDateAttributePart(ILcmExternalSelectionEntityPart parent, LcmExternalSelectionDataModelItems.LcmExternalSelectionImportDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // Import date criteria use evtCreated, which createSelection stores truncated to the day, so
      // stored values carry no time of day.
      return getParent().getExternalSelection().evtCreated;
    }
  }

}
