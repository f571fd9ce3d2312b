/*
 * Maps installment agreement search attributes to SQL for the composer query builder. An entity
 * part owns one aliased agreement table. Each attribute part asks its parent for that alias in
 * columnClause and returns a plain column, a derived date or a correlated subquery on the person
 * table. The case-linked entity part hands its join structure to a CaseToAnyLastItemPartHelper
 * built on the case parent. It adds only the agreement table, its key column and the agreement key
 * descriptor.
 */
package ch.local.crm.server.invoice.installment;

import static org.eclipse.scout.ql.QL.addDays;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.persistence.orm.BsiXInstallmentAgreement_aliased;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.CaseLinkedInstallmentAgreementEntity;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementCreateDateAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementCreatorFirstNameAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementCreatorLastNameAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementKeyAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementLastSigningDateAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementDataModelItems.LcmInstallmentAgreementTotalAmountInclVatAttribute;
import ch.local.crm.shared.invoice.installment.LcmInstallmentAgreementKey;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts.ICaseEntityPart;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for the nested part types and never instantiated. Implementing DataModelConstants lets
 * the nested classes use those constants unqualified.
 */
public final class LcmInstallmentAgreementBuilderParts implements DataModelConstants {

  private LcmInstallmentAgreementBuilderParts() {
  }

  /**
   * Attribute parts below are typed against this interface, so any entity part that should offer
   * agreement attributes must expose its aliased agreement table here.
   */
  public static interface ILcmInstallmentAgreementEntityPart extends IEntityPart {

    BsiXInstallmentAgreement_aliased getInstallmentAgreement();

  }

  /**
   * Base for entity parts rooted at the agreement table; subclasses still decide the table clause,
   * the join to PARENT and cardinality.
   */
  public static abstract class AbstractLcmInstallmentAgreementEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmInstallmentAgreementEntityPart {

    /**
     * Created once per entity part, so every attribute part under the same entity refers to the
     * same table alias.
     */
    private final BsiXInstallmentAgreement_aliased m_installmentAgreement;

    protected AbstractLcmInstallmentAgreementEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_installmentAgreement = new BsiXInstallmentAgreement_aliased(getBuilder().newAlias("ia"));
    }

    @Override
    public BsiXInstallmentAgreement_aliased getInstallmentAgreement() {
      return m_installmentAgreement;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_installmentAgreement.key;
    }
  }

  /**
   * Each attribute part returns from columnClause the SQL expression for one attribute, built from
   * the parent's aliased agreement table.
   */
  public static class LcmInstallmentAgreementKeyAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementKeyAttribute> {

    public LcmInstallmentAgreementKeyAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementKeyAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallmentAgreement().key;
    }
  }

  public static class LcmInstallmentAgreementCreateDateAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementCreateDateAttribute> {

    public LcmInstallmentAgreementCreateDateAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementCreateDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallmentAgreement().evtCreate;
    }
  }

  public static class LcmInstallmentAgreementLastSigningDateAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementLastSigningDateAttribute> {

    public LcmInstallmentAgreementLastSigningDateAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementLastSigningDateAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    /**
     * The signing date is not a stored column but an expression on evtCreate. The offset of 15
     * goes in as an integer bind set through the builder's binds rather than as literal SQL text.
     * A filter on this attribute therefore compares against creation date plus that bound value.
     */
    @Override
    protected CharSequence columnClause() {
      // the last signing date is 15 days after creation
      return addDays(getParent().getInstallmentAgreement().evtCreate, getBuilder().getBinds().setInteger(15));
    }
  }

  public static class LcmInstallmentAgreementCreatorFirstNameAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementCreatorFirstNameAttribute> {

    /**
     * Person table alias owned by this part alone, requested from the builder when the part is
     * constructed.
     */
    private final BsiPerson_aliased m_person;

    public LcmInstallmentAgreementCreatorFirstNameAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementCreatorFirstNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated scalar subquery: for each agreement row it selects the first name of the person
      // whose key equals the agreement's creatorUserKey. When no person matches, SQL yields NULL
      // for the column.
      return select(m_person.firstName).from(m_person.TABLE).where(eq(m_person.key, getParent().getInstallmentAgreement().creatorUserKey));
    }
  }

  public static class LcmInstallmentAgreementCreatorLastNameAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementCreatorLastNameAttribute> {

    /**
     * Separate person alias from the first-name part, so both creator attributes can be used in
     * one query, each with its own subquery.
     */
    private final BsiPerson_aliased m_person;

    public LcmInstallmentAgreementCreatorLastNameAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementCreatorLastNameAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    protected CharSequence columnClause() {
      // Same subquery shape as the first-name part, returning lastName for the person matching
      // creatorUserKey.
      return select(m_person.lastName).from(m_person.TABLE).where(eq(m_person.key, getParent().getInstallmentAgreement().creatorUserKey));
    }
  }

  public static class LcmInstallmentAgreementTotalAmountInclVatAttributePart extends AbstractColumnPartByAttribute<ILcmInstallmentAgreementEntityPart, LcmInstallmentAgreementTotalAmountInclVatAttribute> {

    public LcmInstallmentAgreementTotalAmountInclVatAttributePart(ILcmInstallmentAgreementEntityPart parent, LcmInstallmentAgreementTotalAmountInclVatAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getInstallmentAgreement().totalAmountInclVat;
    }
  }

  /**
   * Joins a case to its linked agreement. All join logic comes from the helper, which also
   * supplies the case step item alias, while this class passes in what is specific to agreements.
   */
  public static class CaseToLinkedInstallmentAgreementEntityPart extends AbstractLcmInstallmentAgreementEntityPart<ICaseEntityPart> implements ICaseToAnyLastEntityPart {

    private final CaseToAnyLastItemPartHelper m_helper;

    public CaseToLinkedInstallmentAgreementEntityPart(ICaseEntityPart parent, CaseLinkedInstallmentAgreementEntity entity) {
      super(parent.getBuilder(), parent);
      // The helper is built on the parent case part, so its joins and constraints hang off that
      // case's aliases.
      m_helper = new CaseToAnyLastItemPartHelper(parent);
    }

    @Override
    public boolean isOneToMany() {
      return m_helper.isOneToMany();
    }

    @Override
    protected CharSequence tableClause() {
      return m_helper.tableClause();
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return m_helper.manyToOneJoinAttribute();
    }

    @Override
    public ICondition joinConstraint() {
      // The agreement key descriptor tells the helper which kind of linked item to constrain the
      // join to.
      return m_helper.joinConstraint(LcmInstallmentAgreementKey.DESCRIPTOR);
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      // Helper joins are added before the base-class joins, with the agreement table and its key
      // column as the target of the link.
      m_helper.additionalJoins(contrib, joinType, getInstallmentAgreement().TABLE, getPrimaryAttribute(), LcmInstallmentAgreementKey.DESCRIPTOR);
      super.additionalJoins(contrib, joinType);
    }

    @Override
    public BsiCaseStepItem_aliased getCaseStepItem() {
      return m_helper.getCaseStepItem();
    }
  }

}
