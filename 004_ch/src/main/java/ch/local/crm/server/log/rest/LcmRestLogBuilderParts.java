/*
 * Query builder parts that map the rest log table into the shared query builder: entity parts hold
 * an aliased rest log table, and column parts tie a data model attribute or a search form field to
 * one column of that alias. The entity part creates the alias once in its constructor, and every
 * column part reads it back through its parent's getRestLog, so all columns of one query refer to
 * the same alias. The outer class only groups the nested types.
 */
package ch.local.crm.server.log.rest;

import ch.local.crm.server.persistence.orm.BsiXRestLog_aliased;
import ch.local.crm.shared.log.rest.LcmRestLogDataModelItems;
import ch.local.crm.shared.log.rest.LcmRestLogSearchFormData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmRestLogBuilderParts implements DataModelConstants {

  /**
   * Private, so the holder is never instantiated.
   */
  private LcmRestLogBuilderParts() {
  }

  // ROOT ENTITY
  public static interface ILcmRestLogEntityPart extends IEntityPart {
    /**
     * Gives column parts access to the aliased table and its column references.
     */
    BsiXRestLog_aliased getRestLog();
  }

  public static abstract class AbstractLcmRestLogEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmRestLogEntityPart {

    /**
     * Created once per entity part and final, so table and column references stay the same for the
     * part's lifetime.
     */
    private final BsiXRestLog_aliased m_restLog;

    protected AbstractLcmRestLogEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias is requested from the builder with the prefix "w", so the actual alias name
      // comes from the builder rather than being fixed here.
      m_restLog = new BsiXRestLog_aliased(getBuilder().newAlias("w"));
    }

    @Override
    public BsiXRestLog_aliased getRestLog() {
      return m_restLog;
    }

    /**
     * @return alias reference of the primary attribute
     */
    @Override
    public String getPrimaryAttribute() {
      return m_restLog.key;
    }
  }

  public static class LcmRestLogEntityPart extends AbstractLcmRestLogEntityPart<IEntityPart> implements ILcmRestLogEntityPart {

    public LcmRestLogEntityPart(IQueryBuilder builder, LcmRestLogDataModelItems.LcmRestLogEntity independentEntity) {
      super(builder, null);
    }

    /**
     * Supplies the FROM target: the aliased rest log table.
     */
    protected CharSequence tableClause() {
      return getRestLog().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
    }

  }

  /**
   * Same table and mapping as LcmRestLogEntityPart, differing only in constructor signature and
   * visibility.
   */
  public static class LcmRestLogBuilderPart extends AbstractLcmRestLogEntityPart<IEntityPart> implements ILcmRestLogEntityPart {

    protected LcmRestLogBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getRestLog().TABLE;
    }
  }

  /**
   * Maps the data model key attribute onto the key column of the parent's alias.
   */
  public static class LcmRestLogNrAttributePart extends AbstractColumnPartByAttribute<ILcmRestLogEntityPart, LcmRestLogDataModelItems.LcmRestLogKeyAttribute> {

    public LcmRestLogNrAttributePart(ILcmRestLogEntityPart parent, LcmRestLogDataModelItems.LcmRestLogKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().key;
    }
  }

  // ======= Search form stuff =======
  public static class MethodFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.Method> {

    public MethodFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.Method data) {
      super(parent, data, 20);
    }

    /**
     * Each field part below returns the column of the parent's alias that its search form field is
     * matched against.
     */
    protected CharSequence columnClause() {
      return getParent().getRestLog().method;
    }
  }

  public static class ResponseCodeFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.ResponseCode> {

    public ResponseCodeFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.ResponseCode data) {
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().responseCode;
    }
  }

  public static class CallDurationFromFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.CallDurationFrom> {

    /**
     * CallDurationFrom and CallDurationTo both map to callDurationMillis, so a search can set two
     * conditions on that one column.
     */
    public CallDurationFromFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.CallDurationFrom data) {
      super(parent, data, 22);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().callDurationMillis;
    }
  }

  public static class CallDurationToFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.CallDurationTo> {

    public CallDurationToFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.CallDurationTo data) {
      super(parent, data, 25);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().callDurationMillis;
    }
  }

  public static class LogDateFromFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.LogDateFrom> {

    /**
     * LogDateFrom and LogDateTo both map to the evtLog column.
     */
    public LogDateFromFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.LogDateFrom data) {
      super(parent, data, 52);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().evtLog;
    }
  }

  public static class InDateToFieldPart extends AbstractColumnPartByField<ILcmRestLogEntityPart, LcmRestLogSearchFormData.LogDateTo> {

    /**
     * InDateToFieldPart carries LogDateTo data.
     */
    public InDateToFieldPart(ILcmRestLogEntityPart parent, LcmRestLogSearchFormData.LogDateTo data) {
      super(parent, data, 56);
    }

    protected CharSequence columnClause() {
      return getParent().getRestLog().evtLog;
    }
  }

}
