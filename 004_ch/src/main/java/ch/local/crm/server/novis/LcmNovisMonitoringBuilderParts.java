/*
 * Builds query parts that let a search form and a composer data model select and filter Novis
 * monitoring rows. An entity part creates one aliased monitoring table in its constructor. Every
 * column part reaches that table through its parent's getLcmNovisMonitoring, so all parts under
 * one entity share the same alias. Attribute parts tie a data model attribute to a column, and
 * field parts tie one search form field to a column, with a mode number handed to the base class.
 * The status date range and the customer number build their own constraints, the latter through an
 * external join table.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.legalentity.LcmLegalEntityBuilderParts;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisMonitoring_aliased;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmCustomerKeyAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisActionNrAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisEntityAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisEntityValueAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisErrorAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisMeasureAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisMonitoringEntity;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisMonitoringNoAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisStatusAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmNovisStatusDateAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringDataModelItems.LcmUserAttribute;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.CustomerNo;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.Entity;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.EntityValue;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.Measure;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.NovisActionNr;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.NovisId;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.Status;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.StatusDateFrom;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.StatusDateTo;
import ch.local.crm.shared.novis.LcmNovisMonitoringSearchFormData.User;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;

import java.util.Date;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmNovisMonitoringBuilderParts implements DataModelConstants {

  /**
   * Column parts require this of their parent, since each one builds its clause from the aliased
   * monitoring table exposed here.
   */
  public interface ILcmNovisMonitoringEntityPart extends IEntityPart {
    BsiXNovisMonitoring_aliased getLcmNovisMonitoring();
  }

  public static abstract class AbstractLcmNovisMonitoringEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmNovisMonitoringEntityPart {

    /**
     * Aliased table for this entity and every column part beneath it; it is set once in the
     * constructor and never replaced.
     */
    private final BsiXNovisMonitoring_aliased m_novisMonitoring;

    protected AbstractLcmNovisMonitoringEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder, so getBuilder() must already be usable once the
      // super constructor returns.
      m_novisMonitoring = new BsiXNovisMonitoring_aliased(getBuilder().newAlias("novis"));
    }

    @Override
    public BsiXNovisMonitoring_aliased getLcmNovisMonitoring() {
      return m_novisMonitoring;
    }

    @Override
    public String getPrimaryAttribute() {
      // Rows of this entity are identified by the monitoring key column.
      return m_novisMonitoring.key;
    }

    protected CharSequence tableClause() {
      return m_novisMonitoring.TABLE;
    }
  }

  /**
   * Entity part built with a null parent, making it a root of the query.
   */
  public static class LcmNovisMonitoringBuilderPart extends AbstractLcmNovisMonitoringEntityPart<IEntityPart> {

    protected LcmNovisMonitoringBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmNovisMonitoring().TABLE;
    }
  }

  /**
   * Root entity part for the data model's monitoring entity.
   */
  public static class LcmNovisMonitoringEntityPart extends AbstractLcmNovisMonitoringEntityPart<IEntityPart> {

    public LcmNovisMonitoringEntityPart(IQueryBuilder builder, LcmNovisMonitoringEntity entity) {
      super(builder, null);
    }
    @Override
    protected CharSequence tableClause() {
      return getLcmNovisMonitoring().TABLE;
    }
    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Adds to the inherited defaults a condition that excludes rows whose key equals 0, so every
      // query through this entity carries that filter.
      defaults.where(QL.ne(getLcmNovisMonitoring().key, "0"));
    }
  }

  public static class LcmNovisActionNrAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisActionNrAttribute> {

    public LcmNovisActionNrAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisActionNrAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The key column serves as the Novis action number, both here and in the matching form part
     * below.
     */
    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().key;
    }

  }

  public static class LcmNovisActionNrFormPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.NovisActionNr> {

    public LcmNovisActionNrFormPart(ILcmNovisMonitoringEntityPart parent, NovisActionNr data) {
      // Mode 1 is also used by the Novis id, entity and entity value field parts.
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().key;
    }
  }

  public static class NovisIdAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringNoAttribute> {

    public NovisIdAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisMonitoringNoAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Novis id attribute and field parts both map to the novisId column.
      return getParent().getLcmNovisMonitoring().novisId;
    }

  }

  public static class NovisIdFormPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.NovisId> {

    public NovisIdFormPart(ILcmNovisMonitoringEntityPart parent, NovisId data) {
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().novisId;
    }
  }

  /**
   * Handles StatusDateFrom and StatusDateTo together, so it takes the whole form data rather than
   * one field.
   */
  public static class StatusDateFieldPart extends AbstractColumnPartByForm<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData> {

    public StatusDateFieldPart(ILcmNovisMonitoringEntityPart parent, LcmNovisMonitoringSearchFormData data) {
      super(parent, data);
    }

    public IContribution createColumns() {
      BsiXNovisMonitoring_aliased novis = getParent().getLcmNovisMonitoring();
      // Selects the raw status timestamp as one unaggregated column.
      return QL.contribution().select(novis.evtStatus, null, AggregationType.NOT_AGGREGATED);
    }

    public IContribution createConstraints() {
      StatusDateFrom fromField = getData().getStatusDateFrom();
      StatusDateTo toField = getData().getStatusDateTo();
      // A field counts only when its value is set; an unset field becomes null and imposes no
      // bound.
      Date fromDate = fromField.isValueSet() ? fromField.getValue() : null;
      Date toDate = toField.isValueSet() ? toField.getValue() : null;
      BsiXNovisMonitoring_aliased novis = getParent().getLcmNovisMonitoring();
      CoreBinds binds = getBuilder().getBinds();
      QL.ICondition c = null;
      // With neither bound set it returns null instead of a contribution, so no condition is
      // added.
      if (fromDate == null && toDate == null) {
        return null;
      }
      else if (fromDate != null && toDate != null) {
        // Worked case: if toDate is midnight of day D, a row stamped at 15:00 on day D shifts back
        // to 15:00 on day D-1, which is below toDate, so the row is kept. A row on day D+1 is
        // dropped. The from bound uses ge, so it is inclusive.
        c = QL.and(QL.lt(QL.addDays(novis.evtStatus, "-1"), binds.setDate(toDate)),  // - 1 Day because of the time part of the value
            QL.ge(novis.evtStatus, binds.setDate(fromDate)));
      }
      else if (fromDate != null) {
        // With only one bound, the base class helper builds the condition: code 51 for the from
        // date and code 55 for the to date.
        c = defaultConstraintClause(novis.evtStatus, 51, fromDate);
      }
      else {
        c = defaultConstraintClause(novis.evtStatus, 55, toDate);
      }
      return QL.contribution().where(c);
    }

  }

  public static class StatusDateAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisStatusDateAttribute> {

    public StatusDateAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisStatusDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The status date attribute maps to the same evtStatus column that the form part selects.
      return getParent().getLcmNovisMonitoring().evtStatus;
    }

  }

  /**
   * The customer number is matched through a subquery rather than a single column. For that reason
   * columnClause returns null and createConstraints is overridden.
   */
  public static class LcmCustomerNoFieldPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.CustomerNo> {
    private final BsiXExtJoinJoin_aliased m_lcmExtJoinJoin;

    public LcmCustomerNoFieldPart(ILcmNovisMonitoringEntityPart parent, CustomerNo data) {
      super(parent, data, 0);
      // A second aliased table for the external join rows, used only by this part's subquery.
      m_lcmExtJoinJoin = new BsiXExtJoinJoin_aliased(getBuilder().newAlias("ejj"));
    }

    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // Leading and trailing blanks are removed before the typed value is turned into external
      // join keys.
      String value = super.getData().getValue().trim();
      // Keeps monitoring rows whose customer key is among the join numbers of external join rows.
      // Those rows are the ones whose key is in the set that LcmLegalEntityBuilderParts derives
      // from the value, with the builder's binds passed along.
      return QL.contribution().where(QL.in(getParent().getLcmNovisMonitoring().customerKey_key0, QL.select(m_lcmExtJoinJoin.joinNr).from(m_lcmExtJoinJoin.TABLE).where(QL.in(m_lcmExtJoinJoin.extJoinKey_key0, LcmLegalEntityBuilderParts.getExtJoinKeysForInterfaceExpression(value, null, null, getBuilder().getBinds())))));
    }
  }

  public static class LcmCustomerAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringDataModelItems.LcmCustomerKeyAttribute> {

    public LcmCustomerAttributePart(ILcmNovisMonitoringEntityPart parent, LcmCustomerKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The attribute filters the same customer key column directly, without the join lookup that
      // the form field uses.
      return getParent().getLcmNovisMonitoring().customerKey_key0;
    }

  }

  public static class LcmNovisStatusAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisStatusAttribute> {

    public LcmNovisStatusAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisStatusAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Status attribute and status field both map to statusUid.
      return getParent().getLcmNovisMonitoring().statusUid;
    }

  }

  public static class LcmNovisStatusFieldPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.Status> {

    public LcmNovisStatusFieldPart(ILcmNovisMonitoringEntityPart parent, Status data) {
      // Mode 24 is shared by the status, error and measure field parts.
      super(parent, data, 24);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().statusUid;
    }
  }

  public static class LcmUserFormPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.User> {

    public LcmUserFormPart(ILcmNovisMonitoringEntityPart parent, User data) {
      // The user field uses mode 20 on the userKey column.
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().userKey;
    }
  }

  public static class LcmUSerAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringDataModelItems.LcmUserAttribute> {

    public LcmUSerAttributePart(ILcmNovisMonitoringEntityPart parent, LcmUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // The user attribute maps to the same userKey column as the form part.
      return getParent().getLcmNovisMonitoring().userKey;
    }

  }

  public static class LcmNovisErrorAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisErrorAttribute> {

    public LcmNovisErrorAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisErrorAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Error attribute and error field both map to errorMessageUid.
      return getParent().getLcmNovisMonitoring().errorMessageUid;
    }

  }

  public static class LcmNovisErrorFieldPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.Error> {

    public LcmNovisErrorFieldPart(ILcmNovisMonitoringEntityPart parent, LcmNovisMonitoringSearchFormData.Error data) {
      super(parent, data, 24);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().errorMessageUid;
    }
  }

  public static class LcmNovisMeasureAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisMeasureAttribute> {

    public LcmNovisMeasureAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisMeasureAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Measure attribute and measure field both map to measureUid.
      return getParent().getLcmNovisMonitoring().measureUid;
    }

  }

  public static class LcmNovisMeasureFieldPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.Measure> {
    public LcmNovisMeasureFieldPart(ILcmNovisMonitoringEntityPart parent, Measure data) {
      super(parent, data, 24);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().measureUid;
    }
  }

  public static class LcmNovisEntityAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisEntityAttribute> {

    public LcmNovisEntityAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisEntityAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Shows the entity name as text rather than its uid. The language comes from the current
      // server session when the clause is built, so the text follows the user's language.
      return bsiutl_.ucText(getParent().getLcmNovisMonitoring().entityNameUid, "" + ServerSession.get().getLanguageUid().unwrap());
    }

  }

  public static class LcmNovisEntityFieldPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.Entity> {
    public LcmNovisEntityFieldPart(ILcmNovisMonitoringEntityPart parent, Entity data) {
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      // Same translated expression as the attribute part, so form filtering compares against the
      // shown name and not the uid.
      return bsiutl_.ucText(getParent().getLcmNovisMonitoring().entityNameUid, "" + ServerSession.get().getLanguageUid().unwrap());
    }
  }

  public static class NovisEntityValueAttributePart extends AbstractColumnPartByAttribute<ILcmNovisMonitoringEntityPart, LcmNovisEntityValueAttribute> {

    public NovisEntityValueAttributePart(ILcmNovisMonitoringEntityPart parent, LcmNovisEntityValueAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      // Entity value attribute and field both map to the entityValue column.
      return getParent().getLcmNovisMonitoring().entityValue;
    }

  }

  public static class NovisEntityValueFormPart extends AbstractColumnPartByField<ILcmNovisMonitoringEntityPart, LcmNovisMonitoringSearchFormData.EntityValue> {
    public NovisEntityValueFormPart(ILcmNovisMonitoringEntityPart parent, EntityValue data) {
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      return getParent().getLcmNovisMonitoring().entityValue;
    }
  }

  /**
   * A private constructor: the class only holds nested part types and is never instantiated.
   */
  private LcmNovisMonitoringBuilderParts() {

  }

}
