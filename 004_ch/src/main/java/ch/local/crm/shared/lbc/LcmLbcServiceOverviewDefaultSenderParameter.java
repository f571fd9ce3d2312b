package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * The user who sends service overviews of the ordering system when no case names one; none unless configured.
 */
public class LcmLbcServiceOverviewDefaultSenderParameter extends AbstractSqlParameter<UserKey> {
}
