package ch.local.crm.shared.document.windream;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * The keywords that mark the service overview documents to move from the LBC communications to the archive (Windream).
 */
public class WindreamLbcMigrationKeywordsLeistungsuebersichtParameter extends AbstractSqlParameter<String> {
}
