package ch.local.crm.shared.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The Word template of the offer document of SiloSub2 offers; none unless configured.
 */
public class LcmOfferSlPdfTemplateParameter extends AbstractSqlParameter<Uid> {
}
