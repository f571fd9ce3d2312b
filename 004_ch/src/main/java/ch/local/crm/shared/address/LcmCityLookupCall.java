/*
 * Configures a lookup against ILcmCityLookupService and carries two extra criteria for it: a list
 * of zip code type Uids to include, and a flag for showing descriptions. Both are plain fields of
 * the serializable call, so they travel with it to that service.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Lookup of cities by zip code or name, optionally restricted to zip code types and showing their description.
 */
public class LcmCityLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The list is stored as given, not copied, so changing it after setIncludedTypes changes the
   * criteria of this call.
   */
  private List<Uid> m_includedTypes;
  /**
   * False until setShowDescription(true) is called.
   */
  private boolean m_showDescription;

  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmCityLookupService.class;
  }

  public List<Uid> getIncludedTypes() {
    return m_includedTypes;
  }

  public void setIncludedTypes(List<Uid> includedTypes) {
    m_includedTypes = includedTypes;
  }

  public boolean isShowDescription() {
    return m_showDescription;
  }

  public void setShowDescription(boolean showDescription) {
    m_showDescription = showDescription;
  }
}
