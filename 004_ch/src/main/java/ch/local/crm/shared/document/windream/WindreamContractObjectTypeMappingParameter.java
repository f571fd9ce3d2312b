package ch.local.crm.shared.document.windream;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Which archive (Windream) object type a contract document gets: "objectType:regex;..." (the first
 * object type whose regular expression matches).
 */
public class WindreamContractObjectTypeMappingParameter extends AbstractSqlParameter<String> {
}
