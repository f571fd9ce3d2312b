package ch.local.crm.shared.emailimport;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Up to how many days after it was finished a case is reopened by a reply e-mail (no limit unless
 * configured).
 */
public class LcmReopenCaseMaxAgeParameter extends AbstractSqlParameter<Long> {
}
