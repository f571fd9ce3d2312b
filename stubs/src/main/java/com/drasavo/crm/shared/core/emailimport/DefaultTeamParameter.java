// Stand-in for the host platform's DefaultTeamParameter: the team an e-mail rule operation gives a case to when the rule names none.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultTeamParameter extends AbstractSqlParameter<Uid> {
}
