/*
 * Supplies query-builder parts that turn account statement data-model entities and attributes into
 * SQL fragments. An abstract entity part owns an aliased account statement table and exposes it
 * through ILcmAccountStatementEntityPart. Each attribute part asks its parent for that table and
 * returns one of its columns; the creator name parts return a subquery on the person table
 * instead. The case part attaches statements to a process case and delegates its table, join and
 * cardinality decisions to a helper built from the parent case part.
 */
package ch.local.crm.server.receipt.accountstatement;

import ch.local.crm.server.persistence.orm.BsiXAccountStatement_aliased;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.CaseLinkedAccountStatementEntity;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementCreatorFirstNameAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementCreatorLastNameAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementCustomerBalanceAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementCustomerNoAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementEndDateAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementStartDateAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementDataModelItems.LcmAccountStatementtKeyAttribute;
import ch.local.crm.shared.receipt.accountstatement.LcmAccountStatementKey;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.process.pcase.BsiCaseStepItem_aliased;
import com.drasavo.crm.server.core.process.pcase.CaseBuilderParts;
import com.drasavo.crm.server.core.process.pcase.CaseToAnyLastItemPartHelper;
import com.drasavo.crm.server.core.process.pcase.ICaseToAnyLastEntityPart;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * <h3>LcmAccountStatementBuilderParts</h3>
 */
public final class LcmAccountStatementBuilderParts implements DataModelConstants {

	/**
	 * prohibit instantiation
	 */
	private LcmAccountStatementBuilderParts() {
	}

	/**
	 * Gives attribute parts access to their entity's aliased statement table, so their column
	 * clauses use the same alias as the entity's joins.
	 */
	public interface ILcmAccountStatementEntityPart extends IEntityPart {
		public BsiXAccountStatement_aliased getAccountStatement();
	}

	/**
	 * Base for statement entity parts; it fixes the table alias and the primary attribute, while
	 * the subclass shown below supplies the table and join clauses.
	 */
	public static abstract class AbstractLcmAccountStatementEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmAccountStatementEntityPart {

		private final BsiXAccountStatement_aliased m_accountStatement;

		protected AbstractLcmAccountStatementEntityPart(IQueryBuilder builder, PARENT parent) {
			super(builder, parent);
			// The alias is requested from the builder once, in the constructor, and kept final, so
			// every attribute part under this entity refers to the same alias.
			m_accountStatement = new BsiXAccountStatement_aliased(getBuilder().newAlias("as"));
		}

		@Override
		public BsiXAccountStatement_aliased getAccountStatement() {
			return m_accountStatement;
		}

		@Override
		public String getPrimaryAttribute() {
			// The statement key column is the entity's primary attribute; the case part also
			// passes it to the helper to join the statement table.
			return m_accountStatement.key;
		}
	}

	/**
	 * Maps the key attribute to the statement key column; the simple attribute parts below follow
	 * the same pattern, each with one column.
	 */
	public static class LcmAccountStatementKeyAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementtKeyAttribute> {

		public LcmAccountStatementKeyAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementtKeyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Uses the parent's alias, not a new one, so the condition applies to the statement
			// row already joined by the entity part.
			return getParent().getAccountStatement().key;
		}

	}

	public static class LcmAccountStatementStartDateAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementStartDateAttribute> {

		public LcmAccountStatementStartDateAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementStartDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getAccountStatement().evtStart;
		}

	}

	public static class LcmAccountStatementEndDateAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementEndDateAttribute> {

		public LcmAccountStatementEndDateAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementEndDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Period end column; paired with the start date part, it lets statements be filtered
			// by period.
			return getParent().getAccountStatement().evtEnd;
		}

	}

	public static class LcmAccountStatementCustomerNoAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementCustomerNoAttribute> {

		public LcmAccountStatementCustomerNoAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementCustomerNoAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// The customer number is read from the statement row itself, so this part adds no join
			// to another table.
			return getParent().getAccountStatement().customerNo;
		}

	}

	public static class LcmAccountStatementCustomerBalanceAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementCustomerBalanceAttribute> {

		public LcmAccountStatementCustomerBalanceAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementCustomerBalanceAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getAccountStatement().customerBalance;
		}

	}

	public static class LcmAccountStatementCreatorFirstNameAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementCreatorFirstNameAttribute> {
		/**
		 * Field initializers run after the superclass constructor returns, so getBuilder can be
		 * called here; each part gets its own person alias.
		 */
		private final BsiPerson_aliased m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));

		public LcmAccountStatementCreatorFirstNameAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementCreatorFirstNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// Correlated scalar subquery: for each statement row, it selects the first name of the
			// person whose key equals the creator user key, and it yields null when no person
			// matches.
			return QL.select(m_person.firstName).from(m_person.TABLE).
					where(QL.eq(m_person.key, getParent().getAccountStatement().creatorUserKey));
		}

	}

	public static class LcmAccountStatementCreatorLastNameAttributePart extends AbstractColumnPartByAttribute<ILcmAccountStatementEntityPart, LcmAccountStatementCreatorLastNameAttribute> {
		private final BsiPerson_aliased m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));

		public LcmAccountStatementCreatorLastNameAttributePart(ILcmAccountStatementEntityPart parent, LcmAccountStatementCreatorLastNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			// The same subquery as the first-name part, selecting the last name instead.
			return QL.select(m_person.lastName).from(m_person.TABLE).
					where(QL.eq(m_person.key, getParent().getAccountStatement().creatorUserKey));
		}

	}

	// ******************************************* case entity part *******************************************

	/**
	 * entity accountstatement attached to any process through process step item
	 */
	public static class CaseToLinkedAccountStatementEntityPart extends AbstractLcmAccountStatementEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseToAnyLastEntityPart {
		/**
		 * Created from the parent case part; every join and cardinality override below delegates
		 * to it.
		 */
		private final CaseToAnyLastItemPartHelper m_helper;

		public CaseToLinkedAccountStatementEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseLinkedAccountStatementEntity entity) {
			// The builder is taken from the parent case part, so both parts contribute to the same
			// query.
			super(parent.getBuilder(), parent);
			m_helper = new CaseToAnyLastItemPartHelper(parent);
		}

		@Override
		public boolean isOneToMany() {
			// The helper decides whether one case can link to several statements.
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
			// The statement key descriptor is passed so that the helper's condition selects
			// account statement items.
			return m_helper.joinConstraint(LcmAccountStatementKey.DESCRIPTOR);
		}

		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			// The helper's joins, which receive the statement table and its key column, are
			// contributed before the joins the superclass adds.
			m_helper.additionalJoins(contrib, joinType, getAccountStatement().TABLE, getPrimaryAttribute(), LcmAccountStatementKey.DESCRIPTOR);
			super.additionalJoins(contrib, joinType);
		}

		@Override
		public BsiCaseStepItem_aliased getCaseStepItem() {
			// Exposes the case step item alias through which the helper joins, so that other parts
			// can refer to it.
			return m_helper.getCaseStepItem();
		}

	}

}
