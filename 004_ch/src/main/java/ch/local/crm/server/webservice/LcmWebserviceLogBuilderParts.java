/*
 * Holds the query-builder parts that turn the webservice log table and its search-form fields into
 * SQL fragments. Entity parts create one aliased view of the log table and expose it through
 * ILcmWebserviceLogEntityPart. Each column part asks its parent for that view and returns one
 * column or expression as its columnClause. A column part therefore works only under a parent that
 * implements that interface, and every column it emits carries that parent's alias. The From and
 * To field parts come in pairs on the same column or expression, so a range search bounds one
 * value from both sides.
 */
package ch.local.crm.server.webservice;

import ch.local.crm.server.persistence.orm.BsiXWebserviceLog_aliased;
import ch.local.crm.shared.webservice.LcmWebserviceLogDataModelItems.LcmWebserviceLogEntity;
import ch.local.crm.shared.webservice.LcmWebserviceLogDataModelItems.LcmWebserviceLogKeyAttribute;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.CallDurationFrom;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.CallDurationTo;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.InDateFrom;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.InDateTo;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.InLengthFrom;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.InLengthTo;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.OutDateFrom;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.OutDateTo;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.OutLengthFrom;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.OutLengthTo;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.Type;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.WebserviceLogKey;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.XmlIn;
import ch.local.crm.shared.webservice.LcmWebserviceLogSearchFormData.XmlOut;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Serves only as a container for the nested part classes, and the private constructor keeps it
 * from being instantiated.
 */
public class LcmWebserviceLogBuilderParts implements DataModelConstants {

  private LcmWebserviceLogBuilderParts() {
  }

  /**
   * Shared base of both entity parts: alias creation and the choice of key as primary attribute
   * live here, while subclasses add only the table clause.
   */
  public abstract static class AbstractLcmWebserviceLogEntityPart<PARENT extends IEntityPart> extends
      AbstractEntityPart<PARENT> implements ILcmWebserviceLogEntityPart {

    /**
     * Aliased view of the log table; the column expressions of this entity and of every child part
     * are read from this one object, so they all use the same alias.
     */
    private final BsiXWebserviceLog_aliased m_webserviceLog;

    protected AbstractLcmWebserviceLogEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Asks the builder for an alias based on "w" inside the constructor, so the view exists
      // before any column part calls getWebserviceLog.
      m_webserviceLog = new BsiXWebserviceLog_aliased(getBuilder().newAlias("w"));
    }

    @Override
    public BsiXWebserviceLog_aliased getWebserviceLog() {
      return m_webserviceLog;
    }

    /**
     * The key column serves as the primary attribute, the same column that the key attribute part
     * and the key field part use.
     */
    @Override
    public String getPrimaryAttribute() {
      return m_webserviceLog.key;
    }
  }

  /**
   * Entity part whose table clause is the bare log table taken from the aliased view.
   */
  public static class LcmWebserviceLogBuilderPart extends AbstractLcmWebserviceLogEntityPart<IEntityPart> implements
      ILcmWebserviceLogEntityPart {

    protected LcmWebserviceLogBuilderPart(IQueryBuilder builder, IEntityPart parent) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getWebserviceLog().TABLE;
    }
  }

  /**
   * Binds the key attribute and its composer node data to the key column of the parent's aliased
   * table.
   */
  public static class LcmWebserviceLogNrAttributePart
      extends AbstractColumnPartByAttribute<ILcmWebserviceLogEntityPart, LcmWebserviceLogKeyAttribute> {

    public LcmWebserviceLogNrAttributePart(ILcmWebserviceLogEntityPart parent,
        LcmWebserviceLogKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().key;
    }
  }

  /**
   * Entity part built for the data-model log entity; like the builder part, it reads the bare
   * table from the aliased view and leaves the superclass's default part contributions unchanged.
   */
  public static class LcmWebserviceLogEntityPart extends AbstractLcmWebserviceLogEntityPart<IEntityPart> implements
      ILcmWebserviceLogEntityPart {

    public LcmWebserviceLogEntityPart(IQueryBuilder builder, LcmWebserviceLogEntity entity) {
      super(builder, null);
    }

    protected CharSequence tableClause() {
      return getWebserviceLog().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution out) {
      super.appendPartDefaults(out);
    }
  }

  public static class WebserviceLogKeyFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, WebserviceLogKey> {

    public WebserviceLogKeyFieldPart(ILcmWebserviceLogEntityPart parent, WebserviceLogKey data) {
      // The integer goes to AbstractColumnPartByField unchanged; each field part passes its own
      // value, and matching In and Out range parts pass the same one.
      super(parent, data, 20);
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().key;
    }
  }

  public static class TypeFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, Type> {

    public TypeFieldPart(ILcmWebserviceLogEntityPart parent, Type data) {
      // The column is read from the parent's view, so the filter uses whatever alias that entity
      // part was given.
      super(parent, data, 36);
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().type;
    }
  }

  public static class CallDurationFromFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, CallDurationFrom> {

    public CallDurationFromFieldPart(ILcmWebserviceLogEntityPart parent, CallDurationFrom data) {
      super(parent, data, 22);
    }

    /*
     * Call duration in seconds, computed on the DB side: the difference between the in and out
     * timestamps (in days) multiplied by 86400, rounded and made positive.
     */
    protected CharSequence columnClause() {
      // ABS makes the result independent of the order in which timestampdiff takes the two dates.
      // For in and out six hours apart, the difference is 0.25 days, and 0.25 × 86400 = 21600
      // seconds, which is the value this From bound is matched against. It must stay identical to
      // the callDuration column of the page query, otherwise filtering and display disagree.
      return "ABS(ROUND(" + QL.multiplyDec(QL.timestampdiff(
          getParent().getWebserviceLog().evtInDate,
          getParent().getWebserviceLog().evtOutDate),
          "86400") + "))";
    }
  }

  public static class CallDurationToFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, CallDurationTo> {

    public CallDurationToFieldPart(ILcmWebserviceLogEntityPart parent, CallDurationTo data) {
      super(parent, data, 25);
    }

    /*
     * Call duration in seconds, computed on the DB side: the difference between the in and out
     * timestamps (in days) multiplied by 86400, rounded and made positive.
     */
    protected CharSequence columnClause() {
      // Same expression as the From part, so both bounds of a duration range act on one computed
      // value; change all three copies together.
      return "ABS(ROUND(" + QL.multiplyDec(QL.timestampdiff(
          getParent().getWebserviceLog().evtInDate,
          getParent().getWebserviceLog().evtOutDate),
          "86400") + "))";
    }
  }

  /**
   * Lower bound of the incoming date range; InDateToFieldPart works on the same evtInDate column
   * to close the range.
   */
  public static class InDateFromFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, InDateFrom> {

    public InDateFromFieldPart(ILcmWebserviceLogEntityPart parent, InDateFrom data) {
      super(parent, data, 52); // BsiXWebserviceLog_aliased.evtInDate
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().evtInDate;
    }
  }

  public static class InDateToFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, InDateTo> {

    public InDateToFieldPart(ILcmWebserviceLogEntityPart parent, InDateTo data) {
      super(parent, data, 56); // BsiXWebserviceLog_aliased.evtInDate
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().evtInDate;
    }
  }

  /**
   * Lower bound on lengthIn; the To part on the same column supplies the upper bound.
   */
  public static class InLengthFromFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, InLengthFrom> {

    public InLengthFromFieldPart(ILcmWebserviceLogEntityPart parent, InLengthFrom data) {
      super(parent, data, 51); // BsiXWebserviceLog_aliased.lengthIn
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().lengthIn;
    }
  }

  public static class InLengthToFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, InLengthTo> {

    public InLengthToFieldPart(ILcmWebserviceLogEntityPart parent, InLengthTo data) {
      super(parent, data, 55); // BsiXWebserviceLog_aliased.lengthIn
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().lengthIn;
    }
  }

  public static class XmlInFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, XmlIn> {

    public XmlInFieldPart(ILcmWebserviceLogEntityPart parent, XmlIn data) {
      // Passes the same integer as XmlOutFieldPart; the only difference between the two is the
      // column returned.
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().xmlIn;
    }
  }

  /**
   * Lower bound of the outgoing date range, built like the incoming one but on evtOutDate.
   */
  public static class OutDateFromFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, OutDateFrom> {

    public OutDateFromFieldPart(ILcmWebserviceLogEntityPart parent, OutDateFrom data) {
      super(parent, data, 52); // BsiXWebserviceLog_aliased.evtOutDate
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().evtOutDate;
    }
  }

  public static class OutDateToFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, OutDateTo> {

    public OutDateToFieldPart(ILcmWebserviceLogEntityPart parent, OutDateTo data) {
      super(parent, data, 56); // BsiXWebserviceLog_aliased.evtOutDate
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().evtOutDate;
    }
  }

  /**
   * Lower bound on lengthOut, the outgoing counterpart of InLengthFromFieldPart.
   */
  public static class OutLengthFromFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, OutLengthFrom> {

    public OutLengthFromFieldPart(ILcmWebserviceLogEntityPart parent, OutLengthFrom data) {
      super(parent, data, 51); // BsiXWebserviceLog_aliased.lengthOut
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().lengthOut;
    }
  }

  public static class OutLengthToFieldPart extends
      AbstractColumnPartByField<ILcmWebserviceLogEntityPart, OutLengthTo> {

    public OutLengthToFieldPart(ILcmWebserviceLogEntityPart parent, OutLengthTo data) {
      super(parent, data, 55); // BsiXWebserviceLog_aliased.lengthOut
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().lengthOut;
    }
  }

  /**
   * Search field on the outgoing XML column, the counterpart of XmlInFieldPart.
   */
  public static class XmlOutFieldPart extends AbstractColumnPartByField<ILcmWebserviceLogEntityPart, XmlOut> {

    public XmlOutFieldPart(ILcmWebserviceLogEntityPart parent, XmlOut data) {
      super(parent, data, 1);
    }

    protected CharSequence columnClause() {
      return getParent().getWebserviceLog().xmlOut;
    }
  }

  /**
   * Contract every column part relies on: a parent must hand out its aliased log table, so that
   * the parts build column clauses with that parent's alias.
   */
  public interface ILcmWebserviceLogEntityPart extends IEntityPart {
    BsiXWebserviceLog_aliased getWebserviceLog();
  }

}
