// Stand-in for the host platform's DefaultCaseFrameInputChannelParameter: the input channel (a message channel code) given to case frames that have none (default none).
package com.drasavo.crm.shared.core.business.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultCaseFrameInputChannelParameter extends AbstractSqlParameter<Uid> {
}
