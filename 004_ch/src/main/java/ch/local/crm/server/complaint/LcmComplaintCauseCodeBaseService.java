/*
 * Persists complaint cause codes together with two extra tables. ICodeBaseService handles the
 * generic code fields. The selected causers become BsiXUcComplaintCauseCauser rows keyed by the
 * cause uid and causer uid. The linked complaint category is one BsiXUcComplaintCause row keyed by
 * the cause uid. create, load and store keep these three parts in step. Two private loaders read
 * the extra tables back, both for a single form and for every row of the code type. The generic
 * service is told not to reload the code type, leaving that to the calling process service once
 * all writes are done.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCause;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCauseCauser;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormData;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeRow;
import ch.local.crm.shared.complaint.LcmComplaintCauseCodeType;
import ch.local.crm.shared.complaint.LcmUcComplaintCauseCauserKey;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmComplaintCauseCodeBaseService extends AbstractService implements ILcmComplaintCauseCodeBaseService {

  @Override
  public void prepareCreate(LcmComplaintCauseCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    if (param.getTemplateCodeUid() != null) {
      // Load template and clear ids
      LcmComplaintCauseCodeFormParam loadParam = DomainRegistry.newFormParam(LcmComplaintCauseCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      // Clearing both uids detaches the copy from the template's identity while keeping its field
      // values.
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      // Create default
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    // Setting RELOAD_CODE_TYPE to false skips the reload inside the generic create. That call must
    // come first, because the rows below read the code uid it leaves in the form.
    SERVICES.getService(ICodeBaseService.class).create(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    // Create / persist causers
    Uid[] selectedCausers = formData.getCauserSelectionBox().getValue();
    // A null selection writes no causer rows, but the category row below is still persisted.
    if (selectedCausers != null) {
      for (Uid t : selectedCausers) {
        BsiXUcComplaintCauseCauser complaintCauseBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCauseCauser.class);
        // Each row's composite key pairs the new cause uid with one selected causer uid.
        complaintCauseBean.setCompositeKey(LcmUcComplaintCauseCauserKey.createEx(formData.getCodeUid(), t));
        JPA.persist(complaintCauseBean);
      }
    }
    // Create / persist category
    BsiXUcComplaintCause complaintCauseBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCause.class);
    complaintCauseBean.setKey(formData.getCodeUid());
    complaintCauseBean.setComplaintCategoryUid(formData.getCategory().getValue());
    JPA.persist(complaintCauseBean);
  }

  @Override
  public void load(LcmComplaintCauseCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(param, abstractFormData);
    // After the generic fields, the causer set is turned into an array, so the selection box order
    // follows HashSet iteration, not any stored order. The category is read from its own row.
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    // Load causers
    formData.getCauserSelectionBox().setValue(loadCausersForComplaintCause(param.getKey()).toArray(new Uid[0]));
    // Load complaint category
    formData.getCategory().setValue(loadComplaintCategoryForComplaintCause(param.getKey()));
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // As in create, the generic store must not reload the code type, and it runs before the causer
    // and category rows are touched.
    SERVICES.getService(ICodeBaseService.class).store(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    LcmComplaintCauseCodeFormData formData = (LcmComplaintCauseCodeFormData) abstractFormData;
    // Delete causers not selected
    Uid[] selectedCausers = formData.getCauserSelectionBox().getValue();
    // bnd.setUid and bnd.setList register their values on bnd, and applyQueryParameters passes
    // them to the created SQL92 query before executeUpdate.
    final LcmBinds bnd = new LcmBinds();
    // Deletes this cause's causer rows that are no longer selected. With a null or empty
    // selection, the second condition becomes the always-true 1 = 1, so every causer row of the
    // cause is removed. For example, selecting {A} while rows {A, B} exist deletes only B.
    bnd.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiXUcComplaintCauseCauser").
        where(
            QL.eq("complaintCauseUid", bnd.setUid(formData.getCodeUid())),
            (selectedCausers != null && selectedCausers.length > 0) ? QL.not(QL.in("complaintCauserUid", bnd.setList(selectedCausers))) : QL.eq("1", "1"))
        ))
        .executeUpdate();
    // Create / persist causers
    if (selectedCausers != null) {
      // persistOrOverwrite handles causers that survived the delete, such as A above, as well as
      // newly added ones.
      for (Uid t : selectedCausers) {
        BsiXUcComplaintCauseCauser complaintCauseBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCauseCauser.class);
        complaintCauseBean.setCompositeKey(LcmUcComplaintCauseCauserKey.createEx(formData.getCodeUid(), t));
        JPA.persistOrOverwrite(complaintCauseBean);
      }
    }
    // Create / persist category
    BsiXUcComplaintCause complaintCauseBean = JPA.get(BsiXUcComplaintCause.class, formData.getCodeUid());
    if (complaintCauseBean == null) {
      complaintCauseBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCause.class);
      complaintCauseBean.setKey(formData.getCodeUid());
    }
    complaintCauseBean.setComplaintCategoryUid(formData.getCategory().getValue());
    JPA.persistOrOverwrite(complaintCauseBean);
  }

  /**
   * Load related causers and the complaint category for a complaint cause
   */
  @Override
  public <T extends LcmComplaintCauseCodeRow> List<T> loadComplaintCauseCodeRows(Class<T> codeRowType) throws ProcessingException {
    // Rows come from ICodePageService for the complaint cause code type, and a null or empty
    // result is returned unchanged.
    final List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmComplaintCauseCodeType.ID, codeRowType);
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }
    // Each row costs one causer query and one category lookup, so the work grows with the number
    // of codes.
    for (T row : codeRows) {
      // Load possible causers
      row.setPossibleCausers(loadCausersForComplaintCause(row.getKey()));
      // Load complaint category
      row.setComplaintCategory(loadComplaintCategoryForComplaintCause(row.getKey()));
    }
    return codeRows;
  }

  /**
   * A null result from find yields an immutable empty set; otherwise a new HashSet is built, which
   * drops duplicate causer uids.
   */
  private Set<Uid> loadCausersForComplaintCause(Uid complaintCauseUid) {
    List<BsiXUcComplaintCauseCauser> complaintCauseBeans = BsiXUcComplaintCauseCauser.find(complaintCauseUid);
    if (complaintCauseBeans == null) {
      return Collections.emptySet();
    }
    Set<Uid> causers = new HashSet<Uid>();
    for (BsiXUcComplaintCauseCauser complaintCauseBean : complaintCauseBeans) {
      causers.add(complaintCauseBean.getComplaintCauserUid());
    }
    return causers;
  }

  private Uid loadComplaintCategoryForComplaintCause(Uid complaintCauseUid) {
    // A missing category row yields a null category for the form or row.
    BsiXUcComplaintCause complaintCauseBean = JPA.get(BsiXUcComplaintCause.class, complaintCauseUid);
    if (complaintCauseBean == null) {
      return null;
    }
    return complaintCauseBean.getComplaintCategoryUid();
  }

}
