/*
 * Serves the table page of directory-location codes. Each service call builds one
 * LcmDirectoryLocationCodePageQuery and runs it with the given form data and custom columns. The
 * query takes the generic code table as root, inner-joins the directory-location row that shares
 * the code key, and left-joins the German code text. The result is one row per such code with its
 * name, description, order, reference, directories, languages and active flag. The query's
 * permission check vetoes callers who lack the read-code permission for the current partition.
 */
package ch.local.crm.server.directory.location;

import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.col;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import ch.local.crm.server.directory.BsiXUcDirectoryLocation_aliased;
import ch.local.crm.shared.directory.LcmDirectoryLocationCodeTablePageData;
import ch.local.crm.shared.directory.LcmDirectoryLocationCodeTablePageParam;
import ch.local.crm.shared.directory.location.ILcmDirectoryLocationCodePageService;

import com.drasavo.crm.server.core.configuration.code.BsiUcText_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.code.CodeBuilderParts.ICodeEntityPart;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class LcmDirectoryLocationCodePageService extends AbstractService implements ILcmDirectoryLocationCodePageService {

  /**
   * Query for one page request; it holds the request parameter plus two table views, the code root
   * and the directory-location alias.
   */
  protected static class LcmDirectoryLocationCodePageQuery extends AbstractTablePageQuery<LcmDirectoryLocationCodeTablePageData> {

    /**
     * Kept so that callers can reach it through getParam.
     */
    private final LcmDirectoryLocationCodeTablePageParam m_param;
    private final BsiXUcDirectoryLocation_aliased m_ucDirectoryLocation;
    private final ICodeEntityPart m_entityPart;

    public LcmDirectoryLocationCodePageQuery(LcmDirectoryLocationCodeTablePageParam param) {
      m_param = param;
      // Separate alias "dl" for the directory-location extension table, which is joined onto the
      // code table in createQueryContribution.
      m_ucDirectoryLocation = new BsiXUcDirectoryLocation_aliased(getBuilder().newAlias("dl"));
      // The root part supplies the code table that every column and join is based on.
      m_entityPart = getBuilder().newRootEntityPart(ICodeEntityPart.class);
    }

    public LcmDirectoryLocationCodeTablePageParam getParam() {
      return m_param;
    }

    @Override
    public ICodeEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiUc_aliased getCode() {
      return getRootEntityPart().getCode();
    }

    public BsiXUcDirectoryLocation_aliased getUcDirectoryLocation() {
      return m_ucDirectoryLocation;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Checked against the current partition; a missing permission ends the request with a veto
      // message instead of returning rows.
      if (!CoreAccess.quickCheck(ReadCodePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {

      // code name in German
      BsiUcText_aliased textDe = new BsiUcText_aliased(getBuilder().newAlias("de"));

      // The inner join keeps only codes that have a directory-location row with the same key; the
      // left outer join keeps codes with no German text, whose name column is then null.
      return select(col(getUcDirectoryLocation().key, "codeUid"),
          col(textDe.text, "name"),
          col(getRootEntityPart().getCode().text, "description"),
          col(getRootEntityPart().getCode().sortcode, "order"),
          col(getRootEntityPart().getCode().extKey, "reference"),
          col(getUcDirectoryLocation().directory1Uid, "directory1"),
          col(getUcDirectoryLocation().directory2Uid, "directory2"),
          col(getUcDirectoryLocation().language1Uid, "language1"),
          col(getUcDirectoryLocation().language2Uid, "language2"),
          col(getRootEntityPart().getCode().active, "active")).
          from(getRootEntityPart().getCode().TABLE).
          join(getUcDirectoryLocation().TABLE, eq(getUcDirectoryLocation().key, getRootEntityPart().getCode().key)).
          leftOuterJoin(textDe.TABLE, and(
              eq(textDe.ucUid, getRootEntityPart().getCode().key),
              eq(textDe.languageUid, getBuilder().getBinds().setUid(LanguageCodeType.GermanCode.UID)))).
          toContribution();
    }

  }

  /**
   * Each call creates a fresh query, so no query state is shared between requests.
   */
  @Override
  public AbstractTablePageData getDirectoryLocationCodeTableData(LcmDirectoryLocationCodeTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns)
      throws ProcessingException {

    LcmDirectoryLocationCodePageQuery pageQuery = new LcmDirectoryLocationCodePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

}
