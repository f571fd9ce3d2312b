/*
 * Maps the budgeting-period entity and its key, name, start-date and end-date attributes onto SQL
 * pieces for the composer query builder. The entity part asks the builder for two table aliases
 * when it is constructed. It then selects from the budgeting-period table and joins the code table
 * on the shared key. Each attribute part takes its column expression from the budgeting-period
 * alias of its parent entity part, so the parent must exist before its attribute parts.
 */
package ch.local.crm.server.budgeting;

import ch.local.crm.shared.budgeting.LcmBudgetingPeriodDataModelItems;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Holder for the nested part types; the private constructor means the outer class itself is never
 * instantiated.
 */
public final class LcmBudgetingPeriodBuilderParts implements DataModelConstants {

	private LcmBudgetingPeriodBuilderParts() {

	}

	/**
	 * Attribute parts depend on this interface rather than on a concrete entity part, so they can
	 * reach both aliased tables through these getters.
	 */
	public interface ILcmBudgetingPeriodEntityPart extends IEntityPart {

		BsiUc_aliased getCode();

		BsiXUcBudgetingPeriod_aliased getUcBudgetingPeriod();

	}

	/**
	 * Shared base for budgeting-period entity parts; both aliases are final and created once per
	 * instance, so every column and join produced by one instance refers to the same pair of
	 * aliases.
	 */
	public abstract static class AbstractLcmBudgetingPeriodEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ILcmBudgetingPeriodEntityPart {

		private final BsiUc_aliased m_code;
		private final BsiXUcBudgetingPeriod_aliased m_ucBudgetingPeriod;

		/**
		 * The aliases come from the builder's newAlias with the prefixes "uc" and "ubp"; the
		 * builder is taken from super, so super must run first.
		 */
		protected AbstractLcmBudgetingPeriodEntityPart(IQueryBuilder builder, PARENT parent) {
			super(builder, parent);
			this.m_code = new BsiUc_aliased(this.getBuilder().newAlias("uc"));
			this.m_ucBudgetingPeriod = new BsiXUcBudgetingPeriod_aliased(this.getBuilder().newAlias("ubp"));
		}

		/**
		 * The primary attribute is the budgeting-period key, the same column the code table is
		 * joined on, so both tables identify one row by one value.
		 */
		@Override
		public String getPrimaryAttribute() {
			return this.m_ucBudgetingPeriod.key;
		}

		@Override
		public BsiXUcBudgetingPeriod_aliased getUcBudgetingPeriod() {
			return this.m_ucBudgetingPeriod;
		}

		@Override
		public BsiUc_aliased getCode() {
			return this.m_code;
		}

		/**
		 * The code table is joined with the caller's join type on key equality;
		 * super.additionalJoins runs afterwards, so its joins follow this one in the generated
		 * clause.
		 */
		@Override
		protected void additionalJoins(IContribution contrib, JoinType joinType) {
			contrib.join(joinType, this.m_code.TABLE, QL.eq(this.m_code.key, this.m_ucBudgetingPeriod.key));
			super.additionalJoins(contrib, joinType);
		}

	}

	/**
	 * Exposes the budgeting-period key column for the key attribute.
	 */
	public static class LcmBudgetingPeriodNrAttributePart extends AbstractColumnPartByAttribute<ILcmBudgetingPeriodEntityPart, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodKeyAttribute> {

		public LcmBudgetingPeriodNrAttributePart(ILcmBudgetingPeriodEntityPart parent, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodKeyAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getUcBudgetingPeriod().key;
		}
	}

	/**
	 * Root entity part: it passes a null parent to super, and its table clause names only the
	 * budgeting-period table, so the code table enters the query solely through additionalJoins.
	 */
	public static class LcmBudgetingPeriodEntityPart extends AbstractLcmBudgetingPeriodEntityPart<IEntityPart> implements ILcmBudgetingPeriodEntityPart {

		public LcmBudgetingPeriodEntityPart(IQueryBuilder builder, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodEntity entity) {
			super(builder, null);
		}

		@Override
		protected CharSequence tableClause() {
			return getUcBudgetingPeriod().TABLE;
		}

	}

	/**
	 * Its column clause returns the budgeting-period key, the same expression as the key attribute
	 * part.
	 */
	public static class LcmBudgetingPeriodNameAttributePart extends AbstractColumnPartByAttribute<ILcmBudgetingPeriodEntityPart, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodNameAttribute> {

		public LcmBudgetingPeriodNameAttributePart(ILcmBudgetingPeriodEntityPart parent, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodNameAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getUcBudgetingPeriod().key;
		}
	}

	/**
	 * Maps the from-date attribute to evtStart of the budgeting-period alias.
	 */
	public static class LcmBudgetingPeriodFromDateAttributePart extends AbstractColumnPartByAttribute<ILcmBudgetingPeriodEntityPart, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodFromDateAttribute> {

		public LcmBudgetingPeriodFromDateAttributePart(ILcmBudgetingPeriodEntityPart parent, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodFromDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getUcBudgetingPeriod().evtStart;
		}
	}

	/**
	 * Maps the to-date attribute to evtEnd of the budgeting-period alias.
	 */
	public static class LcmBudgetingPeriodToDateAttributePart extends AbstractColumnPartByAttribute<ILcmBudgetingPeriodEntityPart, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodToDateAttribute> {

		public LcmBudgetingPeriodToDateAttributePart(ILcmBudgetingPeriodEntityPart parent, LcmBudgetingPeriodDataModelItems.LcmBudgetingPeriodToDateAttribute attribute, ComposerAttributeNodeData data) {
			super(parent, attribute, data);
		}

		@Override
		protected CharSequence columnClause() {
			return getParent().getUcBudgetingPeriod().evtEnd;
		}
	}

}
