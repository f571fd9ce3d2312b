/*
 * Extends the standard template code service with template name, service-template flag and sender
 * email fields. Loading copies these fields from the BsiXUcTemplate entity into the form data.
 * Storing writes them with an update, and inserts a new entity when no row matched. Copy
 * preparation reloads an existing template, clears its uid, prefixes each language name with a
 * translated copy marker and turns attachments into new documents. checkTemplateName rejects a
 * name that another template already uses, ignoring case and surrounding blanks.
 */
package ch.local.crm.server.report;

import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.isNotNull;
import static org.eclipse.scout.ql.QL.ne;
import static org.eclipse.scout.ql.QL.select;
import static org.eclipse.scout.ql.QL.trim;
import static org.eclipse.scout.ql.QL.update;
import static org.eclipse.scout.ql.QL.upper;

import ch.local.crm.server.core.configuration.code.BsiXUcTemplate;
import ch.local.crm.server.core.report.ILcmTemplateCodeBaseService;
import ch.local.crm.server.document.ILcmDocumentBaseService;
import ch.local.crm.shared.document.LcmDocumentData;
import ch.local.crm.shared.report.LcmTemplateCodeFormData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.report.TemplateCodeBaseService;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.text.TranslatableText;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData.DocumentTable.DocumentTableRowData;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.report.ReportingPlaceholderUtility;
import com.drasavo.crm.shared.core.report.TemplateCodeFormData;
import com.drasavo.crm.shared.core.report.TemplateCodeFormParam;
import com.drasavo.crm.shared.core.report.TemplateLanguageFormData;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

/**
 * Priority 2000 lets the service registry prefer this service over lower-priority implementations
 * of the same interface.
 */
@Priority(2000f)
public class LcmTemplateCodeBaseService extends TemplateCodeBaseService implements ILcmTemplateCodeBaseService {

  @Override
  protected void prepareCreateCopy(TemplateCodeFormParam param, AbstractFormData baseFormData) throws ProcessingException {
    TemplateCodeFormData formData = (TemplateCodeFormData) baseFormData;

    // original load and change needed copy data
    TemplateCodeFormParam loadParam = DomainRegistry.newFormParam(TemplateCodeFormParam.class, param.getPartitionUid());
    // The source template is loaded without acquiring a lock, so reading it to seed a copy does
    // not lock the original.
    loadParam.setKey(param.getTemplateCodeUid());
    loadParam.setAcquireLock(false);
    loadInternal(loadParam, formData, true);

    // lcm
    formData.setTemplateUid(null);
    for (TemplateLanguageFormData templateLanguage : formData.getOverviewGroupBox().getTemplateLanguages()) {
      String name = templateLanguage.getName().getValue();

      // Empty names stay empty. Other names get the "CopyOf" text in that row's own language, so a
      // name "Offer" becomes the translated marker, a space, then "Offer".
      if (!StringUtility.isNullOrEmpty(name)) {
        TranslatableText copy = new TranslatableText("CopyOf");
        name = copy.translate(templateLanguage.getLanguage().getValue()) + " " + name;
        templateLanguage.getName().setValue(name);
      }
    }

    // change state of the document data
    for (DocumentTableRowData row : formData.getAttachmentsDocumentsBox().getDocumentTable().getRows()) {
      // Each attachment row is marked as inserted and given brand-new document data, so storing
      // the copy treats the attachments as new rows.
      row.setRowState(DocumentTableRowData.STATUS_INSERTED);
      LcmDocumentData newDocData = new LcmDocumentData();

      byte[] content = row.getDocumentData().getContent();
      // Rows loaded without their bytes get their content fetched through the document key, so the
      // new document does not end up without content.
      if (content == null) {
        content = reloadContent(row.getDocumentData().getDocumentKey());
      }

      newDocData.setContent(content);
      newDocData.setDescription(row.getDocumentData().getDescription());
      newDocData.setDocumentTypeUid(row.getDocumentData().getDocumentTypeUid());
      newDocData.setName(row.getDocumentData().getName());
      // Registration is restamped with the current session user and time instead of being copied
      // from the source document.
      newDocData.setRegisteredByUserKey(AbstractCoreServerSession.get().getUserKey());
      newDocData.setRegisteredOn(CoreUtility.now());
      // The language uid is copied only when the source row holds LcmDocumentData; other document
      // data types leave it unset.
      if (row.getDocumentData() instanceof LcmDocumentData) {
        newDocData.setLanguageUid(((LcmDocumentData) row.getDocumentData()).getLanguageUid());
      }
      row.setDocumentData(newDocData);
    }
  }

  private byte[] reloadContent(DocumentKey documentKey) throws ProcessingException {
    return SERVICES.getService(ILcmDocumentBaseService.class).getContentForDocumentKey(documentKey);
  }

  @Override
  public void checkTemplateName(String templateName, Uid templateUid) throws VetoException {
    // A null name is never checked and always passes.
    if (templateName == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    List<ICondition> whereConditions = new LinkedList<>();
    // Both sides are upper-cased and trimmed. For example, input " offer" becomes "OFFER", and a
    // stored "OFFER " also becomes "OFFER", so the two collide.
    whereConditions.add(eq(trim(upper("templateName")), binds.setString(templateName.toUpperCase().trim())));
    // When a uid is given, that template's own row is excluded, so saving a template under its
    // unchanged name does not trigger a veto.
    if (templateUid != null) {
      whereConditions.add(ne("key", binds.setUid(templateUid)));
    }
    List<?> list = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(select("key").from("BsiXUcTemplate").where(whereConditions.toArray(new ICondition[whereConditions.size()]))))
        .list();
    if (list.size() > 0) {
      // Any matching row causes the name to be vetoed.
      throw new VetoException(TEXTS.get("ThisTemplateNameAlreadyExists"), (Throwable) null, 1);
    }
  }

  @Override
  protected void loadTemplateDetails(TemplateCodeFormParam param, TemplateCodeFormData formDataX) throws ProcessingException {
    super.loadTemplateDetails(param, formDataX);
    // The extra fields come from the BsiXUcTemplate entity stored under the same key as the
    // template being loaded.
    BsiXUcTemplate bean = JPA.get(BsiXUcTemplate.class, param.getKey());
    // lcm
    LcmTemplateCodeFormData formData = (LcmTemplateCodeFormData) formDataX;
    formData.getLcmServiceTemplateCheckBox().setValue(bean.isServiceTemplate());
    formData.getLcmTemplateNameText().setValue(bean.getTemplateName());
    formData.getLcmFromEmailAdresseText().setValue(bean.getEmailAddress());
  }

  @Override
  protected TemplateCodeFormData storeTemplateDetails(TemplateCodeFormData baseFormData) throws ProcessingException {
    // lcm
    LcmTemplateCodeFormData formData = (LcmTemplateCodeFormData) baseFormData;
    TemplateCodeFormData.OverviewGroupBox detailFormData = baseFormData.getOverviewGroupBox();

    CoreBinds binds = new CoreBinds();
    // Tries an update first, and the number of affected rows decides whether the entity already
    // exists. A null sender/recipient flag is stored as "0" through coalesce. The placeholder is
    // not part of this update, so an existing template keeps its placeholder.
    int rows = binds.applyQueryParameters(JPA.createSQL92Query(update("BsiXUcTemplate")
        .set("itemKeyDescriptor", binds.setDomainKeyDescriptor(formData.getTemplateDomainKeyDescriptor()))
        .set("documentTypeUid", binds.setUid(detailFormData.getTemplateType().getValue()))
        .set("senderRecipientRequired", coalesce(binds.setBoolean(detailFormData.getSenderAndRecipientRequired()), "0"))
        .set("preferredAddressUsageUid", binds.setUid(detailFormData.getPreferredAddressUsageUid()))
        // lcm
        .set("serviceTemplate", binds.setBoolean(formData.getLcmServiceTemplateCheckBox().getValue()))
        .set("templateName", binds.setString(formData.getLcmTemplateNameText().getValue()))
        .set("emailAddress", binds.setString(formData.getLcmFromEmailAdresseText().getValue()))
        .where(eq("key", binds.setUid(formData.getTemplateUid()))))).executeUpdate();

    // No row matched the uid, so a new entity is built; only this path computes a placeholder.
    if (rows == 0) {
      String placeholder = null;
      Map<Uid, String> languageMap = getLanguageMapForDocumentName(detailFormData);
      // The document name in the default application language seeds the placeholder. That name is
      // cleaned and then made unique against every non-null placeholder already stored in
      // BsiXUcTemplate.
      placeholder = languageMap.get(PARAMETERS.getValue(DefaultApplicationLanguageParameter.class));
      placeholder = ReportingPlaceholderUtility.cleanPlaceholder(placeholder);
      List<String> illegalNames = JPA.createSQL92Query(String.class, select("placeholder").from("BsiXUcTemplate").where(eq(1L, 1L), isNotNull("placeholder"))).list();
      placeholder = ReportingPlaceholderUtility.getUniqueName(placeholder, new HashSet<String>(illegalNames));

      BsiXUcTemplate bean = ServerDomainRegistry.newJPAEntity(BsiXUcTemplate.class);
      bean.setKey(formData.getTemplateUid());
      bean.setItemKeyDescriptor(formData.getTemplateDomainKeyDescriptor());
      bean.setDocumentTypeUid(detailFormData.getTemplateType().getValue());
      // nvl turns a null flag into false, which matches the "0" that the update path writes.
      bean.setSenderRecipientRequired(BooleanUtility.nvl(detailFormData.getSenderAndRecipientRequired().getValue()));
      bean.setPreferredAddressUsageUid(detailFormData.getPreferredAddressUsageUid().getValue());
      bean.setPlaceholder(placeholder);
      // lcm
      bean.setServiceTemplate(formData.getLcmServiceTemplateCheckBox().getValue());
      bean.setTemplateName(formData.getLcmTemplateNameText().getValue());
      bean.setEmailAddress(formData.getLcmFromEmailAdresseText().getValue());
      JPA.persist(bean);
    }

    return formData;
  }
}
