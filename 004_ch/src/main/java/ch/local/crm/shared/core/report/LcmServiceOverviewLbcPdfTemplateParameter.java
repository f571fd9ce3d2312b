package ch.local.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The Word template of the service overview of the ordering system (lbc); none unless configured.
 */
public class LcmServiceOverviewLbcPdfTemplateParameter extends AbstractSqlParameter<Uid> {
}
