// Stand-in for the host platform's TemplateSelectionFormData: the template selection wizard (the templates offered, the default recipient, its language and the default sender).
package com.drasavo.crm.shared.core.report;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

public class TemplateSelectionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TemplateItems getTemplateItems() {
    return getFieldByClass(TemplateItems.class);
  }

  public DefaultRecipientLanguageUid getDefaultRecipientLanguageUid() {
    return getFieldByClass(DefaultRecipientLanguageUid.class);
  }

  public EntityLanguageUid getEntityLanguageUid() {
    return getFieldByClass(EntityLanguageUid.class);
  }

  public DefaultSenderUserKey getDefaultSenderUserKey() {
    return getFieldByClass(DefaultSenderUserKey.class);
  }

  public DefaultRecipientKey getDefaultRecipientKey() {
    return getFieldByClass(DefaultRecipientKey.class);
  }

  public static class DefaultRecipientLanguageUid extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntityLanguageUid extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultSenderUserKey extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class DefaultRecipientKey extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The templates offered, one item each.
   */
  public static class TemplateItems extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    private final List<TemplateItem> m_items = new ArrayList<TemplateItem>();

    public List<TemplateItem> getItems() {
      return m_items;
    }

    public TemplateItem addItem() {
      TemplateItem item = new TemplateItem();
      m_items.add(item);
      setValueSet(true);
      return item;
    }

    public static class TemplateItem extends AbstractFormData {
      private static final long serialVersionUID = 1L;

      public TemplateUid getTemplateUid() {
        return getFieldByClass(TemplateUid.class);
      }

      public AvailableLanguageUids getAvailableLanguageUids() {
        return getFieldByClass(AvailableLanguageUids.class);
      }

      public Name getName() {
        return getFieldByClass(Name.class);
      }

      public Description getDescription() {
        return getFieldByClass(Description.class);
      }

      public TemplateTypeUid getTemplateTypeUid() {
        return getFieldByClass(TemplateTypeUid.class);
      }

      public SortCode getSortCode() {
        return getFieldByClass(SortCode.class);
      }

      public SenderAndRecipientRequired getSenderAndRecipientRequired() {
        return getFieldByClass(SenderAndRecipientRequired.class);
      }

      public PreferredAddressUsageUid getPreferredAddressUsageUid() {
        return getFieldByClass(PreferredAddressUsageUid.class);
      }

      public static class TemplateUid extends AbstractValueFieldData<Uid> {
        private static final long serialVersionUID = 1L;
      }

      public static class AvailableLanguageUids extends AbstractValueFieldData<Set<Uid>> {
        private static final long serialVersionUID = 1L;
      }

      public static class Name extends AbstractValueFieldData<String> {
        private static final long serialVersionUID = 1L;
      }

      public static class Description extends AbstractValueFieldData<String> {
        private static final long serialVersionUID = 1L;
      }

      public static class TemplateTypeUid extends AbstractValueFieldData<Uid> {
        private static final long serialVersionUID = 1L;
      }

      public static class SortCode extends AbstractValueFieldData<Integer> {
        private static final long serialVersionUID = 1L;
      }

      public static class SenderAndRecipientRequired extends AbstractValueFieldData<Boolean> {
        private static final long serialVersionUID = 1L;
      }

      public static class PreferredAddressUsageUid extends AbstractValueFieldData<Uid> {
        private static final long serialVersionUID = 1L;
      }
    }
  }
}
