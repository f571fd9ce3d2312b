/*
 * Builds the query-builder pieces for the duplicate report search. An entity part owns seven
 * aliased tables: the report, its ext-join row, the ext-join-join row, and a current and a target
 * company and person. It joins them together, and the nested field parts each map one search form
 * field onto one column or expression of those tables. Column parts reach the tables only through
 * the ILcmDuplicateReportEntityPart getters, so the aliases are created once per entity part and
 * shared by all its column parts. EntityFieldPart is the only part that builds its own WHERE
 * contribution instead of naming a column.
 */
package ch.local.crm.server.live.correction.report;

import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.in;

import ch.local.crm.server.persistence.orm.BsiXCompany_aliased;
import ch.local.crm.server.persistence.orm.BsiXDuplicateReport_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXPerson_aliased;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.CustomerNoRecordToShift;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.Entity;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.RecordToShift;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.RecordToShiftActive;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.SourceComplexName;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.SourceComplexNo;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.Status;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.TimestampFrom;
import ch.local.crm.shared.live.correction.report.AbstractLcmDuplicateReportSearchFormData.TimestampTo;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportComplexChangeSearchFormData.TargetComplexName;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportComplexChangeSearchFormData.TargetComplexNo;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportDataModelItems.LcmDuplicateReportEntity;
import ch.local.crm.shared.live.correction.report.LcmDuplicateReportDataModelItems.LcmDuplicateReportKeyAttribute;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class LcmDuplicateReportBuilderParts implements DataModelConstants {

  private LcmDuplicateReportBuilderParts() {
  }

  /**
   * Base entity part that allocates the report's table aliases in its constructor and adds the
   * joins that link report rows to the company or person records they concern.
   */
  public static abstract class AbstractLcmDuplicateReportEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmDuplicateReportEntityPart {

    /**
     * Alias for the report table, which is the root of every join below and the source of the
     * timestamp, status, key and target columns.
     */
    private final BsiXDuplicateReport_aliased m_lcmDuplicateReport;
    private final BsiXExtJoin_aliased m_lcmExtJoin;
    private final BsiXExtJoinJoin_aliased m_extJoinJoin;
    private final BsiXCompany_aliased m_currentCompany;
    private final BsiXCompany_aliased m_targetCompany;
    private final BsiXPerson_aliased m_currentPerson;
    private final BsiXPerson_aliased m_targetPerson;

    /**
     * Each alias is requested from the builder here, before any join or column clause reads it, so
     * the getters never return null.
     */
    protected AbstractLcmDuplicateReportEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_lcmDuplicateReport = new BsiXDuplicateReport_aliased(builder.newAlias("dr"));
      m_lcmExtJoin = new BsiXExtJoin_aliased(builder.newAlias("ej"));
      m_extJoinJoin = new BsiXExtJoinJoin_aliased(builder.newAlias("ejj"));
      m_currentCompany = new BsiXCompany_aliased(builder.newAlias("c1"));
      m_targetCompany = new BsiXCompany_aliased(builder.newAlias("c2"));
      m_currentPerson = new BsiXPerson_aliased(builder.newAlias("p1"));
      m_targetPerson = new BsiXPerson_aliased(builder.newAlias("p2"));
    }

    @Override
    public BsiXDuplicateReport_aliased getLcmDuplicateReport() {
      return m_lcmDuplicateReport;
    }

    @Override
    public BsiXExtJoin_aliased getLcmExtJoin() {
      return m_lcmExtJoin;
    }

    @Override
    public BsiXExtJoinJoin_aliased getLcmExtJoinJoin() {
      return m_extJoinJoin;
    }

    @Override
    public BsiXCompany_aliased getCurrentCompany() {
      return m_currentCompany;
    }

    @Override
    public BsiXCompany_aliased getTargetCompany() {
      return m_targetCompany;
    }

    @Override
    public BsiXPerson_aliased getCurrentPerson() {
      return m_currentPerson;
    }

    @Override
    public BsiXPerson_aliased getTargetPerson() {
      return m_targetPerson;
    }

    @Override
    public String getPrimaryAttribute() {
      return getLcmDuplicateReport().extJoinKey;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // The ext-join and ext-join-join links use the caller's join type, so they follow whatever
      // join the surrounding query asks for.
      contrib.join(joinType, getLcmExtJoin().TABLE,
          eq(getLcmExtJoin().key, getLcmDuplicateReport().extJoinKey));
      contrib.join(joinType, getLcmExtJoinJoin().TABLE,
          eq(getLcmExtJoinJoin().extJoinKey, getLcmExtJoin().key));

      // 108224 marks company records, 108236 person records
      contrib.leftOuterJoin(getCurrentCompany().TABLE,
          eq(getCurrentCompany().key, getLcmExtJoinJoin().joinNr),
          eq(getBuilder().getBinds().setInteger(108224), getLcmExtJoin().key_typeId));
      // Each left outer join carries a second condition on key_typeId, so per row only the company
      // pair or only the person pair can match and the other side stays null; for example, a row
      // whose type is 108224 fills c1 and c2 while p1 and p2 are null.
      contrib.leftOuterJoin(getCurrentPerson().TABLE,
          eq(getCurrentPerson().key, getLcmExtJoinJoin().joinNr),
          eq(getBuilder().getBinds().setInteger(108236), getLcmExtJoin().key_typeId));
      // The target records are keyed from the report's targetJoinNr, while the current records
      // above are keyed from the ext-join-join's joinNr.
      contrib.leftOuterJoin(getTargetCompany().TABLE,
          eq(getTargetCompany().key, getLcmDuplicateReport().targetJoinNr),
          eq(getBuilder().getBinds().setInteger(108224), getLcmExtJoin().key_typeId));
      contrib.leftOuterJoin(getTargetPerson().TABLE,
          eq(getTargetPerson().key, getLcmDuplicateReport().targetJoinNr),
          eq(getBuilder().getBinds().setInteger(108236), getLcmExtJoin().key_typeId));

      // Each setInteger call adds a separate bind, so the two type values are bound twice each.
      super.additionalJoins(contrib, joinType);
    }

  }

  /**
   * Concrete entity part used as the query root; its FROM table is the report alias.
   */
  public static class LcmDuplicateReportEntityPart extends AbstractLcmDuplicateReportEntityPart<IEntityPart> implements ILcmDuplicateReportEntityPart {

    public LcmDuplicateReportEntityPart(IQueryBuilder builder, LcmDuplicateReportEntity entity) {
      // The entity argument is not read, and null is passed as the parent.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getLcmDuplicateReport().TABLE;
    }
  }

  /**
   * Maps the composer key attribute onto the report's own key column, which differs from the
   * primary attribute returned above.
   */
  public static class LcmDuplicateReportKeyAttributePart extends AbstractColumnPartByAttribute<ILcmDuplicateReportEntityPart, LcmDuplicateReportKeyAttribute> {

    public LcmDuplicateReportKeyAttributePart(ILcmDuplicateReportEntityPart parent, LcmDuplicateReportKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {

      return getParent().getLcmDuplicateReport().key;
    }
  }

  /**
   * The from and to timestamp parts read the same evtInsert column and differ only in the number
   * passed to the base constructor.
   */
  public static class TimestampFromFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, TimestampFrom> {

    public TimestampFromFieldPart(ILcmDuplicateReportEntityPart parent, TimestampFrom data) {
      super(parent, data, 51);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmDuplicateReport().evtInsert;
    }
  }

  public static class TimestampToFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, TimestampTo> {

    public TimestampToFieldPart(ILcmDuplicateReportEntityPart parent, TimestampTo data) {
      super(parent, data, 55);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmDuplicateReport().evtInsert;
    }
  }

  /**
   * Maps the record-to-shift field onto the ext-join row's name.
   */
  public static class RecordToShiftFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, RecordToShift> {

    public RecordToShiftFieldPart(ILcmDuplicateReportEntityPart parent, RecordToShift data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmExtJoin().name;
    }
  }

  /**
   * Maps the customer number of the record to shift onto the ext-join-join joinNo column, not onto
   * a company or person number.
   */
  public static class CustomerNoRecordToShiftFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, CustomerNoRecordToShift> {

    public CustomerNoRecordToShiftFieldPart(ILcmDuplicateReportEntityPart parent, CustomerNoRecordToShift data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmExtJoinJoin().joinNo;
    }
  }

  /**
   * Maps the active flag of the record to shift onto the ext-join row's active column.
   */
  public static class RecordToShiftActiveFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, RecordToShiftActive> {

    public RecordToShiftActiveFieldPart(ILcmDuplicateReportEntityPart parent, RecordToShiftActive data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmExtJoin().active;
    }
  }

  /**
   * Because the type-filtered joins leave one of company or person null, the coalesce yields the
   * company display name for company rows and the person display name for person rows.
   */
  public static class SourceComplexNameFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, SourceComplexName> {

    public SourceComplexNameFieldPart(ILcmDuplicateReportEntityPart parent, SourceComplexName data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return coalesce(getParent().getCurrentCompany().displayName, getParent().getCurrentPerson().displayName);
    }
  }

  /**
   * Same pattern as the name part: the company number for company rows, otherwise the person
   * number.
   */
  public static class SourceComplexNoFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, SourceComplexNo> {

    public SourceComplexNoFieldPart(ILcmDuplicateReportEntityPart parent, SourceComplexNo data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return coalesce(getParent().getCurrentCompany().companyNo, getParent().getCurrentPerson().personNo);
    }
  }

  /**
   * Target name, taken through the aliases joined on the report's targetJoinNr and resolved by
   * coalesce like the source name.
   */
  public static class TargetComplexNameFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, TargetComplexName> {

    public TargetComplexNameFieldPart(ILcmDuplicateReportEntityPart parent, TargetComplexName data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return coalesce(getParent().getTargetCompany().displayName, getParent().getTargetPerson().displayName);
    }
  }

  /**
   * Target number, resolved the same way from the target company or target person aliases.
   */
  public static class TargetComplexNoFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, TargetComplexNo> {

    public TargetComplexNoFieldPart(ILcmDuplicateReportEntityPart parent, TargetComplexNo data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return coalesce(getParent().getTargetCompany().companyNo, getParent().getTargetPerson().personNo);
    }
  }

  /**
   * Maps the status field onto the report's statusUid column.
   */
  public static class StatusFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, Status> {

    public StatusFieldPart(ILcmDuplicateReportEntityPart parent, Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getLcmDuplicateReport().statusUid;
    }
  }

  /**
   * Filters on the kind of record rather than on a column value, so its filter comes from
   * createConstraints instead of a column clause.
   */
  public static class EntityFieldPart extends AbstractColumnPartByField<ILcmDuplicateReportEntityPart, Entity> {

    public EntityFieldPart(ILcmDuplicateReportEntityPart parent, Entity data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      IDomainKeyDescriptor[] value = getData().getValue();

      // A null or empty selection yields no contribution, so the search is not narrowed by entity
      // type at all.
      if (value != null && value.length > 0) {
        List<Long> extIds = new ArrayList<Long>();
        // Duplicate descriptors are kept, so their key IDs appear in the bound list more than
        // once.
        for (IDomainKeyDescriptor domainKeyDescriptor : value) {
          extIds.add(domainKeyDescriptor.getKeyId());
        }
        return contribution().where(in(getParent().getLcmExtJoin().key_typeId, getBuilder().getBinds().setList(extIds)));
      }
      else {
        return null;
      }
    }

  }

  /**
   * Contract through which every column part above reaches the shared aliased tables of its parent
   * entity part.
   */
  public interface ILcmDuplicateReportEntityPart extends IEntityPart {
    BsiXDuplicateReport_aliased getLcmDuplicateReport();

    BsiXExtJoin_aliased getLcmExtJoin();

    BsiXExtJoinJoin_aliased getLcmExtJoinJoin();

    BsiXCompany_aliased getCurrentCompany();

    BsiXCompany_aliased getTargetCompany();

    BsiXPerson_aliased getCurrentPerson();

    BsiXPerson_aliased getTargetPerson();
  }

}
