/*
 * Builds the table page data for directory codes. getDirectoryCodeTableData creates a new
 * LcmDirectoryCodeTablePageQuery for each call and runs it with the given form data and custom
 * columns. The query takes its aliased code and directory tables from a root entity part that is
 * created once in its constructor. createQueryContribution selects the directory key and number,
 * the generic code fields, a name localized to the session's language, and an active flag for the
 * current partition. checkPermissions vetoes when the partition lacks ReadCodePermission.
 */
package ch.local.crm.server.directory;

import ch.local.crm.shared.directory.ILcmDirectoryCodePageService;
import ch.local.crm.shared.directory.LcmDirectoryCodeTablePageData;
import ch.local.crm.shared.directory.LcmDirectoryCodeTablePageParam;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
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

public class LcmDirectoryCodePageService extends AbstractService implements ILcmDirectoryCodePageService {
	
	public AbstractTablePageData getDirectoryCodeTableData(LcmDirectoryCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
		LcmDirectoryCodeTablePageQuery pageQuery = new LcmDirectoryCodeTablePageQuery(param);
		return pageQuery.execute(formData, customColumns);
	}
	
	protected static class LcmDirectoryCodeTablePageQuery extends AbstractTablePageQuery<LcmDirectoryCodeTablePageData> {
		
		private final LcmDirectoryCodeTablePageParam m_param;
		
		private final LcmDirectoryBuilderParts.ILcmDirectoryEntityPart m_entityPart;
		
		public LcmDirectoryCodeTablePageQuery(LcmDirectoryCodeTablePageParam param) {
			m_param = param;
			// getCode and getUcDirectory both read from this one part, so every column reference
			// uses the same table aliases.
			m_entityPart = getBuilder().newRootEntityPart(LcmDirectoryBuilderParts.ILcmDirectoryEntityPart.class);
		}
		
		public LcmDirectoryCodeTablePageParam getParam() {
			return m_param;
		}
		
		@Override
		public LcmDirectoryBuilderParts.ILcmDirectoryEntityPart getRootEntityPart() {
			return m_entityPart;
		}
		
		public BsiUc_aliased getCode() {
			return m_entityPart.getCode();
		}
		
		public BsiXUcDirectory_aliased getUcDirectory() {
			return m_entityPart.getUcDirectory();
		}
		
		public void checkPermissions() throws ProcessingException {
			
			// The check is made at partition level, not per code, so it grants or denies the whole
			// table at once.
			if(!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
				throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
			}
		}
		
		/**
		 * The second argument of each QL.col names the result column. The session language uid and
		 * the partition uid are registered as bind parameters through getBinds() rather than
		 * written into the SQL text.
		 */
		public IContribution createQueryContribution() throws ProcessingException {

			return QL.
					select(
							QL.col(getUcDirectory().key, "codeUid"),
							QL.col(getCode().builtin, "protected"),
							QL.col(bsiutl_.ucText(getCode().key, getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid())), "name"),
							QL.col(getUcDirectory().directoryNo, "directoryNo"),

							QL.col(getCode().text, "description"),
							QL.col(getCode().sortcode, "orderBy"),
							QL.col(getCode().extKey, "extKey"),
							QL.col(getCode().valueDecimal, "calcValue"),
							QL.col(getCode().valueUid, "calcSmart"),
							QL.col(bsiutl_.ucActive(getCode().key, getBinds().setUid(PartitionUid.get())), "active"))
					.from(getUcDirectory().TABLE)
				.toContribution();
		}
	}
}
