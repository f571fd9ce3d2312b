package ch.local.crm.shared.monitoring;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The interfaces (source system codes) the specific delta import job runs.
 */
public class LcmInterfaceSpecificInterfacesJobParameter extends AbstractSqlParameter<Uid[]> {
}
