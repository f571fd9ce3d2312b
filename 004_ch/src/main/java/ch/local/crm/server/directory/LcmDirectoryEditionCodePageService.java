/*
 * Supplies table page data for directory edition codes. Every public method builds a new base
 * query through execCreateLcmDirectoryEditionBaseQuery and wraps it in a query wrapper typed to
 * its page data. It then runs the wrapper with the form data and custom columns. All three pages
 * share one column list; only the per-directory page adds a filter.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.AbstractLcmDirectoryEditionCodeTablePageData;
import ch.local.crm.shared.directory.AbstractLcmDirectoryEditionCodeTablePageParam;
import ch.local.crm.shared.directory.AllLcmDirectoryEditionTablePageData;
import ch.local.crm.shared.directory.ILcmDirectoryEditionCodePageService;
import ch.local.crm.shared.directory.LcmDirectoryDirectoryEditionCodeTablePageData;
import ch.local.crm.shared.directory.LcmDirectoryDirectoryEditionCodeTablePageParam;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeTablePageData;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageBaseQuery;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQueryWrapper;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmDirectoryEditionCodePageService extends AbstractService implements ILcmDirectoryEditionCodePageService {

	/**
	 * Holds the page parameter and one root entity part. The code and edition aliases, and
	 * therefore every column reference in createQueryContribution and in the wrappers, come from
	 * this entity part.
	 */
	protected static class LcmDirectoryEditionBaseQuery extends AbstractTablePageBaseQuery<AbstractLcmDirectoryEditionCodeTablePageData> {

		private final AbstractLcmDirectoryEditionCodeTablePageParam m_param;
		private final LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart m_entityPart;

		public LcmDirectoryEditionBaseQuery(AbstractLcmDirectoryEditionCodeTablePageParam param) {
			m_param = param;
			// The entity part is created once per query instance, so repeated calls to getCode and
			// getUcDirectoryEdition return aliases of the same part.
			m_entityPart = getBuilder().newRootEntityPart(LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart.class);
		}

		public AbstractLcmDirectoryEditionCodeTablePageParam getParam() {
			return m_param;
		}

		@Override
		public LcmDirectoryEditionBuilderParts.ILcmDirectoryEditionEntityPart getRootEntityPart() {
			return m_entityPart;
		}

		/**
		 * Alias for «BsiUc»
		 */
		public BsiUc_aliased getCode() {
			return getRootEntityPart().getCode();
		}

		/**
		 * Alias for «BsiXUcDirectoryEdition»
		 */
		public BsiXUcDirectoryEdition_aliased getUcDirectoryEdition() {
			return getRootEntityPart().getUcDirectoryEdition();
		}

		public void checkPermissions() throws ProcessingException {
			// Requires ReadCodePermission for the current partition; without it, reading is vetoed
			// with a localized message.
			if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
				throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
			}

		}

		public IContribution createQueryContribution() throws ProcessingException {
			// Each column gets an alias such as codeUid or name. The name comes from ucText with
			// the code key and the session's language uid. The active value comes from ucActive
			// with the code key and the current partition uid, so the same edition can show
			// different values in different partitions.
			return QL.select(
					QL.col(getUcDirectoryEdition().key, "codeUid"),
					QL.col(getCode().builtin, "protected"),
					QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
					QL.col(getUcDirectoryEdition().directoryUid, "directory"),
					QL.col(getUcDirectoryEdition().evtRelevantForBudget, "evtBudgetRelevant"),
					QL.col(getUcDirectoryEdition().evtContractDeadline, "evtContractDeadline"),
					QL.col(getUcDirectoryEdition().evtBookClose, "evtBookClose"),
					QL.col(getUcDirectoryEdition().evtEditorialDeadlineFS, "evtEditorialDeadlineFS"),
					QL.col(getUcDirectoryEdition().evtStartBookShipment, "evtStartBookShipment"),
					QL.col(getUcDirectoryEdition().evtEndBookShipment, "evtEndBookShipment"),
					QL.col(getUcDirectoryEdition().yearOfIssue, "yearOfIssue"),
					QL.col(getUcDirectoryEdition().circulation, "circulation"),
					QL.col(getUcDirectoryEdition().minCirculation, "minimumCirculation"),
					QL.col(getUcDirectoryEdition().directoryPlacementUid, "placement"),
					QL.col(getCode().text, "description"),
					QL.col(getCode().sortcode, "orderBy"),
					QL.col(getCode().extKey, "extKey"),
					QL.col(getCode().valueDecimal, "calcValue"),
					QL.col(getCode().valueUid, "calcSmart"),
					QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"))
					.from(getRootEntityPart().getUcDirectoryEdition().TABLE)
					.toContribution();
		}
	}

	/**
	 * Lists editions with no filter beyond the shared base query.
	 */
	public AbstractTablePageData getDirectoryEditionCodeTableData(LcmDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		LcmDirectoryEditionCodeTablePageQuery pageQuery = new LcmDirectoryEditionCodeTablePageQuery(execCreateLcmDirectoryEditionBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	/**
	 * The wrapper limits the rows to one directory when the parameter names one.
	 */
	public AbstractTablePageData getDirectoryDirectoryEditionCodeTableData(LcmDirectoryDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		LcmDirectoryDirectoryEditionCodeTablePageQuery pageQuery = new LcmDirectoryDirectoryEditionCodeTablePageQuery(execCreateLcmDirectoryEditionBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	/**
	 * Takes the abstract parameter type, so any edition page parameter can be passed; no filter is
	 * added.
	 */
	public AbstractTablePageData getAllDirectoryEditionTableData(AbstractLcmDirectoryEditionCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		AllLcmDirectoryEditionTablePageQuery pageQuery = new AllLcmDirectoryEditionTablePageQuery(execCreateLcmDirectoryEditionBaseQuery(param));
		return pageQuery.execute(formData, customColumns);
	}

	protected static class LcmDirectoryEditionCodeTablePageQuery extends AbstractTablePageQueryWrapper<LcmDirectoryEditionCodeTablePageData, LcmDirectoryEditionBaseQuery> {

		public LcmDirectoryEditionCodeTablePageQuery(LcmDirectoryEditionCodePageService.LcmDirectoryEditionBaseQuery tablePageBaseQuery) {
			super(tablePageBaseQuery);
		}
	}

	protected static class LcmDirectoryDirectoryEditionCodeTablePageQuery extends AbstractTablePageQueryWrapper<LcmDirectoryDirectoryEditionCodeTablePageData, LcmDirectoryEditionBaseQuery> {

		public LcmDirectoryDirectoryEditionCodeTablePageQuery(LcmDirectoryEditionCodePageService.LcmDirectoryEditionBaseQuery tablePageBaseQuery) {
			super(tablePageBaseQuery);
		}

		/**
		 * The shared contribution is adapted first, then the filter is added. A null directory uid
		 * leaves the list unrestricted. The cast holds when the base query was built from
		 * getDirectoryDirectoryEditionCodeTableData, which passes that parameter type.
		 */
		@Override
		protected void adaptContribution(IContribution contrib) throws ProcessingException {
			super.adaptContribution(contrib);
			// restrict to the editions of the given directory, if any
			if (((LcmDirectoryDirectoryEditionCodeTablePageParam) getTablePageBaseQuery().getParam()).getDirectoryUid() != null) {
				contrib.where(QL.eq(getTablePageBaseQuery().getUcDirectoryEdition().directoryUid,
						getBinds().setUid(((LcmDirectoryDirectoryEditionCodeTablePageParam) getTablePageBaseQuery().getParam()).getDirectoryUid())));
			}
		}
	}

	protected static class AllLcmDirectoryEditionTablePageQuery extends AbstractTablePageQueryWrapper<AllLcmDirectoryEditionTablePageData, LcmDirectoryEditionBaseQuery> {

		public AllLcmDirectoryEditionTablePageQuery(LcmDirectoryEditionCodePageService.LcmDirectoryEditionBaseQuery tablePageBaseQuery) {
			super(tablePageBaseQuery);
		}
	}

	/**
	 * A protected factory, so a subclass can supply its own base query. Each call returns a new
	 * instance built from the given parameter.
	 */
	protected LcmDirectoryEditionBaseQuery execCreateLcmDirectoryEditionBaseQuery(AbstractLcmDirectoryEditionCodeTablePageParam param) {
		return new LcmDirectoryEditionBaseQuery(param);
	}

}
