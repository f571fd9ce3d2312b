package ch.local.crm.shared.person.interest;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The person interests that are proposed for marketing (none when not set).
 */
public class ProposalPersonInterestCodeParameter extends AbstractSqlParameter<Uid[]> {
}
