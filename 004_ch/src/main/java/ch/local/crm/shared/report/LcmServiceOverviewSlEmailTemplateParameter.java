package ch.local.crm.shared.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The e-mail template that sends the service overview of SiloSub2 offers; none unless configured.
 */
public class LcmServiceOverviewSlEmailTemplateParameter extends AbstractSqlParameter<Uid> {
}
