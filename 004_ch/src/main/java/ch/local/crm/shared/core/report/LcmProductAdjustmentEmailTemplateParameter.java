package ch.local.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The e-mail template that sends the service overview after a product adjustment; none unless configured.
 */
public class LcmProductAdjustmentEmailTemplateParameter extends AbstractSqlParameter<Uid> {
}
