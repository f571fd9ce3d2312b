/*
 * Serves sales structure codes on the server. Create, load, store and delete first check
 * UpdateStructureSalesPermission and throw a VetoException without it. The work itself is handed
 * to ILcmStructureSalesCodeBaseService, which is fetched from SERVICES again on every call. Create
 * and store return a new form data that carries only the code uid. Create also reloads
 * LcmStructureSalesCodeType, and store does not. The row and uid lookups pass straight through
 * with no permission check. Delete first refuses any code that a city still refers to.
 */
package ch.local.crm.server.sales;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.sales.ILcmStructureSalesCodeProcessService;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormData;
import ch.local.crm.shared.sales.LcmStructureSalesCodeFormParam;
import ch.local.crm.shared.sales.LcmStructureSalesCodeRow;
import ch.local.crm.shared.sales.LcmStructureSalesCodeType;
import ch.local.crm.shared.sales.UpdateStructureSalesPermission;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmStructureSalesCodeProcessService extends AbstractService implements ILcmStructureSalesCodeProcessService {

  /**
   * Checks the permission before any form data exists. It then builds an empty
   * LcmStructureSalesCodeFormData through DomainRegistry and lets the base service fill it from
   * param.
   */
  public AbstractFormData prepareCreate(LcmStructureSalesCodeFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    LcmStructureSalesCodeFormData formData = DomainRegistry.newFormData(LcmStructureSalesCodeFormData.class);
    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData d) throws ProcessingException {
    // The cast expects an LcmStructureSalesCodeFormData. Any other AbstractFormData subtype fails
    // here with a ClassCastException.
    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) d;
    if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).create(formData);

    // Reloads the code type once the new code is written, so later CODES lookups of
    // LcmStructureSalesCodeType include it.
    CODES.reloadCodeType(LcmStructureSalesCodeType.class);

    // Only the uid is copied into the result, so every other field keeps the value of a freshly
    // created form data. For example, a caller that sends a uid and a name gets back the uid
    // alone.
    LcmStructureSalesCodeFormData savedFormData = DomainRegistry.newFormData(LcmStructureSalesCodeFormData.class);
    savedFormData.setCodeUid(formData.getCodeUid());
    return savedFormData;
  }

  @Override
  public AbstractFormData load(LcmStructureSalesCodeFormParam param) throws ProcessingException {
    // Uses the same permission as the write operations, but vetoes with the text key for not being
    // allowed to see the data.
    if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    LcmStructureSalesCodeFormData formData = DomainRegistry.newFormData(LcmStructureSalesCodeFormData.class);
    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData d) throws ProcessingException {
    LcmStructureSalesCodeFormData formData = (LcmStructureSalesCodeFormData) d;

    if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).store(formData);

    // Like create, returns a new form data holding just the code uid, not the stored content.
    LcmStructureSalesCodeFormData savedFormData = DomainRegistry.newFormData(LcmStructureSalesCodeFormData.class);
    savedFormData.setCodeUid(formData.getCodeUid());
    return savedFormData;
  }

  /**
   * Has no permission check. codeRowType fixes the element type of the returned list, which the
   * base service loads.
   */
  public <T extends LcmStructureSalesCodeRow> List<T> loadStructureFieldSalesCodeRows(Class<T> codeRowType) throws ProcessingException {
    ILcmStructureSalesCodeBaseService baseService = SERVICES.getService(ILcmStructureSalesCodeBaseService.class);
    return baseService.loadLcmStructureSalesCodeRows(codeRowType);
  }

  public Uid getFieldSalesFunctionForCode(Uid codeUid) throws ProcessingException {
    return SERVICES.getService(ILcmStructureSalesCodeBaseService.class).getFieldSalesFunctionForCode(codeUid);
  }

  @Override
  public Uid getSalesStructureUidForUser(UserKey userId) throws ProcessingException {
    return SERVICES.getService(ILcmStructureSalesCodeBaseService.class).getSalesStructureUidForUser(userId);
  }

  public Uid getFieldSalesFunctionForUser(UserKey userId) throws ProcessingException {
    return SERVICES.getService(ILcmStructureSalesCodeBaseService.class).getFieldSalesFunctionForUser(userId);
  }

  /**
   * Deletes a code, but only when the caller holds the permission and no city still points at it.
   */
  public void deleteStructureFieldSalesCode(Uid uid) throws ProcessingException {
    if (!CoreAccess.check(new UpdateStructureSalesPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // a sales structure still referenced by a city must not be deleted
    LcmBinds bMap = new LcmBinds();
    // Selects the key of BsiXCity rows whose structureSalesUid equals uid, capped at one row. A
    // non-null result means at least one city uses this code.
    boolean exists = bMap.applyQueryParameters(JPA.createSuperUserSQL92Query(QL.select("key")
        .from("BsiXCity")
        .where(QL.eq("structureSalesUid", bMap.setUid(uid))))).setMaxResults(1).uniqueResult() != null;
    // Vetoes before the base service is called, so nothing has been deleted when this veto is
    // thrown.
    if (exists) {
      throw new VetoException(TEXTS.get("CannotDeleteStructureSalesBecauseOfCity"));
    }

    SERVICES.getService(ILcmStructureSalesCodeBaseService.class).deleteStructureFieldSalesCode(uid);
  }

}
