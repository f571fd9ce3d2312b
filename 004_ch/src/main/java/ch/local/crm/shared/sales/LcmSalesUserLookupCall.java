package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collection;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

/**
 * Looks up sales users: by their field sales functions, the sales structure type, and the part of
 * the sales tree around a focused responsible user; the role, if set, is shown with the name.
 */
public class LcmSalesUserLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * The role, if set, is shown with the user's name.
   */
  private Uid m_role;
  /**
   * The field sales functions to filter by; may be null.
   */
  private Collection<Uid> m_functions;
  private Uid m_type;
  /**
   * With the flag below, chooses the part of the sales tree around this user.
   */
  private UserKey m_focusedResponsibleUserKey;
  /**
   * Primitive, so same-level users are hidden until it is set.
   */
  private boolean m_showSameLevelUsers;

  /**
   * Binds this call to the sales user lookup service.
   */
  @Override
  protected Class<? extends ILookupService> getConfiguredService() {
    return ILcmSalesUserLookupService.class;
  }

  public Uid getRole() {
    return m_role;
  }

  public void setRole(Uid role) {
    m_role = role;
  }

  public Collection<Uid> getFunctions() {
    return m_functions;
  }

  public void setFunctions(Collection<Uid> functions) {
    m_functions = functions;
  }

  public Uid getType() {
    return m_type;
  }

  public void setType(Uid type) {
    m_type = type;
  }

  public UserKey getFocusedResponsibleUserKey() {
    return m_focusedResponsibleUserKey;
  }

  public void setFocusedResponsibleUserKey(UserKey focusedResponsibleUserKey) {
    m_focusedResponsibleUserKey = focusedResponsibleUserKey;
  }

  public boolean isShowSameLevelUsers() {
    return m_showSameLevelUsers;
  }

  public void setShowSameLevelUsers(boolean showSameLevelUsers) {
    m_showSameLevelUsers = showSameLevelUsers;
  }
}
