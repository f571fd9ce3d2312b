package ch.local.crm.shared.monitoring;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import java.util.Date;

/**
 * Time of day the daily no-login window ends (only the date's time counts); no value: no window.
 */
public class LcmNoLoginEndTimeParameter extends AbstractSqlParameter<Date> {
}
