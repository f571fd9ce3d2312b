// Stand-in for the host platform's DocumentBarFormData: what a document is made for (bind data, template type) with the names and documents of the item, the recipient and the sender.
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.AbstractDocumentsBoxData;

public class DocumentBarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public BindData getBindData() {
    return getFieldByClass(BindData.class);
  }

  public TemplateTypeUid getTemplateTypeUid() {
    return getFieldByClass(TemplateTypeUid.class);
  }

  public EntityName getEntityName() {
    return getFieldByClass(EntityName.class);
  }

  public RecipientPersonName getRecipientPersonName() {
    return getFieldByClass(RecipientPersonName.class);
  }

  public SenderPersonName getSenderPersonName() {
    return getFieldByClass(SenderPersonName.class);
  }

  public RecipientCompanyName getRecipientCompanyName() {
    return getFieldByClass(RecipientCompanyName.class);
  }

  public SenderCompanyName getSenderCompanyName() {
    return getFieldByClass(SenderCompanyName.class);
  }

  /**
   * The documents of the section.
   */
  public AbstractDocumentsBoxData getDocumentsBox(DocumentEnum section) {
    switch (section) {
      case Entity:
        return getFieldByClass(EntityDocumentsBox.class);
      case RecipientPerson:
        return getFieldByClass(RecipientPersonDocumentsBox.class);
      case RecipientCompany:
        return getFieldByClass(RecipientCompanyDocumentsBox.class);
      case SenderPerson:
        return getFieldByClass(SenderPersonDocumentsBox.class);
      default:
        return getFieldByClass(SenderCompanyDocumentsBox.class);
    }
  }

  public static class BindData extends AbstractValueFieldData<BindData> {
    private static final long serialVersionUID = 1L;
  }

  public static class TemplateTypeUid extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntityName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RecipientPersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SenderPersonName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class RecipientCompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class SenderCompanyName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntityDocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class RecipientPersonDocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class RecipientCompanyDocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class SenderPersonDocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }

  public static class SenderCompanyDocumentsBox extends AbstractDocumentsBoxData {
    private static final long serialVersionUID = 1L;
  }
}
