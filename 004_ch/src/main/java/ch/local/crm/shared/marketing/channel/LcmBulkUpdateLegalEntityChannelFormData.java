/*
 * Form data for a bulk channel change: the chosen legal entities travel as a plain array property,
 * while the channel code and the allowed flag are field data objects that the getters fetch by
 * their class.
 */
package ch.local.crm.shared.marketing.channel;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Grants or revokes one message channel for several legal entities at once.
 */
public class LcmBulkUpdateLegalEntityChannelFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Stored and returned as the same array without copying, so edits to it after setting are seen
   * here; it is null until set.
   */
  private ILegalEntityKey[] m_legalEntityKeys;

  public ILegalEntityKey[] getLegalEntityKeys() {
    return m_legalEntityKeys;
  }

  public void setLegalEntityKeys(ILegalEntityKey[] legalEntityKeys) {
    m_legalEntityKeys = legalEntityKeys;
  }

  public LegalEntityChannel getLegalEntityChannel() {
    return getFieldByClass(LegalEntityChannel.class);
  }

  public IsChannelAllowed getIsChannelAllowed() {
    return getFieldByClass(IsChannelAllowed.class);
  }

  public static class LegalEntityChannel extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class IsChannelAllowed extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
