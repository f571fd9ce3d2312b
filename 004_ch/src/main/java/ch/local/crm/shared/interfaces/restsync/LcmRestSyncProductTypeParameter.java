package ch.local.crm.shared.interfaces.restsync;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The product types whose contracts the REST sync sends.
 */
public class LcmRestSyncProductTypeParameter extends AbstractSqlParameter<Uid[]> {
}
