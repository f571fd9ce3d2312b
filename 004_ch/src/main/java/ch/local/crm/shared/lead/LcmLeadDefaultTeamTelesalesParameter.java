package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The telesales team (a team code) whose case frame receives a lead handed over; none unless configured.
 */
public class LcmLeadDefaultTeamTelesalesParameter extends AbstractSqlParameter<Uid> {
}
