package ch.local.crm.shared.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells the clients to recount their new items of one item type.
 */
public class LcmCountNewItemsClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  /**
   * Fixed at construction and not checked for null.
   */
  private final IDomainKeyDescriptor m_descriptor;

  /**
   * The notification is serializable, so the descriptor it holds must be serializable as well.
   */
  public LcmCountNewItemsClientNotification(IDomainKeyDescriptor descriptor) {
    m_descriptor = descriptor;
  }

  public IDomainKeyDescriptor getDescriptor() {
    return m_descriptor;
  }
}
