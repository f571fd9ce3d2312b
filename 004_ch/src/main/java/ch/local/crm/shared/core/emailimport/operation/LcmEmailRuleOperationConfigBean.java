package ch.local.crm.shared.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.LcmEmailCaseOperationConfigBean;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The settings of one operation of an e-mail rule (what is done with a matching e-mail), with the
 * user the operation works for.
 */
public class LcmEmailRuleOperationConfigBean extends EmailRuleOperationConfigBean {
  private static final long serialVersionUID = 1L;
  /**
   * Separate from the user key of the case config bean; either or both may be null.
   */
  private final UserKey m_userKey;

  /**
   * An operation without further settings.
   */
  public LcmEmailRuleOperationConfigBean(Uid emailRuleOperationUid) {
    // Every further setting is null, the case config and the user included.
    this(emailRuleOperationUid, null, null, null, null, null, null, null);
  }

  public LcmEmailRuleOperationConfigBean(Uid emailRuleOperationUid, Uid emailRuleUid, Uid emailTemplateUid, Uid emailTypeUid, String forwardEmailAddress, String forwardEmailSubject, LcmEmailCaseOperationConfigBean caseConfigBean, UserKey userKey) {
    super(emailRuleOperationUid, emailRuleUid, emailTemplateUid, emailTypeUid, forwardEmailAddress, forwardEmailSubject, caseConfigBean);
    m_userKey = userKey;
  }

  @Override
  public LcmEmailCaseOperationConfigBean getCaseConfigBean() {
    // The constructors here only hand the base an LcmEmailCaseOperationConfigBean or null, and a
    // null passes the cast.
    return (LcmEmailCaseOperationConfigBean) super.getCaseConfigBean();
  }

  public UserKey getUserKey() {
    return m_userKey;
  }
}
