/*
 * Creates, loads and stores product type codes together with their BsiXUcProducttype rows, which
 * hold a VAT value and a price keyed by the code uid. Generic code fields go through
 * ICodeBaseService, after which the product type row is written or read through the two private
 * mapping methods. create and store pass RELOAD_CODE_TYPE false to the generic service, and create
 * reloads LcmProductTypeCodeType itself once its row is persisted. load persists a missing row
 * from the loaded form data and then loads again. The price lookup and the code row list read the
 * same rows for pricing.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.product.LcmProductTypeCodeFormData;
import ch.local.crm.shared.product.LcmProductTypeCodeFormParam;
import ch.local.crm.shared.product.LcmProductTypeCodeRow;
import ch.local.crm.shared.product.LcmProductTypeCodeType;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("restriction")
public class LcmProductTypeCodeBaseService extends AbstractService implements ILcmProductTypeCodeBaseService {

  @Override
  public void prepareCreate(LcmProductTypeCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    LcmProductTypeCodeFormData productTypeCodeFormData = (LcmProductTypeCodeFormData) formData;

    // With a template, the form is filled by this class's own load, VAT and price included; code
    // and child uid are then cleared so the prefilled form creates a new code.
    if (param.getTemplateCodeUid() != null) {

      LcmProductTypeCodeFormParam loadParam = DomainRegistry.newFormParam(LcmProductTypeCodeFormParam.class, param.getPartitionUid());
      loadParam.setKey(param.getTemplateCodeUid());

      load(loadParam, productTypeCodeFormData);

      productTypeCodeFormData.setCodeUid(null);
      productTypeCodeFormData.setChildUid(null);
    }
    else {
      SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).prepareCreate(param, formData);
    }
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    // The reload is suppressed here so the code type reloads only after the product type row below
    // exists.
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // The entity key is the form's code uid, read after the generic create call.
    BsiXUcProducttype productType = ServerDomainRegistry.newJPAEntity(BsiXUcProducttype.class);
    fromFormDataToEntityBean(formData, productType);
    JPA.persist(productType);

    CODES.reloadCodeType(LcmProductTypeCodeType.class);
  }

  @Override
  public void load(LcmProductTypeCodeFormParam param, AbstractFormData formData) throws ProcessingException {
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).load(param, formData);

    // The product type row shares its key with the code uid from the param.
    BsiXUcProducttype productType = JPA.get(BsiXUcProducttype.class, param.getKey());

    // create new UC entry if it doesn't exists
    if (productType == null) {
      // createUc builds a row from the form data just filled by the generic load and persists it;
      // the second load then finds that row and copies its values back into the form.
      createUc(param, formData);
      load(param, formData);
    }
    else {
      fromEntityBeanToFormData(productType, formData);
    }
  }

  private void createUc(final LcmProductTypeCodeFormParam param, final AbstractFormData formData) throws ProcessingException {
    BsiXUcProducttype productType = ServerDomainRegistry.newJPAEntity(BsiXUcProducttype.class);
    fromFormDataToEntityBean(formData, productType);
    JPA.persist(productType);
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    SERVICES.<ICodeBaseService> getService(ICodeBaseService.class).store(formData,
        new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    LcmProductTypeCodeFormData productTypeFormData = (LcmProductTypeCodeFormData) formData;
    // Store needs an existing row for the code uid; a missing one raises a VetoException with the
    // translated "could not load" text.
    BsiXUcProducttype productType = JPA.get(BsiXUcProducttype.class, productTypeFormData.getCodeUid());

    if (productType == null) {
      throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("ProductType")));
    }

    fromFormDataToEntityBean(productTypeFormData, productType);
  }

  /**
   * Copies code uid, VAT and price; the VAT and price field holders on the form data must be
   * non-null.
   */
  private void fromFormDataToEntityBean(final AbstractFormData formData, final BsiXUcProducttype productType) {
    LcmProductTypeCodeFormData productTypeFormData = (LcmProductTypeCodeFormData) formData;
    productType.setKey(productTypeFormData.getCodeUid());
    productType.setVat(productTypeFormData.getVat().getValue());
    productType.setPrice(productTypeFormData.getPrice().getValue());
  }

  private void fromEntityBeanToFormData(final BsiXUcProducttype productType, final AbstractFormData formData) {
    LcmProductTypeCodeFormData productTypeFormData = (LcmProductTypeCodeFormData) formData;
    productTypeFormData.setCodeUid(productType.getKey());
    productTypeFormData.getVat().setValue(productType.getVat());
    productTypeFormData.getPrice().setValue(productType.getPrice());
  }

  @Override
  public BigDecimal getPriceForProductTypeUid(Uid productTypeUid) {
    BsiXUcProducttype productType = JPA.get(BsiXUcProducttype.class, productTypeUid);
    if (productType != null) {
      return NumberUtility.nvl(productType.getPrice(), BigDecimal.ZERO);
    }
    return BigDecimal.ZERO;
  }

  @Override
  public <T extends LcmProductTypeCodeRow> List<T> loadProductTypeCodeRows(Class<T> codeRowType) throws ProcessingException {
    ICodePageService codePageService = SERVICES.getService(ICodePageService.class);
    // code type id of the product types
    List<T> codeRows = codePageService.loadCodeDataByCodeTypeId(LcmProductTypeCodeType.ID, codeRowType);
    // Null or empty results are returned unchanged, without querying product type rows.
    if (codeRows == null || codeRows.isEmpty()) {
      return codeRows;
    }

    LcmBinds binds = new LcmBinds();
    BsiXUcProducttype_aliased ucProducttype = new BsiXUcProducttype_aliased("p");
    // Loads all product type rows in one query and indexes them by key, instead of one query per
    // code row.
    List<BsiXUcProducttype> productTypes = binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcProducttype.class, QL.select(ucProducttype.ALIAS).from(ucProducttype.TABLE))).list();

    Map<Uid, BsiXUcProducttype> productTypeMap = new HashMap<Uid, BsiXUcProducttype>();
    for (BsiXUcProducttype productType : productTypes) {
      productTypeMap.put(productType.getKey(), productType);
    }

    // Rows without a matching product type row keep their VAT and price as loaded.
    for (T row : codeRows) {
      BsiXUcProducttype productType = productTypeMap.get(row.getKey());
      if (productType != null) {
        row.setVat(productType.getVat());
        row.setPrice(productType.getPrice());
      }
    }
    return codeRows;
  }
}
