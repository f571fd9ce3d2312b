/*
 * Builds the server-side lead lists shown as table pages. One shared base query selects the lead
 * columns and joins the action and the status code, and five wrappers each run it with their own
 * filter. Each public get…TableData method pairs a fresh LcmLeadTablePageBaseQuery with a wrapper
 * and calls execute with the search form data and the custom columns. Wrappers narrow the result
 * in adaptContribution by adding a where clause whose value is bound through the base query's
 * LcmBinds. The Own variant also joins the user notification table to mark leads for the session
 * user.
 */
package ch.local.crm.server.lead;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXLeadChange_aliased;
import ch.local.crm.server.persistence.orm.BsiXLead_aliased;
import ch.local.crm.shared.lead.AbstractLcmLeadTablePageData;
import ch.local.crm.shared.lead.AbstractLcmLeadTablePageParam;
import ch.local.crm.shared.lead.ActionLcmLeadTablePageData;
import ch.local.crm.shared.lead.ActionLcmLeadTablePageParam;
import ch.local.crm.shared.lead.AllLcmLeadTablePageData;
import ch.local.crm.shared.lead.AllLcmLeadTablePageParam;
import ch.local.crm.shared.lead.CompanyLcmLeadTablePageData;
import ch.local.crm.shared.lead.CompanyLcmLeadTablePageParam;
import ch.local.crm.shared.lead.ILcmLeadPageService;
import ch.local.crm.shared.lead.OwnLcmLeadTablePageData;
import ch.local.crm.shared.lead.OwnLcmLeadTablePageParam;
import ch.local.crm.shared.lead.PersonLcmLeadTablePageData;
import ch.local.crm.shared.lead.PersonLcmLeadTablePageParam;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.server.core.user.BsiUserNotify_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmLeadPageService extends AbstractService implements ILcmLeadPageService {

	/**
	 * Holds the builder state for one lead page request: the root lead entity plus the aliases
	 * "a", "uc" and "lc". All are created in the constructor, so createQueryContribution and the
	 * wrappers' filters refer to the same aliases within one query.
	 */
	protected static class LcmLeadTablePageBaseQuery extends AbstractTablePageQuery<AbstractLcmLeadTablePageData> {

		private final AbstractLcmLeadTablePageParam m_param;
		private final LcmBinds m_lcmBinds;
		private final LcmLeadBuilderParts.ILcmLeadEntityPart m_lcmLeadEntity;

		private final BsiAction_aliased m_action;
		private final BsiUc_aliased m_ucStatus;
		private final BsiXLeadChange_aliased m_leadChange;

		public LcmLeadTablePageBaseQuery(AbstractLcmLeadTablePageParam param) {
			m_param = param;
			// Wraps the superclass binds once, so every caller of getBinds sets values on this
			// single LcmBinds instance. That includes the reaction time expression and the wrapper
			// filters.
			m_lcmBinds = new LcmBinds(super.getBinds());
			IQueryBuilder m_builder = getBuilder();
			// getLcmLead resolves through this root part, so every lead column used in the select
			// and in the filters comes from this one entity.
			m_lcmLeadEntity = m_builder.newRootEntityPart(LcmLeadBuilderParts.ILcmLeadEntityPart.class);

			m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
			m_ucStatus = new BsiUc_aliased(getBuilder().newAlias("uc"));
			m_leadChange = new BsiXLeadChange_aliased(getBuilder().newAlias("lc"));
		}

		public AbstractLcmLeadTablePageParam getParam() {
			return m_param;
		}

		/**
		 * Narrows the return type to LcmBinds so wrappers can call lead-specific setters such as
		 * setCompanyKey or setActionKey without casting.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public LcmBinds getBinds() {
			return m_lcmBinds;
		}

		@Override
		public LcmLeadBuilderParts.ILcmLeadEntityPart getRootEntityPart() {
			return m_lcmLeadEntity;
		}

		public BsiXLead_aliased getLcmLead() {
			return getRootEntityPart().getLcmLead();
		}

		public BsiAction_aliased getAction() {
			return m_action;
		}

		public BsiUc_aliased getUcStatus() {
			return m_ucStatus;
		}

		public BsiXLeadChange_aliased getLeadChange() {
			return m_leadChange;
		}

		/**
		 * parentStatus collapses a status to its parent. If the joined code row has parentUid 0,
		 * the lead's own statusUid is used, otherwise the parent. So status 42 with parent 40
		 * shows 40, while a top-level status 40 with parent 0 shows 40 itself. Action and status
		 * code are left outer joins, so leads without a matching row are still listed. Leads with
		 * key 0 are excluded.
		 */
		public IContribution createQueryContribution() {
			return QL.select(
					QL.col(getLcmLead().key, "lcmLeadKey"),
					QL.col(getLcmLead().leadNo, "leadNo"),
					QL.col(QL.caseWhen().when(QL.eq(getUcStatus().parentUid, 0L), getLcmLead().statusUid).otherwise(getUcStatus().parentUid), "parentStatus"),
					QL.col(getLcmLead().statusUid, "status"),
					QL.col(getLcmLead().sourceUid, "sourceType"),
					QL.col(getAction().campaignKey, "campaign"),
					QL.col(getLcmLead().actionKey, "action"),
					QL.col(getLcmLead().caseKey, "case"),
					QL.col(getLcmLead().evtCreate, "createDate"),
					QL.col(getLcmLead().evtFollowUp, "followUpDate"),
					QL.col(getLcmLead().evtTarget, "targetDate"),
					QL.col(LcmLeadBuilderParts.getReactionTimeInDays(getLcmLead(), getLeadChange(), getBinds()), "reactionTime"),
					QL.col(getLcmLead().responsibleUserKey, "responsible"),
					QL.col(getLcmLead().customerCompanyKey, "company"))
							.from(getLcmLead().TABLE)
							.leftOuterJoinImplicit(
									getLcmLead().joinAction, getAction().ALIAS)
							.leftOuterJoin(getUcStatus().TABLE,
									QL.eq(getUcStatus().key, getLcmLead().statusUid))
							.where(QL.ne(getLcmLead().key, 0L))
							.toContribution();
		}

	}

	/*
	 * Leaf page queries.
	 */
	public AbstractTablePageData getAllLcmLeadTableData(AllLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		// Only this leaf obtains its base query from execCreateLcmLeadBaseQuery; the other four
		// construct LcmLeadTablePageBaseQuery directly, so overriding the factory changes just the
		// All page. AllLcmLeadTablePageQuery does not override adaptContribution, so it lists
		// every lead the base query returns.
		AllLcmLeadTablePageQuery pageQuery = new AllLcmLeadTablePageQuery(param, execCreateLcmLeadBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class AllLcmLeadTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmLeadTablePageData, LcmLeadTablePageBaseQuery> {

		private final AllLcmLeadTablePageParam m_param;

		public AllLcmLeadTablePageQuery(AllLcmLeadTablePageParam param, LcmLeadTablePageBaseQuery baseQuery) {
			super(baseQuery);
			m_param = param;
		}

		public AllLcmLeadTablePageParam getParam() {
			return m_param;
		}

	}

	public AbstractTablePageData getCompanyLcmLeadTableData(CompanyLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		CompanyLcmLeadTablePageQuery pageQuery = new CompanyLcmLeadTablePageQuery(param, new LcmLeadTablePageBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class CompanyLcmLeadTablePageQuery extends AbstractTablePageQueryWrapper<CompanyLcmLeadTablePageData, LcmLeadTablePageBaseQuery> {

		private final CompanyLcmLeadTablePageParam m_param;

		public CompanyLcmLeadTablePageQuery(CompanyLcmLeadTablePageParam param, LcmLeadTablePageBaseQuery baseQuery) {
			super(baseQuery);
			m_param = param;
		}

		public CompanyLcmLeadTablePageParam getParam() {
			return m_param;
		}

		/**
		 * Restricts the list to leads whose customer company equals the param's company key.
		 * setCompanyKey registers the value as a bind, and its return value is the operand
		 * compared against the column.
		 */
		@Override
		protected void adaptContribution(IContribution contrib) throws ProcessingException {
			contrib.where(QL.eq(
					getTablePageBaseQuery().getLcmLead().customerCompanyKey,
					getTablePageBaseQuery().getBinds().setCompanyKey(getParam().getCompanyKey())));
		}

	}

	public AbstractTablePageData getPersonLcmLeadTableData(PersonLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		PersonLcmLeadTablePageQuery pageQuery = new PersonLcmLeadTablePageQuery(param, new LcmLeadTablePageBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class PersonLcmLeadTablePageQuery extends AbstractTablePageQueryWrapper<PersonLcmLeadTablePageData, LcmLeadTablePageBaseQuery> {

		private final PersonLcmLeadTablePageParam m_param;

		public PersonLcmLeadTablePageQuery(PersonLcmLeadTablePageParam param, LcmLeadTablePageBaseQuery baseQuery) {
			super(baseQuery);
			m_param = param;
		}

		public PersonLcmLeadTablePageParam getParam() {
			return m_param;
		}

		/**
		 * Same pattern as the company page, but on contactPersonKey with the param's person key.
		 */
		@Override
		protected void adaptContribution(IContribution contrib) throws ProcessingException {
			contrib.where(QL.eq(
					getTablePageBaseQuery().getLcmLead().contactPersonKey,
					getTablePageBaseQuery().getBinds().setPersonKey(getParam().getPersonKey())));
		}

	}

	public AbstractTablePageData getOwnLcmLeadTableData(OwnLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		OwnLcmLeadTablePageQuery pageQuery = new OwnLcmLeadTablePageQuery(param, new LcmLeadTablePageBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class OwnLcmLeadTablePageQuery extends AbstractTablePageQueryWrapper<OwnLcmLeadTablePageData, LcmLeadTablePageBaseQuery> {

		private final OwnLcmLeadTablePageParam m_param;

		public OwnLcmLeadTablePageQuery(OwnLcmLeadTablePageParam param, LcmLeadTablePageBaseQuery baseQuery) {
			super(baseQuery);
			m_param = param;
		}

		public OwnLcmLeadTablePageParam getParam() {
			return m_param;
		}

		/**
		 * Filters on the responsible user taken from the param, not from the session, then adds
		 * the notification column named "font".
		 */
		@Override
		protected void adaptContribution(IContribution contrib) throws ProcessingException {
			contrib.where(QL.eq(
					getTablePageBaseQuery().getLcmLead().responsibleUserKey,
					getTablePageBaseQuery().getBinds().setUserKey(getParam().getUserKey())
					));

			// The notify join uses the session user, while the filter above uses the param's user
			// key. When the two differ, the font column reflects the viewer's notifications, not
			// those of the listed user.
			addNotifyContribution(
					contrib,
					getBuilder(),
					getBinds(),
					getTablePageBaseQuery(),
					"font");
		}

	}

	/*
	 * Adds a column marking leads the current user is notified about as bold.
	 */
	private static void addNotifyContribution(IContribution contrib, IQueryBuilder builder, CoreBinds coreBinds,
			LcmLeadTablePageBaseQuery baseQuery, String lcmNotifyCol) {
		BsiUserNotify_aliased userNotify = new BsiUserNotify_aliased(builder.newAlias("un"));

		// The left outer join keeps every lead and matches a notification row only for the session
		// user. The case expression therefore yields "bold" where such a row exists, and null
		// elsewhere because an unmatched row leaves userKey null. The session user key is bound
		// twice, once for the case and once for the join condition.
		contrib.select(
				QL.col(QL.caseWhen(userNotify.userKey)
						.when(coreBinds.setUserKey(AbstractCoreServerSession.get().getUserKey()), coreBinds.setString("bold"))
						.otherwise(QL.NULL_STRING),
						lcmNotifyCol))
				.leftOuterJoin(
						userNotify.TABLE,
						QL.eq(userNotify.itemKey, baseQuery.getLcmLead().key),
						QL.eq(userNotify.userKey, coreBinds.setUserKey(AbstractCoreServerSession.get().getUserKey())));
	}

	public AbstractTablePageData getActionLcmLeadTableData(ActionLcmLeadTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		ActionLcmLeadTablePageQuery pageQuery = new ActionLcmLeadTablePageQuery(param, new LcmLeadTablePageBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class ActionLcmLeadTablePageQuery extends AbstractTablePageQueryWrapper<ActionLcmLeadTablePageData, LcmLeadTablePageBaseQuery> {

		private final ActionLcmLeadTablePageParam m_param;

		public ActionLcmLeadTablePageQuery(ActionLcmLeadTablePageParam param, LcmLeadTablePageBaseQuery baseQuery) {
			super(baseQuery);
			m_param = param;
		}

		public ActionLcmLeadTablePageParam getParam() {
			return m_param;
		}

		/**
		 * Restricts the list to leads whose actionKey equals the param's action key.
		 */
		@Override
		protected void adaptContribution(IContribution contrib) throws ProcessingException {
			contrib.where(QL.eq(
					getTablePageBaseQuery().getLcmLead().actionKey,
					getTablePageBaseQuery().getBinds().setActionKey(getParam().getActionKey())));
		}

	}

	/*
	 * Base page query factories.
	 */
	protected LcmLeadTablePageBaseQuery execCreateLcmLeadBaseQuery(AbstractLcmLeadTablePageParam param) throws ProcessingException {
		// Default factory for the base query; a subclass can override it to return an extended
		// LcmLeadTablePageBaseQuery for the All page.
		return new LcmLeadTablePageBaseQuery(param);
	}

}
