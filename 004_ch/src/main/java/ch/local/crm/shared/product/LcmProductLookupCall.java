package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Looks up rows through {@link ILcmProductLookupService}; the master value, if set, is the customer the rows belong to.
 */
public class LcmProductLookupCall extends LookupCall {
  /**
   * The call is serialized along with its fields when sent to the service, so any field added here
   * must be serializable as well.
   */
  private static final long serialVersionUID = 1L;

  private Uid m_parentProductType;
  private Uid m_complaintCategory;
  /**
   * Defaults to false, so a lookup by key ignores the master and the restrictions unless this is
   * switched on.
   */
  private boolean m_useRestrictionsOnKeyLookup;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    // Every lookup made through this call goes to the implementation of ILcmProductLookupService,
    // and the restrictions below travel with the call.
    return ILcmProductLookupService.class;
  }

  /**
   * Only products whose type lies below this product type.
   */
  public Uid getParentProductType() {
    return m_parentProductType;
  }

  public void setParentProductType(Uid parentProductType) {
    m_parentProductType = parentProductType;
  }

  /**
   * Only products whose type belongs to this complaint category.
   */
  public Uid getComplaintCategory() {
    return m_complaintCategory;
  }

  public void setComplaintCategory(Uid complaintCategory) {
    m_complaintCategory = complaintCategory;
  }

  /**
   * Whether a lookup by key is narrowed by the master and the restrictions above too.
   */
  public boolean isUseRestrictionsOnKeyLookup() {
    return m_useRestrictionsOnKeyLookup;
  }

  public void setUseRestrictionsOnKeyLookup(boolean useRestrictionsOnKeyLookup) {
    m_useRestrictionsOnKeyLookup = useRestrictionsOnKeyLookup;
  }
}
