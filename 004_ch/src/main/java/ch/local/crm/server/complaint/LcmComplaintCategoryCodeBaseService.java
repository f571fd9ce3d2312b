/*
 * Maintains complaint category codes together with the product types allowed per category. Generic
 * code handling is passed to ICodeBaseService, while this class keeps the
 * BsiXUcComplaintCategoryProductType join rows in step with the form's product type selection box.
 * loadProductTypesForComplaintCategory is the shared read path both for the form and for code
 * rows. Form data arrives as AbstractFormData and is cast to LcmComplaintCategoryCodeFormData, so
 * callers must pass that type.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXUcComplaintCategoryProductType;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormData;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeFormParam;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeRow;
import ch.local.crm.shared.complaint.LcmComplaintCategoryCodeType;
import ch.local.crm.shared.complaint.LcmUcComplaintCategoryProductTypeKey;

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

public class LcmComplaintCategoryCodeBaseService extends AbstractService implements ILcmComplaintCategoryCodeBaseService {

  @Override
  public void prepareCreate(LcmComplaintCategoryCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    // With a template, the form is filled by loading the template code, including its product
    // types, and then clearing the code and child Uids so that create makes a new code instead of
    // updating the template.
    if (param.getTemplateCodeUid() != null) {
      LcmComplaintCategoryCodeFormParam loadParam = DomainRegistry.newFormParam(LcmComplaintCategoryCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());
      load(loadParam, formData);
      formData.setCodeUid(null);
      formData.setChildUid(null);
    }
    else {
      SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    // The join rows written below use formData.getCodeUid(), so they rely on the code Uid held in
    // the form data once code creation has returned.
    SERVICES.getService(ICodeBaseService.class).create(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    Uid[] productTypes = formData.getProductTypesSelectionBox().getValue();
    // No selection means the new category gets no product type rows at all.
    if (productTypes == null) {
      return;
    }

    for (Uid productType : productTypes) {
      BsiXUcComplaintCategoryProductType complaintCategoryBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCategoryProductType.class);
      complaintCategoryBean.setCompositeKey(LcmUcComplaintCategoryProductTypeKey.createEx(formData.getCodeUid(), productType));
      JPA.persist(complaintCategoryBean);
    }
  }

  @Override
  public void load(LcmComplaintCategoryCodeFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    SERVICES.getService(ICodeBaseService.class).load(param, abstractFormData);
    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    // The set becomes an array in HashSet iteration order, not in stored or code order.
    formData.getProductTypesSelectionBox().setValue(loadProductTypesForComplaintCategory(param.getKey()).toArray(new Uid[0]));
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    // Product types are synced in three steps: update the code, delete rows for types no longer
    // selected, then write every selected type. Example: stored P1 and P2 with P2 and P3 selected
    // deletes P1, overwrites P2 and inserts P3.
    SERVICES.getService(ICodeBaseService.class).store(abstractFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    LcmComplaintCategoryCodeFormData formData = (LcmComplaintCategoryCodeFormData) abstractFormData;
    Uid[] productTypes = formData.getProductTypesSelectionBox().getValue();
    // delete the rows of product types that are no longer selected (all rows if none is selected)
    LcmBinds binds = new LcmBinds();
    // With no selection the second condition becomes 1 = 1, so every product type row of the
    // category is deleted.
    binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom("BsiXUcComplaintCategoryProductType")
        .where(
            QL.eq("complaintCategoryUid", binds.setUid(formData.getCodeUid())),
            productTypes != null && productTypes.length > 0 ? QL.not(QL.in("productTypeUid", binds.setList(productTypes))) : QL.eq("1", "1"))))
        .executeUpdate();

    // A null selection stops after the delete; an empty array falls through to a loop that does
    // nothing.
    if (productTypes == null) {
      return;
    }

    for (Uid productType : productTypes) {
      BsiXUcComplaintCategoryProductType complaintCategoryBean = ServerDomainRegistry.newJPAEntity(BsiXUcComplaintCategoryProductType.class);
      complaintCategoryBean.setCompositeKey(LcmUcComplaintCategoryProductTypeKey.createEx(formData.getCodeUid(), productType));
      // persistOrOverwrite is used here, unlike persist in create, because the selected types that
      // were kept already have rows.
      JPA.persistOrOverwrite(complaintCategoryBean);
    }
  }

  @Override
  public <T extends LcmComplaintCategoryCodeRow> List<T> loadComplaintCategoryCodeRows(Class<T> codeRowType) throws ProcessingException {
    // A null or empty result is returned as it is; otherwise each row gets its product type set,
    // using one lookup per row.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(LcmComplaintCategoryCodeType.ID, codeRowType);
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }

    for (T row : codeRows) {
      row.setPossibleProductTypes(loadProductTypesForComplaintCategory(row.getKey()));
    }

    return codeRows;
  }

  private Set<Uid> loadProductTypesForComplaintCategory(Uid complaintCategoryUid) {
    // A null lookup result gives an immutable empty set; duplicate product types collapse into one
    // entry.
    List<BsiXUcComplaintCategoryProductType> complaintCategoryBeans = BsiXUcComplaintCategoryProductType.find(complaintCategoryUid);
    if (complaintCategoryBeans == null) {
      return Collections.emptySet();
    }

    Set<Uid> selectedProductTypes = new HashSet<>();
    for (BsiXUcComplaintCategoryProductType complaintCategoryBean : complaintCategoryBeans) {
      selectedProductTypes.add(complaintCategoryBean.getProductTypeUid());
    }

    return selectedProductTypes;
  }

}
