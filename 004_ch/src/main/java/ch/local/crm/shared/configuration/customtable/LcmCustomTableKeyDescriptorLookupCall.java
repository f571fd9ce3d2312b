package ch.local.crm.shared.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.customtable.ICustomTableKeyDescriptorLookupService;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of the item types a custom table can belong to; with key type Long the rows are keyed by
 * the type id instead of the descriptor.
 */
public class LcmCustomTableKeyDescriptorLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Null unless set, which leaves the rows keyed by the descriptor.
   */
  private Class<?> m_keyType;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ICustomTableKeyDescriptorLookupService.class;
  }

  public Class<?> getKeyType() {
    return m_keyType;
  }

  public void setKeyType(Class<?> keyType) {
    m_keyType = keyType;
  }
}
