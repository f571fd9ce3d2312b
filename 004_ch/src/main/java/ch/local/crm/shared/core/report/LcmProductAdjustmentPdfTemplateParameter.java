package ch.local.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The Word template of the service overview sent after a product adjustment; none unless configured.
 */
public class LcmProductAdjustmentPdfTemplateParameter extends AbstractSqlParameter<Uid> {
}
