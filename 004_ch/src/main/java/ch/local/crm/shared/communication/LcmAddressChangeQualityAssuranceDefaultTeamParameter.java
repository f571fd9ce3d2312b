package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The team (a team code) whose case frame receives the check of a company's address change; none unless configured.
 */
public class LcmAddressChangeQualityAssuranceDefaultTeamParameter extends AbstractSqlParameter<Uid> {
}
