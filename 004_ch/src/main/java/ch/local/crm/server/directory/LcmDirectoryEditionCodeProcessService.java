/*
 * Serves directory edition codes on the server. Each read or write first checks a code permission
 * and throws a VetoException with a translated message if the check fails. It then creates a fresh
 * form data through DomainRegistry and hands the work to ILcmDirectoryEditionCodeBaseService.
 * After create, store and activation, LcmDirectoryEditionCodeType is reloaded so later code
 * lookups see the change. The year-of-issue check is the one exception: it queries
 * BsiXUcDirectoryEdition directly.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.directory.ILcmDirectoryEditionCodeProcessService;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormData;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeFormParam;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeRow;
import ch.local.crm.shared.directory.LcmDirectoryEditionCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmDirectoryEditionCodeProcessService extends AbstractService implements ILcmDirectoryEditionCodeProcessService {

  /**
   * The create permission is checked against the partition uid of the parameter, whereas create
   * checks it against the form's owner value.
   */
  public AbstractFormData prepareCreate(LcmDirectoryEditionCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // Either a directory uid or a template code uid is enough, and creation is vetoed only when
    // both are null.
    if (param.getDirectoryUid() == null && param.getTemplateCodeUid() == null) {
      throw new VetoException(TEXTS.get("DirectoryIsMissing"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmDirectoryEditionCodeFormData.class);
    SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).create(formData);
    // The reload comes after the base service call so the cached code type matches the stored row;
    // without it, lookups of LcmDirectoryEditionCodeType would keep returning the old codes.
    CODES.reloadCodeType(LcmDirectoryEditionCodeType.class);

    // The caller gets back a new form data holding only the code uid, read from formData after the
    // base service has run, not the submitted form data.
    LcmDirectoryEditionCodeFormData newFormData = DomainRegistry.newFormData(LcmDirectoryEditionCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(LcmDirectoryEditionCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(LcmDirectoryEditionCodeFormData.class);
    SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).load(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    LcmDirectoryEditionCodeFormData formData = (LcmDirectoryEditionCodeFormData) abstractFormData;
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).store(formData);
    CODES.reloadCodeType(LcmDirectoryEditionCodeType.class);

    LcmDirectoryEditionCodeFormData newFormData = DomainRegistry.newFormData(LcmDirectoryEditionCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  /**
   * Returns true when no other edition of the same directory has the given year of issue, and also
   * when the year or the directory uid is null, since the query is then skipped. Example:
   * directory D has an edition E with year Y; checking (D, Y, null) finds E and returns false,
   * while (D, Y, E) leaves E out and returns true.
   */
  public boolean isUniqueDirectoryYearOfIssue(Uid directoryUid, Integer yearOfIssue, Uid directoryEditionToExclude) throws ProcessingException {
    if (yearOfIssue != null && directoryUid != null) {
      LcmBinds binds = new LcmBinds();
      // The exclusion condition is built only when directoryEditionToExclude is given, and null is
      // passed in its place otherwise. The directory uid and the year are matched on every call,
      // and all values go in through the binds object.
      Object result = binds.applyQueryParameters(JPA.createSQL92Query(Object.class, QL.select("1")
          .from("BsiXUcDirectoryEdition")
          .where(
              directoryEditionToExclude == null ? null : QL.ne("key", binds.setUid(directoryEditionToExclude)),
              QL.eq("directoryUid", binds.setUid(directoryUid)),
              QL.eq("yearOfIssue", binds.setInteger(yearOfIssue)))))
          .uniqueResult();
      // The query selects the constant 1, so a null result means no row matched.
      return result == null;
    }
    return true;
  }

  /**
   * The requested row class is passed straight through, so the list is typed to the caller's
   * subclass.
   */
  public <T extends LcmDirectoryEditionCodeRow> List<T> loadDirectoryEditionCodeRows(Class<T> codeRowType) throws ProcessingException {
    return SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).loadDirectoryEditionCodeRows(codeRowType);
  }

  /**
   * Activation needs update permission on the edition itself; the code type is reloaded only after
   * the base service has done the change.
   */
  public void activateDirectoryEdition(Uid directoryEditionUid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateCodePermission(directoryEditionUid))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmDirectoryEditionCodeBaseService.class).activateDirectoryEdition(directoryEditionUid);
    CODES.reloadCodeType(LcmDirectoryEditionCodeType.class);
  }
}
